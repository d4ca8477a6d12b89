/*
 * Right-side prank-plant row on BaseMessageItem with the same layout and view type 81. It calls
 * PrankPlantBinder with isRight true, so the card shows the sender text and hides the planting
 * button.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseMessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class PrankPlantRightItem extends BaseMessageItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_prank_plant_card;
    }

    @Override
    public int viewType() {
        return 81;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        PrankPlantBinder.bind(mContext, helper, data, true);
    }
}
