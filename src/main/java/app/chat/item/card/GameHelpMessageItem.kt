/*
 * Renders game help messages as view type 71: the base class binds first, then clicks on
 * cs_audio_container are registered and GameHelpDispatcher.bindCard fills the card, passing true.
 */
package app.chat.item.card

import app.im.message.provider.BaseMessageItem
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GameHelpMessageItem : BaseMessageItem() {

    override fun convert(helper: DefaultViewHolder, item: ChatItem?, position: Int) {
        super.convert(helper, item, position)
        helper.addOnClickListener(R.id.cs_audio_container)
        GameHelpDispatcher.bindCard(helper, item, position, true)
    }

    override fun getLayoutId() = R.layout.list_item_message_game_help_out
    override fun viewType() = 71
}
