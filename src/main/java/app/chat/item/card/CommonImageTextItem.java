/*
 * Left-side chat row for the image-and-text card. It supplies the shared layout and view type 82,
 * lets the base class bind the common row parts, then hands the card body to CommonImageTextBinder
 * with isRight false.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseLeftItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class CommonImageTextItem extends BaseLeftItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_common_image_text;
    }

    @Override
    public int viewType() {
        return 82;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        CommonImageTextBinder.bind(mContext, helper, data, false);
    }
}
