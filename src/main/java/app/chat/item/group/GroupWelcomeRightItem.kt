/*
 * Shows a group welcome card as a BaseMessageItem row. The base class binds the common row parts
 * before GroupCardBinder fills the card with the true flag.
 */
package app.chat.item.group

import app.chat.item.ChatItem
import app.im.message.provider.BaseMessageItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GroupWelcomeRightItem : BaseMessageItem() {

    override fun getLayoutId(): Int = R.layout.layout_item_group_welcome

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        super.convert(helper, item, position)
        // Same layout and binder as GroupWelcomeItem. Only the base class, the true flag and view
        // type 66 differ.
        GroupCardBinder.bindWelcome(helper, item, true)
    }

    override fun viewType(): Int = 66
}
