/*
 * Provides the group-invite row on the BaseMessageItem base, with the invite_group_out layout and
 * view type 45.
 */
package app.chat.item.group;

import app.im.message.provider.BaseMessageItem;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class GroupInviteOutProvider extends BaseMessageItem {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_invite_group_out;
    }

    @Override
    public int viewType() {
        return 45;
    }

    @Override
    public void convert(DefaultViewHolder viewHolder, ChatItem chatItem, int position) {
        super.convert(viewHolder, chatItem, position);
        // The invite card is filled after the base row is bound, using the same binder as
        // GroupInviteInProvider.
        GroupCardBinder.bindInviteGroup(viewHolder, chatItem, itemClickListener);
    }
}
