package app.dialog

import android.content.Context
import cn.lannenia.maybe.dialog.BaseDialog

/**
 * Asks before a mutual like is cancelled; confirming tells the listener through onToggle(true).
 */
class UnlikeConfirmDialog(context: Context, private val listener: ItemActionListener) : BaseDialog(context) {
    override fun onConfirm() {
        listener.onToggle(true)
    }
}
