/*
 * Callbacks for the real auth screen: a nullable auth bean, nullable error text, toast text and an
 * AuthStatus.
 */
package app.mine.view

import app.mine.model.auth.AuthStatus
import base.mvp.view.BaseListener
import cn.lannenia.maybe.bean.RealAuthBean

interface RealAuthView : BaseListener {
    fun showAuthInfo(authBean: RealAuthBean?)
    fun showAuthError(message: String?)
    fun showAuthToast(message: String)
    fun showAuthStatus(status: AuthStatus)
}
