/*
 * Builds its layout in code once: a vertical column of title, tip, progress and a confirm label.
 * The tip and progress views are kept as fields so show can refill them on each call. Confirm only
 * dismisses the dialog.
 */
package lib.core.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import app.common.DensityUtils

import cn.lannenia.maybe.bean.ChatRedPackageBean
import cn.miyu.chat.R

/**
 * The chat red-package state while no package is ready: its tip and how far the chat has come.
 */
class ChatRedPackageDialog(context: Context) : Dialog(context) {

    private val tip = TextView(context)
    private val progress = TextView(context)

    init {
        val padding = DensityUtils.dpToPx(context, 16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply { setText(R.string.chat_red_package) }
        val confirm = TextView(context).apply {
            setText(R.string.confirm)
            setTextColor(context.getColor(R.color.color_feb800))
            setOnClickListener { dismiss() }
        }
        // List order is top-to-bottom order. Each row is centred with half the outer padding above
        // and below, so 16 dp outside gives 8 dp from one row's text to the next.
        for (view in listOf(title, tip, progress, confirm)) {
            view.gravity = Gravity.CENTER
            view.setPadding(0, padding / 2, 0, padding / 2)
            root.addView(view)
        }
        setContentView(root)
    }

    fun show(bean: ChatRedPackageBean) {
        tip.text = bean.tip_msg
        // left_msg_cnt and per_red_pack_msg_cnt fill the string's format arguments in that order,
        // so the resource's placeholders must match that order.
        progress.text = context.getString(R.string.chat_red_package_progress, bean.left_msg_cnt, bean.per_red_pack_msg_cnt)
        show()
    }
}
