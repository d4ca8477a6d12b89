/*
 * Registers a message row that draws a game share card. BaseMessageItem binds the common row
 * parts, and GameShareBinder fills the card content and takes the row's click listener.
 */
package app.chat.item.card

import app.im.message.provider.BaseMessageItem
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GameShareRightItem : BaseMessageItem() {

    override fun convert(helper: DefaultViewHolder, item: ChatItem?, position: Int) {
        super.convert(helper, item, position)
        // This uses the same binder and layout as GameShareMessageItem, but with the
        // BaseMessageItem base and view type 73.
        GameShareBinder.bindShareCard(helper, item, position,false, itemClickListener)
    }

    override fun getLayoutId() = R.layout.list_item_message_game_share
    override fun viewType() = 73
}
