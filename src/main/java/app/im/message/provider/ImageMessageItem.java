package app.im.message.provider;

import app.chat.item.ChatItem;
import app.message.media.ImageMessageBinder;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

/**
 * A received image message; a paid one shows what it earned (the wallet line).
 */
public class ImageMessageItem extends BaseLeftItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_image_left;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        super.convert(holder, item, position);
        ImageMessageBinder.bindImage(mContext, holder, item, true);
    }
}
