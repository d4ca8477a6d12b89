/*
 * Sends a pick-up request for the shown user when clicked, after first reporting a tracking event.
 * RelationApi.pickUp is called with the homepage as source. On success it shows a toast, posts a
 * PickUpEvent on the default EventBus, marks the relation as picked up and has the activity
 * refresh its pick-up state. On failure it shows the server message, or a retry hint when there is
 * none.
 */
package app.profile

import android.view.View
import app.guide.UserSession
import app.api.RelationApi
import app.event.PickUpEvent
import app.common.toast.ToastUtil
import app.common.JsonBuilder
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import base.stat.TrackReporter
import cn.miyu.chat.R
import cn.lannenia.maybe.bean.UnlockDataBean
import cn.lannenia.maybe.bean.UserProfileBean
import com.example.work.bean.keep.UserInfo
import org.greenrobot.eventbus.EventBus

class PickUpClickListener(
    private val info: UserInfo,
    private val activity: ProfileActivity,
    private val profile: UserProfileBean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val extBuilder = JsonBuilder.create()
        // Gender 0 maps to "2"; any other value maps to "1".
        extBuilder.put("", if (UserSession.getGender() == 0) "2" else "1")
        extBuilder.put("position", "3")
        TrackReporter.report(activity.mContext, "pick", info.uid, 8, 0, "", extBuilder.build().toString())
        RelationApi.pickUp(
            activity.mContext,
            info.uid,
            "PERSON_HOMEPAGE",
            "PERSON_HOMEPAGE",
            activity,
            object : ApiCallback<UnlockDataBean>() {
                override fun onNext(bean: UnlockDataBean?) {
                    ToastUtil.showToastRes(activity, R.string.pickup_success)
                    EventBus.getDefault()
                        .post(
                            PickUpEvent(
                                info.uid,
                                true,
                                bean?.has_pick_up_task ?: true
                            )
                        )

                    // With a null relation, the picked-up flag is not stored on the profile.
                    profile.relation?.pick_up = true
                    activity.updatePickUpState(info)
                }

                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtil.showToast(activity, exception?.message ?: activity.mContext.getString(R.string.pickup_failed_retry))
                }
            })
    }

}
