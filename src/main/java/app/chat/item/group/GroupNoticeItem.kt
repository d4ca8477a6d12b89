/*
 * Displays a group notice chat item: this provider only supplies the notice layout and view type
 * 85, and GroupCardBinder.bindNotice does all the binding.
 */
package app.chat.item.group

import app.chat.item.ChatItem
import app.im.message.provider.BaseChatItemProvider
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GroupNoticeItem : BaseChatItemProvider() {

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        GroupCardBinder.bindNotice(helper, item)
    }

    override fun layout(): Int = R.layout.layout_item_group_notice

    override fun viewType(): Int = 85
}
