/*
 * Renders a plain tip row by showing the chat item's preview text in tv_tips, using the shared tip
 * layout and the adapter's TIP_VIEW_TYPE constant.
 */
package cn.lannenia.im.chat.item;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.ui.adapter.BaseMessageListAdapter;

/**
 * 提示项Provider
 */
public class TipItemProvider extends BaseChatItemProvider {
    @Override
    public int layout() {
        return R.layout.layout_item_tip;
    }

    @Override
    public int viewType() {
        return BaseMessageListAdapter.TIP_VIEW_TYPE;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        // There is no attachment type check here, so every item routed to this provider is bound
        // with its preview text.
        helper.setText(R.id.tv_tips, data.getPreviewText());
    }
}
