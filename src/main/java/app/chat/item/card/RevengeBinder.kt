/*
 * Fills a revenge card row from a RevengeAttachment carried in a CommandAttachment: avatar, plant
 * and optional action icons, the tips text, and zero, one or two buttons. Both button views are
 * reset first. The size of button_list then picks either a single wide button or a pair. Each
 * button is dimmed when canClick rejects the operator's sex value, and a ConstraintSet resizes
 * revenge_tv to fit the chosen layout.
 */
package app.chat.item.card

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.common.ItemClickListener
import app.common.JsonBuilder
import app.common.stat.ClickReporter
import app.chat.item.ChatItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachment
import cn.lannenia.im.custom.command.RevengeAttachment

object RevengeBinder {

    fun bindRevengeCard(
        helper: DefaultViewHolder,
        item: ChatItem?,
        position: Int
        , mOnClickItemListener: ItemClickListener
    ) {

        // Items without a CommandAttachment holding a RevengeAttachment leave the row as it was,
        // including anything a previous bind set.
        val attachment = item?.attachment
        if (attachment is CommandAttachment) {
            val data = attachment.data
            if (data is RevengeAttachment) {
                helper.getView<NetImageView>(R.id.avatar_iv).loadImage(data.operate_user_avatar)
                helper.getView<NetImageView>(R.id.plant_iv).loadImageWithBlank(data.operate_plant_avatar)
                // Null and empty operate_avatar both take the hiding branch, so a recycled row
                // doesn't keep the previous message's action icon.
                if (data.operate_avatar.isNullOrEmpty()) {
                    helper.setGone(R.id.action_iv, false)
                } else {
                    helper.setVisible(R.id.action_iv, true)
                        .getView<NetImageView>(R.id.action_iv).loadImageWithBlank(data.operate_avatar)
                }
                val cs_root = helper.getView<ConstraintLayout>(R.id.cs_root)
                // Both buttons start hidden on every bind, so a null or empty button_list shows no
                // buttons and adds no click targets; the branches below turn on only the views
                // they fill.
                helper.setGone(R.id.revenge_action_tv, false)
                    .setGone(R.id.revenge_tv, false)
                    .setText(R.id.tips_tv, data.message)
                val revengeActionTv = helper.getView<TextView>(R.id.revenge_action_tv)
                val revengeTv = helper.getView<TextView>(R.id.revenge_tv)
                if (!data.button_list.isNullOrEmpty()) {
                    helper.addOnClickListener(R.id.revenge_tv, R.id.revenge_action_tv)
                    // One entry gives a single button in revenge_tv. Any other non-empty size
                    // takes the pair branch, which reads only entries 0 and 1, so a list of three
                    // shows two buttons and ignores the third.
                    if (data.button_list?.size == 1) {
                        val buttonData = data.button_list?.get(0)
                        if (buttonData != null) {
                            val mapJson = JsonBuilder.create()
                            mapJson.put("buff", data.operate_type)
                            // Only the single-button case reports, sending operate_type under the
                            // buff key as the JSON payload.
                            ClickReporter.report(helper.itemView.context, -2904, 5, mapJson.build().toString())
                            // A missing operate_uid_sex is passed as -1; a button that canClick
                            // rejects stays visible but is drawn at half opacity.
                            if (buttonData.canClick(data.operate_uid_sex ?: -1)) {
                                revengeTv.alpha = 1f
                            } else {
                                revengeTv.alpha = 0.5f
                            }
                            helper.setGone(R.id.revenge_action_tv, false)
                                .setVisible(R.id.revenge_tv, true)
                                .setText(
                                    R.id.revenge_tv,
                                    buttonData.title ?: ""
                                )
                            // Cloning cs_root's current constraints before changing one width
                            // keeps all other constraints. Here revenge_tv takes half the root
                            // width, while the pair branch sets 0.3, so the value is rewritten on
                            // every bind of a reused view.
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(cs_root)
                            constraintSet.constrainPercentWidth(
                                R.id.revenge_tv,
                                0.5f
                            )
                            constraintSet.applyTo(cs_root)
                        }

                    } else {
                        // get(1) is reached only with at least two entries, because empty lists
                        // and size 1 are handled above.
                        val actionData = data.button_list?.get(0)
                        val revengeData = data.button_list?.get(1)
                        if (actionData != null) {
                            if (actionData.canClick(data.operate_uid_sex ?: -1)) {
                                revengeActionTv.alpha = 1f
                            } else {
                                revengeActionTv.alpha = 0.5f
                            }
                            helper.setVisible(R.id.revenge_action_tv, true)
                                .setText(
                                    R.id.revenge_action_tv,
                                    actionData.title ?: ""
                                )
                        }
                        if (revengeData != null) {
                            if (revengeData.canClick(data.operate_uid_sex ?: -1)) {
                                revengeTv.alpha = 1f
                            } else {
                                revengeTv.alpha = 0.5f
                            }
                            helper.setVisible(R.id.revenge_tv, true)
                                .setText(
                                    R.id.revenge_tv,
                                    revengeData.title ?: ""
                                )
                        }
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(cs_root)
                        constraintSet.constrainPercentWidth(
                            R.id.revenge_tv,
                            0.3f
                        )
                        constraintSet.applyTo(cs_root)
                    }

                }
            }
        }
    }
}
