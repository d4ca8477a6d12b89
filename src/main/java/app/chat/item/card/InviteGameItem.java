/*
 * Left-side invite-game row using list_item_message_invite_game and view type 76. After the base
 * left-row binding, it hands the card body to InviteGameBinder with isRight false.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseLeftItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class InviteGameItem extends BaseLeftItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_invite_game;
    }

    @Override
    public int viewType() {
        return 76;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        InviteGameBinder.bind(mContext, helper, data, false);
    }


}
