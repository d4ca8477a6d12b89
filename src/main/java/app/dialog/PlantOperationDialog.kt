/*
 * A dialog that shows an icon and tip from a LandOperationRemindDialog bean, plus an optional
 * right button. The button's click either closes the dialog, opens a scheme and closes, or reports
 * and passes action_operate_type to the caller's doOperation and closes. The binding is lazy and
 * is first touched by setContentView in onCreate, which super.show() triggers before any views are
 * filled.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.DialogPlantOperationBinding
import app.common.JsonBuilder
import app.route.RouteNavigator
import app.util.reportDialogClick
import app.util.reportDialogShow
import cn.lannenia.maybe.bean.LandOperationRemindDialog

class PlantOperationDialog(context: Context) : BaseDialog2(context) {

    private val binding: DialogPlantOperationBinding by lazy {
        DialogPlantOperationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Taps outside the dialog do not close it; the close icon and the right button do.
        setCanceledOnTouchOutside(false)
    }

    /**
     * Calls super.show() before touching the views so that onCreate has already set the content
     * view.
     */
    fun bindAndShow(bean: LandOperationRemindDialog, doOperation: (operateEnum: String) -> Unit) {
        super.show()
        binding.iconIv.loadImageWithBlank(bean.dialog_icon)
        binding.tipsTv.text = bean.message_tip
        if (bean.right_btn != null) {
            // A show event is reported only when the button is in run-action mode and has a
            // non-null type; the event carries a JSON body of the form {"buff": type}.
            if (bean.right_btn.clickRunAction()) {
                bean.right_btn.action_operate_type?.let {
                    reportDialogShow(-2905, 5, JsonBuilder.create().put("buff", it).build().toString())
                }
            }
            binding.buyTv.visibility = View.VISIBLE
            binding.buyTv.visibility = View.VISIBLE
            binding.buyTv.text = bean.right_btn.btn_text
            // The modes are checked in order: close, then open scheme, then run action, and the
            // first match wins. If none matches, the click does nothing and the dialog stays open.
            binding.buyTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (bean.right_btn.clickClose()) {
                        this@PlantOperationDialog.dismiss()
                    } else if (bean.right_btn.clickOpenScheme()) {
                        RouteNavigator.openSchema(bean.right_btn.click_scheme)
                        this@PlantOperationDialog.dismiss()
                    } else if (bean.right_btn.clickRunAction()) {
                        // When the type is null there is no report and no callback, but the dialog
                        // is still dismissed.
                        bean.right_btn.action_operate_type?.let {
                            this@PlantOperationDialog.reportDialogClick(-2905, 5, JsonBuilder.create().put("buff", it).build().toString())
                            doOperation.invoke(it)
                        }

                        this@PlantOperationDialog.dismiss()
                    }
                }
            })
        } else {
            // Without a right button the only way out is the close icon.
            binding.buyTv.visibility = View.GONE
        }

        // The listener is set again on every bindAndShow call, replacing the previous one.
        binding.closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@PlantOperationDialog.dismiss()
            }

        })
    }
}
