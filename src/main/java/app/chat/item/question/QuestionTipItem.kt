/*
 * Shows an item's preview text as a tip line and hides the view when that text is null or blank. A
 * null item is accepted and treated the same as blank text.
 */
package app.chat.item.question

import android.view.View
import android.widget.TextView
import app.chat.item.ChatItem
import app.im.message.provider.BaseChatItemProvider
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R

class QuestionTipItem : BaseChatItemProvider() {

    override fun layout(): Int {
        return R.layout.item_question_tip
    }

    override fun convert(helper: DefaultViewHolder, item: ChatItem?, position: Int) {
        val tipTxt = helper.getView<TextView>(R.id.tv_tips)
        if (item?.previewText.isNullOrBlank()) {
            tipTxt.visibility = View.GONE
        } else {
            tipTxt.visibility = View.VISIBLE
            tipTxt.text = item?.previewText
        }
    }

    override fun viewType(): Int {
        return 60
    }

}
