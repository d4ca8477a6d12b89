/*
 * Game bonus command with a group type, icon, text and red-pack tips; its preview is text, which
 * is null when absent, for both sides.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameBonusAttachment implements IAttachmentBean {

    public String group_type;
    public String icon;
    public String text;
    public String red_pack_tips;

    @Override
    public String getMsgType() {
        return ChatConstant.QY_GAME_BONUS;
    }

    @Override
    public String getDesc(boolean save) {
        return text;
    }
}
