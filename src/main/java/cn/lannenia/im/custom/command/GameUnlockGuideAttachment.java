/*
 * Command bean for ChatConstant.GAME_UNLOCK_GUIDE with no fields; the save flag is ignored and the
 * preview label is constant.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameUnlockGuideAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GAME_UNLOCK_GUIDE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[游戏解锁]";
    }
}
