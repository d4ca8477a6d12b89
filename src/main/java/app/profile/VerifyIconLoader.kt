/*
 * Runnable that loads a verification badge URL into an image view, with img_loading_placeholder as
 * the placeholder.
 */
package app.profile

import cn.miyu.chat.R
import cn.lannenia.common.image.NetImageView
import com.example.work.bean.keep.UserInfo

class VerifyIconLoader(
    private val view: NetImageView,
    private val verify: UserInfo.UserVerify
) : Runnable {
    override fun run() {
        view.loadImageNoListener(verify.url, R.drawable.img_loading_placeholder)
    }

}
