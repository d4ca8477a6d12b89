/*
 * Reacts to the like button on a profile. It first reports the click with the viewer's uid and
 * whether the two users like each other, then picks an action from the current relation. A dislike
 * relation sends a like request, and LikeCallback handles the result. A mutual like first asks for
 * confirmation through UnlikeConfirmDialog, whose UnlikeConfirmListener calls cancelLike. Any
 * other relation cancels the like at once. With a null relation, only the report is sent.
 */
package app.profile

import android.view.View
import app.guide.UserSession
import app.api.RelationApi
import app.dialog.UnlikeConfirmDialog
import app.common.JsonBuilder
import app.common.stat.ClickReporter
import cn.miyu.chat.R
import cn.lannenia.maybe.bean.UserProfileBean
import cn.lannenia.maybe.dialog.BaseDialog

class LikeClickListener(
    val activity: ProfileActivity,
    val profile: UserProfileBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        val extBuilder = JsonBuilder.create()
        extBuilder.put("uid", UserSession.getUid().toString())
        // The value is "1" only for a mutual like, so a missing relation also reports "0".
        extBuilder.put(
            "relation",
            if (profile.relation != null && profile.relation!!.isLikeEachOther()) "1" else "0"
        )
        val ext = extBuilder.build().toString()
        ClickReporter.report(
            activity.mContext,
            -207, 10, ext
        )

        if (profile.relation != null) {
            if (profile.relation!!.isDisLike()) {
                if (profile.user_info != null) {
                    RelationApi.like(
                        activity.mContext,
                        profile.user_info!!.uid,
                        1,
                        activity,
                        LikeCallback(this@LikeClickListener)
                    )
                }
            } else if (profile.relation!!.isLikeEachOther()) {
                val dialog: BaseDialog = UnlikeConfirmDialog(
                    activity.mContext,
                    UnlikeConfirmListener(this@LikeClickListener)
                )
                dialog.setContentText("取消喜欢后你们将不再是好友关系，确认取消喜欢？")
                dialog.setContentTextColor(R.color.color_333333)
                dialog.setContentTextSize(16)
                dialog.setTitleVisible(false)
                dialog.setConfirmText("")
                dialog.setCancelText(activity.getString(R.string.think_again))
                dialog.showDialog()
            } else {
                activity.cancelLike(profile)
            }
        }
    }
}
