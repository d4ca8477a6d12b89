/*
 * Command bean for ChatConstant.FEMALE_MALE_TEXT_NOTICE with no fields; its fixed preview label is
 * shared with GameHintInfoAttachment and HighLightTipAttachment.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class FemaleMaleTipAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.FEMALE_MALE_TEXT_NOTICE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[提示]";
    }
}
