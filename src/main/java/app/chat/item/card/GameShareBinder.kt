/*
 * Binds a game share card from a GameShareAttachment carried inside a CommandAttachment. Each bind
 * reports an event through ClickReporter (-403 for group shares, -402 otherwise), widens the
 * bubble, fills the description and icon, and sends taps on share_root to the listener's
 * openScheme with the attachment's scheme.
 */
package app.chat.item.card

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.common.ItemClickListener
import app.common.stat.ClickReporter
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachment
import cn.lannenia.im.custom.IAttachmentBean
import cn.lannenia.im.custom.command.GameShareAttachment

object GameShareBinder {

    fun bindShareCard(
        helper: DefaultViewHolder,
        item: ChatItem?,
        position: Int
        , isHelp: Boolean
        , mOnClickItemListener: ItemClickListener
    ) {

        val attachment = item?.attachment
        if (attachment is CommandAttachment) {
            val data = attachment.data
            if (data is GameShareAttachment) {
                ClickReporter.report(
                    helper.itemView.context, if (data.is_group) -403 else -402,
                    5
                )
                val msgCs = helper.getView<ConstraintLayout>(R.id.msg_cs)
                // Cloning the parent's constraints keeps every other rule and only caps msg_cs at
                // 0.6 of the parent width; this is reapplied each time the view is bound.
                val set = ConstraintSet().apply {
                    clone(msgCs.parent as ConstraintLayout)
                    constrainPercentWidth(R.id.msg_cs, 0.6f)
                }
                set.applyTo(msgCs.parent as ConstraintLayout)
                helper.setText(R.id.share_desc_tv, data.message)
                    .getView<NetImageView>(R.id.share_icon_iv).loadImageWithBlank(data.image)
                // A new listener is set on every bind, so a recycled row opens the scheme of the
                // message it now shows and not the previous one.
                helper.getView<View>(R.id.share_root).setOnClickListener(
                    GameShareClickListener(
                        mOnClickItemListener,
                        data
                    )
                )
            }
        }

    }

    class GameShareClickListener(private val listener: ItemClickListener, private val bean: IAttachmentBean) : View.OnClickListener {
        override fun onClick(view: View?) {
            // bindShareCard builds this listener only with a GameShareAttachment, so the cast
            // succeeds for the cards it binds.
            listener.openScheme((bean as GameShareAttachment).scheme)
        }
    }
}
