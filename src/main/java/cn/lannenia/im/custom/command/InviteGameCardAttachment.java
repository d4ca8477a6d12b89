/*
 * Holds the data of a game-invite card command of type INVITE_JOIN_QY_GAME; its description is the
 * card's title field, so null when no title came.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class InviteGameCardAttachment implements IAttachmentBean {

    public String bt_text;
    public String icon;
    public String title;
    public String content;

    @Override
    public String getMsgType() {
        return ChatConstant.INVITE_JOIN_QY_GAME;
    }

    @Override
    public String getDesc(boolean save) {
        return title;
    }
}
