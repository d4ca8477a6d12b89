/*
 * Reports a dialog's show or click through ClickReporter using the dialog's own context, and
 * converts dp to pixels using the app context's screen density.
 */
package app.util

import android.app.Dialog
import app.common.AppContextHolder
import app.common.stat.ClickReporter

fun Dialog.reportDialogShow(eventId: Long, module: Int, ext: String? = null) {
    ClickReporter.reportShow(context, eventId, module, ext)
}

fun Dialog.reportDialogClick(eventId: Long, module: Int, ext: String? = null) {
    ClickReporter.report(context, eventId, module, ext)
}

/**
 * The result is not rounded; for example, 8 dp at density 2.75 gives 22.0.
 */
fun dpToPx(dp: Int): Float = dp * AppContextHolder.getContext().resources.displayMetrics.density
