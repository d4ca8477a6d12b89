package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.miyu.chat.R

/**
 * 充值弹框. A plain stand-in for the recharge purchase flow, which is not rebuilt: it shows a
 * message and grants nothing (no credit).
 */
class RechargeDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager) {
            RechargeDialog().show(fm, RechargeDialog::class.java.name)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).setMessage(R.string.recharge).create()
    }
}
