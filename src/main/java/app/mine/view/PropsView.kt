/*
 * Callbacks that deliver props data, API errors through two separate methods, and plain text
 * messages.
 */
package app.mine.view

import app.mine.bean.PropsBean
import base.mvp.view.BaseListener
import common.net.exception.ApiException

interface PropsView : BaseListener {
    fun showProps(propsBean: PropsBean)

    fun showError(e: ApiException)
    fun showErrorToast(e: ApiException)
    fun showMessage(message: String)

}
