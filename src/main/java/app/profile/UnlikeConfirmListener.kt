package app.profile

import app.dialog.ActionData
import app.dialog.ItemActionListener

class UnlikeConfirmListener(private val listener: LikeClickListener) : ItemActionListener {
    override fun onRelationChanged(success: Boolean) {
        listener.activity.cancelLike(listener.profile)
    }

    override fun onFailure(data: ActionData?) {
    }

    override fun onData(data: Any?) {
    }
}
