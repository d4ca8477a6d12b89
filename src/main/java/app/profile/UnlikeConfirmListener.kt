/*
 * Links the unlike confirmation dialog back to the profile. Its toggle callback cancels the like
 * whatever the open value is, and the other callbacks do nothing.
 */
package app.profile

import app.dialog.ActionData
import app.dialog.ItemActionListener

class UnlikeConfirmListener(private val listener: LikeClickListener) : ItemActionListener {
    override fun onToggle(open: Boolean) {
        listener.activity.cancelLike(listener.profile)
    }

    override fun onAction(data: ActionData?) {
    }

    override fun onItemSelected(data: Any?) {
    }
}
