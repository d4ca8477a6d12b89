package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window

/**
 * Base of the app's dialogs: no title; the window's size and gravity are set by the subclass. The
 * size is applied again when the dialog starts, as installing the content lays the window out anew.
 */
open class BaseDialog2 @JvmOverloads constructor(context: Context, style: Int = 0) : Dialog(context, style) {
    val mContext: Context = context

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** A view of the dialog's layout, which is there once setContentView ran. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    private var windowSize: Pair<Int, Int>? = null

    fun setWindowSize(width: Int, height: Int) {
        windowSize = width to height
        window?.setLayout(width, height)
    }

    override fun onStart() {
        super.onStart()
        windowSize?.let { (width, height) -> window?.setLayout(width, height) }
    }

    fun setWindowGravity(gravity: Int) {
        window?.setGravity(gravity)
    }
}
