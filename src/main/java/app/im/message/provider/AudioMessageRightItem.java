package app.im.message.provider;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

/**
 * A sent voice message.
 */
public class AudioMessageRightItem extends BaseMessageItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_audio_right;
    }

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        super.convert(holder, item, position);
        AudioMessageItem.bindAudio(holder, item);
    }
}
