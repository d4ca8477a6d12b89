/*
 * Binds the end-of-question card from a QuestionEndAttachment. It shows a guide button whose
 * visibility depends on guide_desc and a hide flag. It also shows a shared-option row with two
 * avatars, a title and optional highlighted content. The hide flag is merged from the
 * ChatMessageItem into the attachment, where it persists across binds. Taps on the guide button go
 * to the adapter's child-click callback registered on the holder.
 */
package app.chat.item.question

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.item.ChatItem
import app.chat.item.ChatMessageItem
import app.im.CurrentUser
import app.im.message.provider.BaseChatItemProvider
import app.common.HighlightTextFormatter
import app.common.JsonBuilder
import app.common.stat.ClickReporter
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.QuestionEndAttachment

class QuestionEndItem : BaseChatItemProvider() {

    override fun layout(): Int {
        return R.layout.item_question_end
    }

    override fun convert(helper: DefaultViewHolder, item: ChatItem, position: Int) {
        val command = CommandAttachmentUtil.getCommand(item)
        if (command is QuestionEndAttachment) {
            val optionSameLayout = helper.getView<ConstraintLayout>(R.id.option_same_cs)
            val leftAvatarImg = helper.getView<NetImageView>(R.id.left_avatar_img)
            val rightAvatarImg = helper.getView<NetImageView>(R.id.right_avatar_img)
            val optionTitleTxt = helper.getView<TextView>(R.id.option_title_txt)
            val optionContentTxt = helper.getView<TextView>(R.id.option_content_txt)
            val questionStartTxt = helper.getView<TextView>(R.id.question_start_txt)

            // The row is hidden up front so a recycled holder does not keep an earlier item's row.
            // Only the same_option block below turns it back on.
            optionSameLayout.visibility = View.GONE

            if (item is ChatMessageItem) {
                // The item's flag is copied only while the attachment's flag is false. Once either
                // source is true, the attachment keeps true, and this code never clears it.
                if (!command.hideGuideButton) {
                    command.hideGuideButton = item.isHideQuestionEndGuide
                }
            }

            // 开始测试
            questionStartTxt.text = command.guide_desc
            if (!command.guide_desc.isNullOrBlank() && !command.hideGuideButton) {
                questionStartTxt.visibility = View.VISIBLE

                // Reported on every bind that shows the button, so scrolling it back into view
                // reports again. getGender() 0 sends "2", and any other value sends "1".
                val builder = JsonBuilder.create()
                builder.put("sex", if (CurrentUser.getGender() == 0) "2" else "1")
                ClickReporter.report(mContext, -192L, 5, builder.build().toString())

            } else {
                questionStartTxt.visibility = View.GONE
            }

            // 意见相同
            val sameOption = command.same_option
            // When same_option is null, the avatars and texts are left untouched, because their
            // container stays GONE.
            if (sameOption != null) {
                optionSameLayout.visibility = View.VISIBLE
                leftAvatarImg.loadImageNoListener(sameOption.from_avatar, R.drawable.icon_avatar_default)
                rightAvatarImg.loadImageNoListener(sameOption.to_avatar, R.drawable.icon_avatar_default)
                optionTitleTxt.text = sameOption.title
                // Only null content hides the text. An empty string still goes through the
                // formatter and stays visible.
                if (sameOption.content == null) {
                    optionContentTxt.visibility = View.GONE
                } else {
                    optionContentTxt.text = HighlightTextFormatter.format(mContext, sameOption.content, R.color.color_d6d6d6)
                    optionContentTxt.visibility = View.VISIBLE
                }
            }

            // This is registered on every bind, whether or not the button is visible.
            helper.addOnClickListener(R.id.question_start_txt)
        }
    }

    override fun viewType(): Int {
        return 55
    }

}
