/*
 * Callbacks through which a presenter reports blind-box sending state: loading, empty, failure,
 * countdown and home info.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.my.model.bean.SendBlindBoxHomeBean

interface BlindBoxView : BaseListener {
    fun showEmpty()
    fun showLoading()
    fun hideLoading()
    fun onSendBoxFail(message: String = "")
    fun showRemainCount(countdown: Long)
    fun onGetHomeInfo(bean: SendBlindBoxHomeBean, message: String = "")
}
