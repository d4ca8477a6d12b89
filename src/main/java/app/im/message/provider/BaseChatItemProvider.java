package app.im.message.provider;

import app.chat.item.ChatItem;
import app.common.ItemClickListener;

import cn.lannenia.base.adapter.DefaultViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * One kind of chat row. The message adapter that registers it hands in the list's listener.
 */
public abstract class BaseChatItemProvider extends BaseItemProvider<ChatItem, DefaultViewHolder> {

    public ItemClickListener itemClickListener;
}
