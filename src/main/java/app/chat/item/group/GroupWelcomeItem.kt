package app.chat.item.group

import app.chat.item.ChatItem
import app.im.message.provider.BaseLeftItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class GroupWelcomeItem : BaseLeftItem() {

    override fun getLayoutId(): Int = R.layout.layout_item_group_welcome

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        super.convert(helper, item, position)
        // Passes false. GroupWelcomeRightItem binds the same layout through the same binder
        // with true.
        GroupCardBinder.bindWelcome(helper, item, false)
    }

    override fun viewType(): Int = 65
}
