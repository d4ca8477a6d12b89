/*
 * Right-side counterpart of the image-and-text row, built on BaseMessageItem instead of
 * BaseLeftItem. It reuses the same layout under view type 83 and passes isRight true to the shared
 * binder.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseMessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class CommonImageTextRightItem extends BaseMessageItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_common_image_text;
    }

    @Override
    public int viewType() {
        return 83;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        CommonImageTextBinder.bind(mContext, helper, data, true);
    }

}
