/*
 * Left-side prank-plant row using list_item_message_prank_plant_card and view type 80. After the
 * base binding, it calls PrankPlantBinder with isRight false, which shows the receiver text and
 * the planting button.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseLeftItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class PrankPlantItem extends BaseLeftItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_prank_plant_card;
    }

    @Override
    public int viewType() {
        return 80;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        PrankPlantBinder.bind(mContext, helper, data, false);
    }


}
