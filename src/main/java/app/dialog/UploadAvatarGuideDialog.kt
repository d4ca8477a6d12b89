/*
 * A full-width, bottom-anchored guide dialog that the back key cannot cancel. It has an optional
 * title and image, a close icon, and a confirm button that closes the dialog before running the
 * caller's action.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogUploadAvatarGuideBinding

class UploadAvatarGuideDialog(context: Context) : BaseDialog2(context) {

    private var binding: DialogUploadAvatarGuideBinding =
        DialogUploadAvatarGuideBinding.inflate(layoutInflater)

    init {
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setWindowGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        setCancelable(false)
    }

    /**
     * Calls show() first so that onCreate attaches the binding. A null or empty title hides the
     * title view, and an image is loaded only for a non-null URL. Each call replaces the confirm
     * listener, which dismisses first and then runs the action if one is given.
     */
    public fun show(title: String?, imageUrl: String?, action: (() -> Unit)?) {
        show()
        if (title.isNullOrEmpty()) {
            binding.titleTv.visibility = View.GONE
        } else {
            binding.titleTv.text = title
            binding.titleTv.visibility = View.VISIBLE
        }
        if (null != imageUrl) {
            binding.guideIv.loadImageWithBlank(imageUrl)
        }
        binding.confirmTv.setOnClickListener {
            dismiss()
            action?.invoke()
        }
    }
}
