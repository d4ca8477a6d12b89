/*
 * Provides the group-invite row on the BaseLeftItem base, with the invite_group_in layout and view
 * type 44.
 */
package app.chat.item.group;

import app.im.message.provider.BaseLeftItem;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;

public class GroupInviteInProvider extends BaseLeftItem {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_message_invite_group_in;
    }

    @Override
    public int viewType() {
        return 44;
    }

    @Override
    public void convert(DefaultViewHolder viewHolder, ChatItem chatItem, int position) {
        super.convert(viewHolder, chatItem, position);
        // Shares bindInviteGroup with GroupInviteOutProvider; only the base class, layout and view
        // type differ.
        GroupCardBinder.bindInviteGroup(viewHolder, chatItem, itemClickListener);
    }
}
