/*
 * What the presenter drives: redraw the conditions with the switch state, or show an error that
 * may be null.
 */
package app.core.main.message.group.view

import base.mvp.view.BaseListener

/**
 * The group auto-join settings screen, as its presenter drives it.
 */
interface GroupAutoJoinView : BaseListener {
    fun refreshConditions(switch: Boolean)

    fun showError(error: String?)
}
