/*
 * Game dynamic command with an icon, dynamic text and a callback message; its preview is
 * dynamic_text, the same for sender and receiver.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameLandDynamicAttachment implements IAttachmentBean {

    public String icon_url;
    public String dynamic_text;
    public String callback_msg;

    @Override
    public String getMsgType() {
        return ChatConstant.QY_GAME_LAND_DYNAMIC;
    }

    @Override
    public String getDesc(boolean save) {
        return dynamic_text;
    }
}
