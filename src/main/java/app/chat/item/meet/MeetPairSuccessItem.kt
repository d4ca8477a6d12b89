/*
 * Binds a two-user success card when the item's command attachment is a MeetPairSuccessAttachment.
 * user_one fills the left avatar and name, and user_two fills the right. A highlighted reward tip
 * shows only when the viewer passed in through the constructor is not the reward user.
 */
package app.chat.item.meet

import android.view.View
import android.widget.TextView
import app.chat.item.ChatItem
import app.im.message.provider.BaseChatItemProvider
import app.common.HighlightTextFormatter
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.MeetPairSuccessAttachment

class MeetPairSuccessItem(private val currentUserId: Long) : BaseChatItemProvider() {
    override fun layout(): Int {
        return R.layout.item_meet_pari_succcess
    }

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        val command = CommandAttachmentUtil.getCommand(item)
        // There is no else branch, so an item with any other command type leaves these views as an
        // earlier bind set them.
        if (command is MeetPairSuccessAttachment) {
            val leftAvatarImg = helper.getView<NetImageView>(R.id.left_avatar_img)
            val leftNameTxt = helper.getView<TextView>(R.id.left_name_txt)
            val rightAvatarImg = helper.getView<NetImageView>(R.id.right_avatar_img)
            val rightNameTxt = helper.getView<TextView>(R.id.right_name_txt)
            val successTipTxt = helper.getView<TextView>(R.id.pari_success_tip_txt)
            val userOne = command.user_one
            // If user_one or user_two is null, that side shows the default avatar and no name.
            leftAvatarImg.loadImageNoListener(userOne?.avatar, R.drawable.icon_avatar_default)
            leftNameTxt.text = userOne?.nick_name
            val userTwo = command.user_two
            rightAvatarImg.loadImageNoListener(userTwo?.avatar, R.drawable.icon_avatar_default)
            rightNameTxt.text = userTwo?.nick_name

            // 奖励提示只在当前用户不是 reward_uid 时展示
            val rewardTip = command.reward_tip
            // All four checks must pass: the tip is non-null, currentUserId is positive,
            // reward_uid is positive (null counts as 0), and the two ids differ. For example,
            // viewer 7 with reward_uid 7 hides the tip, and reward_uid 9 shows it. Viewer 0 or a
            // null reward_uid always hides it.
            if (rewardTip != null && currentUserId > 0 && (command.reward_uid ?: 0L) > 0 && (currentUserId != command.reward_uid)) {
                successTipTxt.visibility = View.VISIBLE
                successTipTxt.text = HighlightTextFormatter.format(mContext, rewardTip, R.color.color_999999)
            } else {
                // This is set explicitly because a recycled holder may still show the tip from a
                // previous item.
                successTipTxt.visibility = View.GONE
            }
        }
    }

    override fun viewType(): Int {
        return 69
    }
}
