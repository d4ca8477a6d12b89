package app.im.message.provider;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

/**
 * A received voice message: its length; a tap plays or stops it and a long press opens its menu
 * (both handled by the message list).
 */
public class AudioMessageItem extends BaseLeftItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_audio_left;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        super.convert(holder, item, position);
        bindAudio(holder, item);
    }

    static void bindAudio(DefaultViewHolder holder, ChatItem item) {
        if (item.getAttachment() instanceof AudioAttachment) {
            holder.setText(R.id.tv_duration, ((AudioAttachment) item.getAttachment()).getDuration() / 1000 + "s");
        }
        holder.addOnClickListener(R.id.cs_audio_container);
        holder.addOnLongClickListener(R.id.cs_audio_container);
    }
}
