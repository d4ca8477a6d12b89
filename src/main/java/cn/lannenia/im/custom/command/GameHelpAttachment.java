/*
 * Help-request command carrying a message, a voice clip with its duration, and an expiry flag that
 * can only be read through is_expire() and is false until filled. Its preview stays one fixed
 * label regardless of these fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameHelpAttachment implements IAttachmentBean {

    private boolean is_expire;

    public String message;

    /**
     * The voice clip of the request, and its length in seconds.
     */
    public String audio_url;

    public int duration;

    public boolean is_expire() {
        return is_expire;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.GAME_ASK_FOR_HELP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[求助]";
    }
}
