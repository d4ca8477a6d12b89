/*
 * Closes the given bottom dialog when the view it is attached to is clicked.
 */
package app.profile

import android.view.View
import cn.lannenia.maybe.dialog.BottomDialog

class DismissClickListener(private val dialog: BottomDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
