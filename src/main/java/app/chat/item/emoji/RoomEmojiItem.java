/*
 * Voice-room row for emoji messages with view type 47, built on VoiceRoomUserProvider. After the
 * base binding, it hands an emoji command to ChatRoomEmojiBinder. Then, whether or not the command
 * matched, it loads the message's bubble icon into the emoji container.
 */
package app.chat.item.emoji;

import android.text.TextUtils;

import app.chat.item.ChatItem;
import app.im.message.provider.VoiceRoomUserProvider;
import app.view.load.ViewLoader;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;

import com.example.work.bean.keep.ChatBubbleBean;

public class RoomEmojiItem extends VoiceRoomUserProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_voice_room_emoji;
    }

    @Override
    public int viewType() {
        return 47;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        IAttachmentBean command = CommandAttachmentUtil.getCommand(data);
        // A null or different command skips the emoji binding but still reaches the bubble step
        // below.
        if (command instanceof ChatRoomEmojiAttachment) {
            ChatRoomEmojiBinder.bind(mContext, helper, (ChatRoomEmojiAttachment) command);
        }
        ChatBubbleBean bubble = data.getBubble();
        // Only a bubble with a non-empty icon triggers a load; otherwise the container is left as
        // it was.
        if (bubble != null && !TextUtils.isEmpty(bubble.bubble_icon)) {
            new ViewLoader().load(mContext, helper.getView(R.id.cs_emoji_container), bubble.bubble_icon, null);
        }
    }

}
