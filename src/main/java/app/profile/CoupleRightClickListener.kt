/*
 * Opens the profile of the right user in the couple pairing when tapped. Nothing happens if there
 * is no pairing or right user.
 */
package app.profile

import android.view.View
import app.route.RouteNavigator
import cn.lannenia.maybe.bean.UserProfileBean

class CoupleRightClickListener(private val bean: UserProfileBean) : View.OnClickListener {
    override fun onClick(v: View) {
        if (bean.cp != null && bean.cp!!.right_user != null) {
            val uid = bean.cp!!.right_user!!.uid
            val info = bean.user_info
            // If the right user is the profile owner already shown, return rather than open the
            // same profile again.
            if (info != null && uid == info.uid) {
                return
            }
            RouteNavigator.toUserProfile(bean.cp!!.right_user!!.uid)
        }
    }
}
