/*
 * Tags a command with the TASK_REWARD_DIALOG type; no data is held and the description is a fixed
 * bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class TaskCenterRewardAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.TASK_REWARD_DIALOG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[任务奖励]";
    }
}
