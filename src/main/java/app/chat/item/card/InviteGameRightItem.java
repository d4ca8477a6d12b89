/*
 * Right-side invite-game row built on BaseMessageItem. It shares the left row's layout but reports
 * view type 77, and calls InviteGameBinder with isRight true after the base binding.
 */
package app.chat.item.card;

import app.chat.item.ChatItem;
import app.im.message.provider.BaseMessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class InviteGameRightItem extends BaseMessageItem {
    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_invite_game;
    }

    @Override
    public int viewType() {
        return 77;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        super.convert(helper, data, position);
        InviteGameBinder.bind(mContext, helper, data, true);
    }
}
