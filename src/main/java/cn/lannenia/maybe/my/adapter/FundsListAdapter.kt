/*
 * Binds manor funds rows into item_funds_group. A row without a group shows its desc; a group row
 * shows the group name. When showAction is set, a group row also gets an action label picked from
 * the group's in_group state, and taps on that label reach the adapter's item-child click
 * listener.
 */
package cn.lannenia.maybe.my.adapter

import android.view.View
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.maybe.my.model.bean.ManorFundsCombineBean
import cn.miyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Manor funds rows: a text row (no group) or a group; with showAction the group row has a button
 * to chat (member), applied, or apply to join.
 */
class FundsListAdapter(data: List<ManorFundsCombineBean>, private val showAction: Boolean) :
    BaseQuickAdapter<ManorFundsCombineBean, DefaultViewHolder>(R.layout.item_funds_group, data) {

    override fun convert(helper: DefaultViewHolder, item: ManorFundsCombineBean) {
        val group = item.groupBean
        helper.setText(R.id.name_tv, group?.group_name ?: item.desc)
        // Visibility is reset on every bind, so a recycled holder that showed a button hides it
        // again for a text row.
        helper.getView<View>(R.id.action_tv).visibility = if (group != null && showAction) View.VISIBLE else View.GONE
        if (group != null) {
            helper.setText(
                R.id.action_tv, mContext.getString(
                    when {
                        group.isInGroup() -> R.string.go_chat
                        group.hasApply() -> R.string.applied
                        else -> R.string.apply_join
                    }
                )
            )
            helper.addOnClickListener(R.id.action_tv)
        }
    }
}
