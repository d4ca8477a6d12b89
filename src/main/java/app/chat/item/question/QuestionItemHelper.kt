/*
 * Holds binding shared by question-flow chat items: a question card with an option list, a
 * chosen-option bubble and an emoji reply. Each method acts only when the item's command
 * attachment has the matching type. State lives on the attachment objects (localOption,
 * needShowEmoji) and in a preference flag, so a bind's result can depend on earlier binds.
 * isRightLayout reaches only the option adapter; the option and emoji methods take it without
 * using it.
 */
package app.chat.item.question

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.item.ChatItem
import app.chat.item.ChatMessageItem
import app.common.PrefsStore
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.QuestionAttachment
import cn.lannenia.im.custom.command.QuestionEmojiAttachment
import cn.lannenia.im.custom.command.QuestionOptionAttachment
import cn.lannenia.im.ui.adapter.QuestionOptionAdapter

/**
 * 问心小量
 */
class QuestionItemHelper {

    /**
     * Binds the title, a one-time tip and the option list. Callers on both sides share this code
     * through isRightLayout.
     */
    fun convertQuestion(helper: DefaultViewHolder, item: ChatItem, isRightLayout: Boolean) {
        val command = CommandAttachmentUtil.getCommand(item)
        if (command is QuestionAttachment) {
            val questionTitleTxt = helper.getView<TextView>(R.id.question_title_txt)
            val questionTipTxt = helper.getView<TextView>(R.id.question_tip_txt)
            val questionOptionList = helper.getView<RecyclerView>(R.id.question_option_list)

            questionTitleTxt.text = command.title

            // 提示文案
            if (!command.tip.isNullOrBlank() && !PrefsStore.getBoolean("has_show_question_tip")) {
                // The preference key is global, not per message. The tip appears only on the first
                // bind of any question card, and every later bind hides it, including a rebind of
                // that same item.
                questionTipTxt.text = command.tip
                questionTipTxt.visibility = View.VISIBLE
                // 首次显示
                PrefsStore.putBoolean("has_show_question_tip", true)
            } else {
                questionTipTxt.visibility = View.GONE
            }

            // 选项列表
            if ((command.option_list?.size ?: 0) > 0) {
                questionOptionList.visibility = View.VISIBLE
                // localOption is seeded from the message item only while it is unset. A value
                // already on the attachment wins and persists for later binds.
                if (command.localOption == null && item is ChatMessageItem) {
                    command.localOption = item.secretQuestionOption
                }
                // A new adapter and layout manager are created on every bind. The adapter starts
                // with an empty list, and setNewData then fills it from option_list.
                val questionOptionAdapter = QuestionOptionAdapter(ArrayList<QuestionAttachment.OptionAttachBean>(), command, isRightLayout)
                questionOptionList.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = questionOptionAdapter
                }

                questionOptionAdapter.setNewData(command.option_list)
                // The listener receives the adapter, the command and the RecyclerView, and is
                // attached after the data is set.
                questionOptionAdapter.onItemChildClickListener = OptionClickListener(questionOptionAdapter, command, questionOptionList)
                // 选项监听
                helper.addOnClickListener(R.id.question_option_list)
            } else {
                questionOptionList.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the chosen option text. On the first bind that sees needShowEmoji, it also fires a
     * click.
     */
    fun convertOption(helper: DefaultViewHolder, item: ChatItem, isRightLayout: Boolean) {
        val command = CommandAttachmentUtil.getCommand(item)
        if (command is QuestionOptionAttachment) {
            val questionOptionRoot = helper.getView<RelativeLayout>(R.id.question_option_root)
            val questionOptionTxt = helper.getView<TextView>(R.id.question_option_txt)
            questionOptionTxt.text = command.content

            // 模拟点击效果
            if (command.needShowEmoji) {
                // The listener is registered, and then performClick runs the root's click handler
                // once at bind time. The root is then made unclickable, and the flag is cleared so
                // later rebinds do not click again.
                helper.addOnClickListener(R.id.question_option_root)
                questionOptionRoot.run {
                    performClick()
                    isClickable = false
                }
                command.needShowEmoji = false
            }
        }
    }

    fun convertEmoji(helper: DefaultViewHolder, item: ChatItem, isRightLayout: Boolean) {
        val command = CommandAttachmentUtil.getCommand(item)
        if (command is QuestionEmojiAttachment) {
            val questionEmojiImg = helper.getView<NetImageView>(R.id.question_emoji_img)
            val questionEmojiTxt = helper.getView<TextView>(R.id.question_emoji_txt)
            questionEmojiTxt.text = command.content
            // A null or blank image hides the image view. Otherwise the image is shown and loaded,
            // with the loading placeholder displayed until it arrives.
            if (command.image.isNullOrBlank()) {
                questionEmojiImg.visibility = View.GONE
            } else {
                questionEmojiImg.run {
                    visibility = View.VISIBLE
                    loadImageNoListener(command.image, R.drawable.img_loading_placeholder)
                }
            }
        }
    }

}
