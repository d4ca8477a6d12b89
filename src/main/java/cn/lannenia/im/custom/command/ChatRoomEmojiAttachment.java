/*
 * Chat-room emoji command carrying the emoji image URL and a live flag on top of the inherited
 * room thresholds; its preview label is fixed for both sides.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;

public class ChatRoomEmojiAttachment extends ChatRoomBaseAttachment {

    /**
     * True for an emoji that arrives live; history loading clears it.
     */
    public boolean isFirst = true;

    /**
     * The emoji's image (an animated GIF).
     */
    public String emoji_url;

    @Override
    public String getMsgType() {
        return ChatConstant.VOICE_ROOM_EMOJI;
    }

    @Override
    public String getDesc(boolean save) {
        return "[表情]";
    }
}
