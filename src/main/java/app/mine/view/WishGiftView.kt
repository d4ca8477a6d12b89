/*
 * Callbacks WishGiftPresenter uses to show the wish gift bean, errors or toasts with nullable
 * text, and the switch state.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.my.model.bean.WishGiftBean

interface WishGiftView : BaseListener {

    fun showWishGiftError(message: String?)

    fun showWishGift(wishGiftBean: WishGiftBean)

    fun onToast(message: String?)

    fun showSwitchState(show: Boolean)

}
