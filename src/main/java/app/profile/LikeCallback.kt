/*
 * Handles the result of a like request started by LikeClickListener. Each success refreshes the
 * activity's like state. Only while hasClickLike is still false does it go on: it may prompt for
 * notification permission and then records that a like has happened. Errors show the server
 * message, or the generic network error when there is none.
 */
package app.profile

import app.common.toast.ToastUtil
import lib.core.common.NotificationUtil
import app.common.PrefsStore
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import cn.miyu.chat.R
import cn.lannenia.maybe.bean.LikeStatusBean

class LikeCallback(private val listener: LikeClickListener) : ApiCallback<LikeStatusBean>() {
    override fun onNext(bean: LikeStatusBean) {
        listener.activity.updateLikeStatus(bean)
        // Once a like has been recorded, later results only update the UI.
        if (listener.activity.hasClickLike) return

        if (!listener.activity.hasShowNotificationPermissionDialog) {
            val enabled = NotificationUtil.isNotificationEnabled(listener.activity.mContext)
            if (!enabled) {
                // The flag is set in PrefsStore and on the activity before the dialog shows, so
                // later results in this session skip the prompt.
                PrefsStore.putBoolean("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE", true)
                listener.activity.hasShowNotificationPermissionDialog = true
                listener.activity.notificationPermissionDialog.show()
            }
        }

        listener.activity.hasClickLike = true
        PrefsStore.putBoolean("HAS_CLICK_LIKE", true)
    }


    override fun onError(exception: ApiException?) {
        super.onError(exception)

        ToastUtil.showToast(
            listener.activity,
            exception?.message ?: listener.activity.getString(R.string.net_error)
        )
    }
}
