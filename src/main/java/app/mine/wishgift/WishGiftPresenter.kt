/*
 * Loads, saves and toggles the user's wish gift setting through WishGiftModel and reports each
 * result to WishGiftView. The last WishGiftBean received from the server is kept in mWishGiftBean
 * and read by every other method. Saving returns early without it, so getWishGiftSettingDetail has
 * to succeed first. The model is built lazily from the view's current activity, and if that
 * activity is null no request is ever sent.
 */
package app.mine.wishgift

import app.guide.KeyValueManager
import app.mine.model.WishGiftModel
import app.mine.view.WishGiftView
import app.util.DefaultValues
import base.mvp.presenter.BasePresenter
import common.net.callback.ApiCallback
import common.net.callback.DataCallback
import common.net.exception.ApiException
import cn.lannenia.maybe.my.model.bean.WishGiftBean
import cn.lannenia.maybe.my.model.bean.WishGiftListBean

class WishGiftPresenter(private val mView: WishGiftView) : BasePresenter(mView) {
    /**
     * The lazy block runs once, so a null activity on first access leaves the model null for the
     * whole life of this presenter.
     */
    private val mModel by lazy { mView.currentActivity?.let { WishGiftModel(it) } }

    private var mWishGiftBean: WishGiftBean? = null

    fun canOpenWishGift(): Boolean {
        return DefaultValues.orDefault(mWishGiftBean?.canOpenWishGift(), false)
    }

    fun getWishGiftSettingDetail() {
        mModel?.getWishGiftSettingDetail(object : ApiCallback<WishGiftBean>() {
            override fun onNext(t: WishGiftBean?) {
                if (t == null) {
                    mView.showWishGiftError(null)
                } else {
                    mWishGiftBean = t
                    // No filled wish gift from the server: fall back to the locally cached list
                    if (!(t.wish_gifts?.any { !it.isEmpty() } ?: false)) {
                        // The cached list replaces the server list only when it is non-empty;
                        // otherwise the server's unfilled list is shown as it is.
                        val list = KeyValueManager.getCachedWishGiftList()
                        if (list.isNotEmpty()) {
                            t.wish_gifts = list
                        }
                    }

                    mView.showWishGift(t)
                }

            }

            override fun onError(e: ApiException?) {
                mView.showWishGiftError(e?.message)
            }
        })
    }

    fun getWishGiftList(callback: DataCallback<WishGiftListBean?>) {
        mModel?.getWishGiftList(callback)
    }

    fun postSettingWishGift(successCallback: ((Boolean) -> Unit)) {
        // Returns without a request when there is no bean or canOpenWishGift is false.
        if (!canOpenWishGift()) return
        val wishGifts = mWishGiftBean?.wish_gifts ?: return
        mModel?.saveWishGift(wishGifts, object : ApiCallback<WishGiftBean?>() {
            override fun onNext(t: WishGiftBean?) {
                // A null body counts as a failure, and the toast gets null text.
                if (t == null) {
                    successCallback.invoke(false)
                    mView.onToast(null)
                } else {
                    mWishGiftBean = t
                    successCallback.invoke(true)
                    // The local cache is cleared only after the server accepts the save, so after
                    // a failed save the cached list is still there for the fallback in
                    // getWishGiftSettingDetail.
                    KeyValueManager.clearWishGiftList()
                    mView.showWishGift(t)
                }
            }

            override fun onError(e: ApiException?) {
                mView.onToast(e?.message)
                successCallback.invoke(false)
            }
        })
    }

    fun postSwitchWishGift() {
        // Sends the opposite of the cached hide flag: hide 0 sends 1, and any other value, or no
        // bean at all, sends 0.
        mModel?.switchWishGift((if (mWishGiftBean?.hide == 0) 1 else 0), object : ApiCallback<String>() {
            override fun onError(e: ApiException?) {
                mView.onToast(e?.message)
            }

            override fun onNext(t: String?) {
                // Reads hide before the flip below: a shown wish (hide 0) is now closed.
                mView.showToast((if (mWishGiftBean?.hide == 0) "已关闭" else "已开启"))
                mWishGiftBean?.run {
                    // The local flag flips only after the server confirms, so the switch shown by
                    // the view follows the server's answer.
                    hide = (if (mWishGiftBean?.hide == 0) 1 else 0)
                    mView.showSwitchState(isShow())
                }

            }
        })
    }

    fun isShowWishGift() = mWishGiftBean?.isShow() ?: false

    fun getSwitchStr(): String {
        return if (mWishGiftBean?.isShow() == true) "隐藏心愿" else "展示心愿"
    }

}
