/*
 * Plays a full-screen SVGA animation, downloaded from the URL in a GarageInfo, inside a
 * PopupWindow, with title and description images and a close button drawn over it. show() starts
 * an asynchronous decode. The popup is attached to the activity's decor view only when the decode
 * completes and the context is still a valid Activity; the animation then starts and the click
 * handlers are wired. The popup closes when the animation finishes, when the close icon is tapped,
 * or when the description icon is tapped after it reports the click and opens the bean's schema.
 * dismiss() stops and clears the animation before the window is removed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.databinding.GarageBinding
import app.guide.UserSession
import app.route.RouteNavigator
import cn.lannenia.maybe.bean.GarageInfo
import common.ContextUtils
import app.common.Logger
import app.common.stat.ClickReporter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import core.common.device.ScreenUtils
import java.net.URL

@SuppressLint("ClickableViewAccessibility")
class GaragePopup(private val context: Context) : PopupWindow(context) {
    /**
     * Created on first use in show(), so a popup that is never shown builds no parser.
     */
    private val svgaParser by lazy { SVGAParser(context) }
    /**
     * Assigned only in init; the safe calls below turn every view access into a no-op if it is
     * null.
     */
    private var binding : GarageBinding? = null

    init {
        setBackgroundDrawable(BitmapDrawable())
        binding = GarageBinding.inflate(LayoutInflater.from(context))
        contentView = binding?.root
        // The window is sized to the full screen, and clipping is turned off so it may extend past
        // the normal screen bounds.
        width = ScreenUtils.getScreenWidth(context)
        height = ScreenUtils.getScreenHeight(context)
        isClippingEnabled = false
    }

    override fun dismiss() {
        try {
            // Runs before super.dismiss(), so the animation is stopped and its frames released on
            // every close path; a failure here is only logged, and the window is still dismissed.
            binding?.svgaImage?.stopAnimation()
            binding?.svgaImage?.clear()
        }catch (e : Exception){
            Logger.error(e.message)
        }

        super.dismiss()
    }

    fun show(bean: GarageInfo){
        try {
            // URL() throws on a malformed address; the outer catch logs it, and the popup is never
            // shown.
            svgaParser.decodeFromURL(URL(bean.svga_anim_url),object : SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    // The decode finishes later, so the context is checked again here; if it is no
                    // longer valid or is not an Activity, the result is dropped and nothing
                    // appears.
                    if (!ContextUtils.isContextValid(context)) return
                    if (context !is Activity) return

                    // The popup covers the whole activity window
                    this@GaragePopup.showAtLocation(context.window.decorView, Gravity.NO_GRAVITY, 0, 0)

                    // Only onFinished() acts, and it closes the popup. The other callbacks are ignored.
                    binding?.svgaImage?.setCallback(object : SVGACallback {
                        override fun onFinished() {
                            dismiss()
                        }

                        override fun onStep(i: Int, d: Double) {

                        }

                        override fun onRepeat() {

                        }

                        override fun onPause() {

                        }

                    })

                    // When isAniAdjustWidth() is true, FIT_CENTER keeps the whole animation
                    // visible; otherwise CENTER_CROP fills the screen and crops what overflows.
                    binding?.svgaImage?.scaleType = if(bean.isAniAdjustWidth()) ImageView.ScaleType.FIT_CENTER else  ImageView.ScaleType.CENTER_CROP
                    binding?.svgaImage?.setVideoItem(svgaVideoEntity)
                    binding?.svgaImage?.startAnimation()

                    binding?.titleIcon?.loadImageWithBlank(bean.title_icon)
                    binding?.descIcon?.loadImageWithBlank(bean.desc_icon)

                    binding?.descIcon?.setOnClickListener {
                        ClickReporter.report(context, -9020, 10, UserSession.getReportArgs())
                        RouteNavigator.openSchema(bean.schema)
                        dismiss()
                    }

                    // The close icon is made visible only once the animation is ready.
                    binding?.closeIcon?.visibility = View.VISIBLE

                    binding?.closeIcon?.setOnClickListener{
                        dismiss()
                    }

                    // The show event is reported only after a successful decode, so a failed
                    // download records no impression.
                    ClickReporter.reportShow(context,-9020,10, UserSession.getReportArgs())
                }

                // Decode failures are ignored; the popup was never attached, so there is nothing
                // to close.
                override fun onError() {

                }

            })
        }catch (e : Exception){
            Logger.error(e.message)
        }
    }
}
