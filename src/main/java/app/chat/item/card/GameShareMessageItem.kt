package app.chat.item.card

import app.im.message.provider.BaseLeftItem
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GameShareMessageItem : BaseLeftItem() {

    override fun convert(helper: DefaultViewHolder, item: ChatItem?, position: Int) {
        super.convert(helper, item, position)
        // This uses the same binder and layout as GameShareRightItem. Only the base class and the
        // view type 72 differ.
        GameShareBinder.bindShareCard(helper, item, position,false , itemClickListener)

    }

    override fun getLayoutId() = R.layout.list_item_message_game_share
    override fun viewType() = 72
}
