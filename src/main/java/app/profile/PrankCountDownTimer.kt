/*
 * Counts down the prank's remaining time on the profile screen. Each tick writes the time into
 * prankExpireTv, and the prankCs block is hidden when time runs out.
 */
package app.profile

import android.os.CountDownTimer
import android.view.View
import common.date.DateFormatter
import cn.lannenia.maybe.bean.UserProfileBean

class PrankCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: ProfileActivity,
    profile: UserProfileBean
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Truncated to whole seconds, so 5999 ms left shows as 5 seconds.
        val secondsUntilPrankFinish = (millisUntilFinished / 1000).toInt()
        activity.mBinding.prankExpireTv.text =
            DateFormatter.formatCountDown(secondsUntilPrankFinish) + ""
    }

    override fun onFinish() {
        activity.mBinding.prankCs.visibility = View.GONE
    }

}
