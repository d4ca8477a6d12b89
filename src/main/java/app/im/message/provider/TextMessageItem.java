package app.im.message.provider;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

/**
 * A received text message.
 */
public class TextMessageItem extends BaseLeftItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_text_left;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        super.convert(holder, item, position);
        holder.setText(R.id.tv_message, item.getPreviewText());
    }
}
