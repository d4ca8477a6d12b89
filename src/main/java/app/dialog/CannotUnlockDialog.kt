/*
 * A bottom-anchored, full-width dialog that the back key cannot cancel, offering a close icon and
 * two options: recharge and unlock permission. Each option dismisses this dialog, reports a click
 * event and then opens a fragment dialog through the activity's support fragment manager. Every
 * call to show() also reports a show event.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.common.stat.ClickReporter
import cn.miyu.chat.R
import cn.lannenia.maybe.R.id as ViewIds
import cn.lannenia.maybe.dialog.UnlockPermissionDialog

/**
 * 无法解锁弹框
 */
class CannotUnlockDialog(private var activity: AppCompatActivity) :
    BaseDialog2(activity, R.style.dialog_bottom_anim) {

    /**
     * The window is sized and placed at construction, so these settings are already in place when
     * show() is called.
     */
    init {
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setWindowGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cannot_unlock)
        setCancelable(false)
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }
        // The recharge option dismisses this dialog before opening RechargeDialog, so only the new
        // dialog stays on screen.
        findViewById<LinearLayout>(ViewIds.llRecharge).setOnClickListener {
            dismiss()
            ClickReporter.report(
                this@CannotUnlockDialog.mContext,
                -211,
                10
            )
            // This call needs the activity's supportFragmentManager, which is why the constructor
            // takes an AppCompatActivity rather than a plain Context.
            RechargeDialog.show(activity.supportFragmentManager)
        }
        findViewById<LinearLayout>(ViewIds.llUnlock).setOnClickListener {
            dismiss()
            ClickReporter.report(
                this@CannotUnlockDialog.mContext,
                -212,
                10
            )
            UnlockPermissionDialog.show(activity.supportFragmentManager)
        }
    }

    override fun show() {
        super.show()
        // The show event is reported only after super.show() returns, once per call.
        ClickReporter.reportShow(this@CannotUnlockDialog.mContext, -210, 10)
    }
}
