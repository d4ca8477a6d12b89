package app.dialog

import android.content.Context
import android.widget.TextView
import app.module.group.bean.ShareTarget
import cn.miyu.chat.R

/**
 * 分享成功: tells whom the share went to; its button goes back to the game.
 */
class ShareSuccessDialog(context: Context) : BaseDialog2(context) {

    fun show(target: ShareTarget, onReturn: () -> Unit) {
        setContentView(R.layout.dialog_share_success)
        findViewById<TextView>(R.id.tip_tv).text = context.getString(R.string.share_success, target.getNickName())
        findViewById<TextView>(R.id.return_tv).setOnClickListener {
            dismiss()
            onReturn()
        }
        show()
    }
}
