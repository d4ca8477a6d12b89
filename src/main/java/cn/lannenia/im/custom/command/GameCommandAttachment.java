/*
 * Field-less command bean keyed by ChatConstant.GAME_COMMAND; it gives one fixed bracketed preview
 * for sender and receiver.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameCommandAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GAME_COMMAND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[游戏]";
    }
}
