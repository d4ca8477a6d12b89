/*
 * Tags a command message with the LEVEL_UP type and gives it a fixed bracketed label as its list
 * description.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class LevelUpMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.LEVEL_UP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[升级]";
    }
}
