/*
 * Chooses between a one-time animated load and a plain image load for a voice-room emoji, based on
 * a flag kept on the attachment.
 */
package app.chat.item.emoji;

import android.content.Context;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;

/**
 * Binds a voice-room emoji: one that arrives live (isFirst) plays its animation once, a replayed
 * one shows its image.
 */
public final class ChatRoomEmojiBinder {

    private ChatRoomEmojiBinder() {
    }

    public static void bind(Context context, DefaultViewHolder helper, ChatRoomEmojiAttachment attachment) {
        NetImageView emojiIv = helper.getView(R.id.iv_emoji);
        if (attachment.isFirst) {
            // The flag is cleared on the attachment object itself, so binding the same row again
            // after scrolling shows the still image instead of replaying the animation.
            attachment.isFirst = false;
            emojiIv.loadGif(attachment.emoji_url, 0);
        } else {
            emojiIv.loadImage(attachment.emoji_url);
        }
    }
}
