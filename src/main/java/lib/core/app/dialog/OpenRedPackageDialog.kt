/*
 * Builds a column of title, sub-title, tip and an open label once; show fills the texts from a
 * bean and rewires the open label. Tapping it posts the package type and id through
 * BaseRepository, which hands the outcome to an ApiCallback. On success the dialog closes and then
 * onFinish runs. On failure the message is logged and toasted, and the dialog stays open.
 */
package lib.core.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import app.common.DensityUtils
import app.common.JsonBuilder
import app.common.toast.ToastUtil
import app.config.APIConfigure
import app.config.RequestParams
import base.mvp.model.BaseRepository

import com.example.work.bean.keep.CommonRedPackageBean

import cn.miyu.chat.R

import common.net.callback.ApiCallback
import common.net.exception.ApiException

import network.http.client.HttpClient
import network.http.client.ResponseType

/**
 * A red package ready to open: its title, amount note and tip. Opening asks the server, then
 * closes and calls onFinish.
 */
class OpenRedPackageDialog(context: Context) : Dialog(context) {

    private val title = TextView(context)
    private val subTitle = TextView(context)
    private val tip = TextView(context)
    private val open = TextView(context)
    private val repository = BaseRepository(context)

    init {
        val padding = DensityUtils.dpToPx(context, 16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#E64340"))
            setPadding(padding, padding, padding, padding)
        }
        open.setText(R.string.open_red_package)
        for (view in listOf(title, subTitle, tip, open)) {
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.setPadding(0, padding / 2, 0, padding / 2)
            root.addView(view)
        }
        setContentView(root)
    }

    /**
     * type: which red package ("TYPE_CHAT" for the chat one).
     */
    fun show(bean: CommonRedPackageBean, type: String, onFinish: () -> Unit) {
        title.text = bean.title
        subTitle.text = bean.sub_title
        tip.text = bean.tip
        // Setting the listener on each show replaces the previous one, so a reused dialog opens
        // the package it was last shown with.
        open.setOnClickListener {
            val body = JsonBuilder.create().put("type", type).put("red_packet_id", bean.red_packet_id).build().toString()
            // The response is typed Any because only success or failure is used here, not the
            // body.
            val request = HttpClient.getInstance().post(
                APIConfigure.OPEN_CHAT_RED_PACKAGE, body,
                RequestParams.ParamsBuilder().build(context), ResponseType(Any::class.java)
            )
            repository.subscribe(request, object : ApiCallback<Any>() {
                override fun onNext(t: Any?) {
                    // dismiss runs before onFinish, so whatever onFinish shows appears with this
                    // dialog already closed.
                    dismiss()
                    onFinish()
                }

                override fun onError(e: ApiException?) {
                    // super keeps the default logging before the message is toasted.
                    super.onError(e)
                    ToastUtil.showToast(context, e?.message)
                }
            })
        }
        show()
    }
}
