/*
 * Supplies view type 84 rows from layout_item_revenge; convert does no base binding and hands the
 * whole card to RevengeBinder with the provider's itemClickListener.
 */
package app.chat.item.card

import app.im.message.provider.BaseChatItemProvider
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class RevengeMessageItem : BaseChatItemProvider() {

    override fun convert(helper: DefaultViewHolder, item: ChatItem?, position: Int) {
        RevengeBinder.bindRevengeCard(helper, item, position, itemClickListener)
    }

    override fun layout() = R.layout.layout_item_revenge
    override fun viewType() = 84
}
