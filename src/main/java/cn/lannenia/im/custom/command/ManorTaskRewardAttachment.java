/*
 * Tags a command message with the MANOR_TASK_REWARD type and returns a fixed bracketed label as
 * its description, carrying no data fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ManorTaskRewardAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MANOR_TASK_REWARD;
    }

    @Override
    public String getDesc(boolean save) {
        return "[庄园奖励]";
    }
}
