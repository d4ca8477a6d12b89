/*
 * Builds its content in code each time the dialog is created: a title, a switch bound to
 * VideoStatusManager and a close link. The switch starts from the manager's isOpen and writes
 * every toggle straight back through setOpen, so there is no confirm step. Closing only dismisses
 * and changes no status.
 */
package cn.lannenia.maybe.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.common.DensityUtils

import cn.miyu.chat.R

import lib.core.app.user.status.VideoStatusManager

/**
 * The user's online status: whether video calls are taken (VideoStatusManager).
 */
class StatusSwitchDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = DensityUtils.dpToPx(context, 16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply { setText(R.string.status_switch) })
        root.addView(Switch(context).apply {
            setText(R.string.video_status_open)
            // isChecked is set before the listener is attached, so showing the initial state does
            // not call setOpen.
            isChecked = VideoStatusManager.getInstance().isOpen
            setOnCheckedChangeListener { _, checked -> VideoStatusManager.getInstance().setOpen(checked) }
        })
        root.addView(TextView(context).apply {
            setText(R.string.close)
            setPadding(0, padding, 0, 0)
            setOnClickListener { dismiss() }
        })
        return Dialog(context).apply { setContentView(root) }
    }

    companion object {
        /**
         * cancelable: whether back or a tap outside closes it (else only its close button).
         */
        fun show(fragmentManager: FragmentManager, cancelable: Boolean) {
            // isCancelable has to be set before show so the dialog picks it up; the fixed tag
            // names the fragment in the manager.
            StatusSwitchDialog().apply { isCancelable = cancelable }.show(fragmentManager, "StatusSwitchDialog")
        }
    }
}
