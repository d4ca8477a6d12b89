/*
 * Game share card with a group flag, message, image and scheme; its preview is message, unchanged
 * by who sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameShareAttachment implements IAttachmentBean {

    public boolean is_group;
    public String message;
    public String image;
    public String scheme;

    @Override
    public String getMsgType() {
        return ChatConstant.GAME_SHARE;
    }

    @Override
    public String getDesc(boolean save) {
        return message;
    }
}
