/*
 * Command bean for ChatConstant.BIRTHDAY_CARD with no fields; the preview is a constant bracketed
 * label for both directions.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class BirthdayCardAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.BIRTHDAY_CARD;
    }

    @Override
    public String getDesc(boolean save) {
        return "[生日卡片]";
    }
}
