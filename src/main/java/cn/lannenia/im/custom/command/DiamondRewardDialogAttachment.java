/*
 * Field-less bean keyed by ChatConstant.DIAMOND_REWARD_DIALOG; the save flag is unused and the
 * preview is always one bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class DiamondRewardDialogAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.DIAMOND_REWARD_DIALOG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[钻石奖励]";
    }
}
