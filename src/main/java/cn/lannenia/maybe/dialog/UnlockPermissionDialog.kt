/*
 * Shows, inside a DialogFragment, an AlertDialog with only the unlock_permission message and no
 * buttons, so the DialogFragment rebuilds it after a configuration change.
 */
package cn.lannenia.maybe.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.miyu.chat.R

/**
 * 解锁权限弹框. A plain stand-in for the unlock-permission purchase flow, which is not rebuilt: it
 * shows a message and grants nothing (no unlock).
 */
class UnlockPermissionDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager) {
            // The tag is the class's full name.
            UnlockPermissionDialog().show(fm, UnlockPermissionDialog::class.java.name)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).setMessage(R.string.unlock_permission).create()
    }
}
