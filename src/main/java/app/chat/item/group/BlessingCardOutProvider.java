/*
 * Provides the blessing-card row on the BaseMessageItem base, using the layout shared with
 * BlessingCardProvider under view type 75.
 */
package app.chat.item.group;

import app.im.message.provider.BaseMessageItem;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class BlessingCardOutProvider extends BaseMessageItem {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_blessing_card;
    }

    @Override
    public int viewType() {
        return 75;
    }

    @Override
    public void convert(DefaultViewHolder viewHolder, ChatItem chatItem, int position) {
        super.convert(viewHolder, chatItem, position);
        // The base row is bound first, then the card content, with isOut passed as true.
        BlessingCardBinder.bindBlessingCard(mContext, viewHolder, chatItem, true, itemClickListener);
    }
}
