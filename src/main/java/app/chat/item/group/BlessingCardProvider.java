/*
 * Provides the blessing-card row on the BaseLeftItem base, sharing its layout with
 * BlessingCardOutProvider but registered under view type 74.
 */
package app.chat.item.group;

import app.im.message.provider.BaseLeftItem;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class BlessingCardProvider extends BaseLeftItem {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_blessing_card;
    }

    @Override
    public int viewType() {
        return 74;
    }

    @Override
    public void convert(DefaultViewHolder viewHolder, ChatItem chatItem, int position) {
        super.convert(viewHolder, chatItem, position);
        // Card content is bound after the base row, with isOut passed as false.
        BlessingCardBinder.bindBlessingCard(mContext, viewHolder, chatItem, false, itemClickListener);
    }
}
