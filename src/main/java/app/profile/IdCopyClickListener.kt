/*
 * Copies the user's maybe_id to the clipboard on click, using an empty string when it has no
 * value. It then shows a toast in the profile activity's context.
 */
package app.profile

import android.view.View
import app.util.DefaultValues
import app.common.toast.ToastUtil
import cn.lannenia.maybe.bean.UserProfileBean
import com.example.work.bean.keep.UserInfo
import lib.ClipboardUtil

class IdCopyClickListener(
    private val info: UserInfo,
    private val activity: ProfileActivity,
    profile: UserProfileBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClipboardUtil.copy(DefaultValues.orDefault(info.maybe_id, ""))
        ToastUtil.showToast(
            activity.mContext,
            ""
        )
    }
}
