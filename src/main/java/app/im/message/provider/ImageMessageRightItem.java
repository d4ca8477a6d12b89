package app.im.message.provider;

import app.chat.item.ChatItem;
import app.message.media.ImageMessageBinder;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

/**
 * A sent image message.
 */
public class ImageMessageRightItem extends BaseMessageItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_image_right;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        super.convert(holder, item, position);
        ImageMessageBinder.bindImage(mContext, holder, item, false);
    }
}
