/*
 * A non-cancelable dialog that previews a share to one target: avatar, nickname, cover image and
 * message. The binding is inflated at construction, so show(...) can fill it right after show()
 * triggers onCreate. Pressing send runs the caller's sendMessage, reports a click and opens
 * ShareSuccessDialog, whose callback runs returnToGame and then closes this dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import app.databinding.DialogGameShareBinding
import app.util.reportDialogClick
import app.util.reportDialogShow
import app.module.group.bean.ShareTarget
import cn.miyu.chat.R

class GameShareDialog(context: Context) : BaseDialog2(context) {

    /**
     * The layout is inflated against a detached FrameLayout so that binding.root gets layout
     * params from its XML attributes. onCreate passes those params to setContentView.
     */
    private var binding: DialogGameShareBinding = DialogGameShareBinding.inflate(layoutInflater, FrameLayout(context), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root, binding.root.layoutParams)
        setCancelable(false)
    }

    fun show(
        target: ShareTarget?,
        btnTitle: String?,
        title: String?,
        cover: String?,
        desc: String?,
        sendMessage: () -> Unit,
        returnToGame: () -> Unit
    ) {
        // With a null target, or a null or empty cover, the dialog is never shown and neither
        // callback can run.
        if (target == null) return
        if (cover.isNullOrEmpty()) return
        show()
        binding.avatarIv.loadCircleImage(target.getAvatar(), R.drawable.icon_avatar_default)
        binding.nickTv.text = target.getNickName()
        binding.coverIv.loadImageNoListener(cover, R.drawable.img_loading_placeholder)
        binding.shareTitleTv.text = btnTitle
        binding.messageTv.text = title
        binding.closeIv.setOnClickListener { dismiss() }
        // The show event is reported on each call that passes the checks above, after the views
        // are filled.
        reportDialogShow(-5011, 5)
        binding.sendTv.setOnClickListener {
            sendMessage()
            reportDialogClick(-5011, 5)
            // This dialog stays open beneath the success dialog and is dismissed only from its
            // callback, right after returnToGame runs.
            ShareSuccessDialog(mContext).show(target) {
                returnToGame()
                dismiss()
            }
        }
    }
}
