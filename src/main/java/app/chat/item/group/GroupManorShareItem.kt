/*
 * Binds a family manor share card on a left-side row: background, icon, three texts with built-in
 * fallbacks, and a tap that opens the command's scheme through the row's click listener. The base
 * class binds the common row parts first, and then every convert fills the card again. The click
 * handler captures the command of the current bind, so a recycled row opens the scheme of the
 * message it now shows.
 */
package app.chat.item.group

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import app.chat.item.ChatItem
import app.im.message.provider.BaseLeftItem
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.GroupManorShareAttachment

/**
 * Left-side card for a family manor share command. GroupManorShareRightItem uses the same layout
 * and binding, and differs only in base class, gradient direction and view type.
 */
class GroupManorShareItem : BaseLeftItem() {
    override fun getLayoutId(): Int {
        return R.layout.item_group_manor_share
    }

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        super.convert(helper, item, position)

        val command = CommandAttachmentUtil.getCommand(item)
        // Any other attachment type binds nothing here, so the content views keep whatever they
        // last showed.
        if (command is GroupManorShareAttachment) {
            val manor_share_cs = helper.getView<ConstraintLayout>(R.id.manor_share_cs)
            val icon_iv = helper.getView<NetImageView>(R.id.icon_iv)
            val desc_tv = helper.getView<TextView>(R.id.desc_tv)
            val title_tv = helper.getView<TextView>(R.id.title_tv)
            val btn_tv = helper.getView<TextView>(R.id.btn_tv)

            // The background is set on every bind, not in the layout, because the left and right
            // variants inflate the same layout and differ here.
            manor_share_cs.setBackgroundResource(R.drawable.shape_gradient_feedfc_e2f4ff_r12)
            icon_iv.loadImageNoListener(command.icon, R.drawable.img_loading_placeholder)
            // These fallbacks apply only when a field is null. An empty string is shown as an
            // empty text.
            desc_tv.text = command.desc ?: "快来家族庄园，和家族的小伙伴们一起玩吧！"
            title_tv.text = command.title ?: "家族庄园邀请"
            btn_tv.text = command.btn_desc ?: "立即查看"
            // Each bind replaces the container's previous listener. The lambda reads
            // itemClickListener when tapped, not when bound, so a listener attached after binding
            // is still used.
            helper.getView<ConstraintLayout>(R.id.manor_share_cs)
                    .setOnClickListener {
                        // A tap does nothing when no listener is attached or the scheme is null or
                        // empty.
                        itemClickListener?.let {
                            if (!TextUtils.isEmpty(command.scheme)) {
                                it.openScheme(command.scheme)
                            }
                        }
                    }
        }
    }

    override fun viewType(): Int {
        // The adapter picks this provider by this number, so it must not be reused. The reverse
        // variant uses 64.
        return 63
    }

}
