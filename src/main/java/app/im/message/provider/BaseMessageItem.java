package app.im.message.provider;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;

/**
 * A sent message row (right side): the sender header with the send status, and the content of
 * getLayoutId(), which holds the header views too.
 */
public abstract class BaseMessageItem extends NormalMessageProvider {

    @Override
    public int layout() {
        return getLayoutId();
    }

    @Override
    public void convert(DefaultViewHolder holder, ChatItem item, int position) {
        convertBody(holder, item, position, true);
    }
}
