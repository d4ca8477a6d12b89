package app.ext

import android.app.Dialog
import androidx.fragment.app.Fragment
import app.common.stat.ClickReporter
import app.common.toast.ToastUtil

fun Fragment.showToast(message: String) {
    ToastUtil.showToast(requireContext(), message)
}

fun Dialog.showToast(message: String) {
    ToastUtil.showToast(context, message)
}

fun Fragment.trackClick(eventId: Long, module: Int) {
    ClickReporter.report(requireContext(), eventId, module)
}
