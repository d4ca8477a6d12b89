/*
 * Shows a centred, full-window invitation from another user to take a voice room seat, with that
 * user's avatar and nickname. showInvite() fills the views, makes the accept button close the
 * dialog and then run the given callback, and shows the dialog; the close button only dismisses.
 * Back presses do not cancel it, and on an Activity the status bar is switched to dark icons.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.databinding.VoiceRoomInviteBinding
import app.util.reportDialogClick
import app.util.reportDialogShow
import cn.miyu.chat.R
import cn.lannenia.im.voiceroom.model.VoiceRoomUser
import com.gyf.immersionbar.ImmersionBar

class VoiceRoomInviteDialog(context: Context) : BaseDialog2(context) {
    private val binding = VoiceRoomInviteBinding.inflate(layoutInflater)

    init {
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setWindowGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        initBarStyle()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showInvite(voiceRoomUser: VoiceRoomUser , onAcceptInviteSeat : () -> Unit) {
        // Two show events are reported for every invitation.
        reportDialogShow(-270L, 10)
        reportDialogShow(-271L, 10)
        binding.avatarImage.loadWithPlaceholder(voiceRoomUser.avatar, R.drawable.icon_avatar_default)
        // The text is the inviter's nickname followed by a fixed prompt.
        binding.tvMessage.text = "${voiceRoomUser.nick} 邀请你连麦互动聊天，\n是否同意连麦？"
        // The listener is replaced on each call, so only the latest callback runs. The dialog
        // closes before the callback is invoked.
        binding.acceptButton.setOnClickListener {
            dismiss()
            reportDialogClick(-271L,10)
            onAcceptInviteSeat()
        }
        // Called after the views are filled; the first show() triggers onCreate(), which sets the
        // content view and the close listener.
        show()
    }

    fun initBarStyle() {
        // mContext is the base dialog's context; with a non-Activity context the bar style is left
        // unchanged.
        if (mContext is Activity) {
            with(ImmersionBar.with(mContext, this)) {
                statusBarDarkFont(true, 0f)
                init()
            }
        }
    }
}
