/*
 * Shows a full-window SVGA animation that cannot be cancelled, downloaded from a RedHouseInfo's
 * URL, through which the user unlocks the red book by tapping a clickable area. When decoding
 * completes, four text layouts are built and bound to named keys of the animation: the formatted
 * remind tip, the receive date, the house number and the session user's nickname. One image key is
 * also registered as clickable. A tap sends the unlock request through FarmApi. On success the
 * session is marked unlocked, an UnlockEvent is posted, a sticky VideoEvent is posted when a URL
 * is present, the stored unlock info is cleared and the main route opens. A decode error, a thrown
 * exception or a request error each close the dialog.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RedBookUnlockBinding
import app.event.UnlockEvent
import app.event.VideoEvent
import app.farm.FarmApi
import app.farm.bean.UnlockResponse
import app.guide.GuideStore
import app.guide.UserSession
import app.route.RouteNavigator
import app.util.dpToPx
import app.util.reportDialogClick
import app.util.reportDialogShow
import app.ext.showToast
import app.view.load.route.RouteParams
import cn.miyu.chat.R
import com.example.work.bean.keep.RedHouseInfo
import common.ContextUtils
import app.common.HighlightTextFormatter
import common.date.DateFormatter
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import com.opensource.svgaplayer.SVGAClickAreaListener
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.greenrobot.eventbus.EventBus
import java.net.URL

class RedBookUnlockDialog(private val activity: Activity) : BaseDialog2(activity, R.style.trans_background_dialog ) {
    /**
     * Created on the first unlock tap, through getParser().
     */
    private val farmApi by lazy { FarmApi(activity) }
    /**
     * Blocks a second unlock request. It is set on the first tap and not cleared here; both
     * request outcomes close the dialog.
     */
    private var unlocking = false

    init {
        // This init block runs before binding below is inflated, because property initializers and
        // init blocks run in source order.
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Inflated at construction rather than in onCreate(), so dismiss() can clear the animation
     * view even if the dialog was never shown.
     */
    private val binding = RedBookUnlockBinding.inflate(LayoutInflater.from(activity))

    override fun dismiss() {
        // Releases the animation before closing, on every dismiss path.
        binding.svgaImage.clear()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Neither outside taps nor the back key close the dialog; only the unlock result or a
        // failure does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun showUnlock(info : RedHouseInfo?) {
        if(!ContextUtils.isContextValid(activity)) return

        // A null info shows nothing. Otherwise the dialog is shown before decoding, so it is
        // already visible while the animation downloads.
        if(info != null){
            super.show()
            try {
                SVGAParser(activity).decodeFromURL(URL(info.svga_url),object : SVGAParser.ParseCompletion{
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The decode callback runs after the outer try has returned, so this inner
                        // try is what turns a failure while building the texts or binding the
                        // drawable into a dismiss.
                        try {
                            // The show is reported only after a successful decode.
                            this@RedBookUnlockDialog.reportDialogShow(-2940,10)
                            val dynamicEntity = SVGADynamicEntity()
                            val remindTip = HighlightTextFormatter.format(context, info.remind_tip, R.color.white)
                            val paintFrom = TextPaint()
                            paintFrom.color = Color.parseColor("#FF628B")
                            paintFrom.textSize = dpToPx(9)
                            val static0: StaticLayout
                            // On API 23 and above the tip is centred with default line spacing;
                            // below that the deprecated constructor is used with a 1.2 spacing
                            // multiplier.
                            static0 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(remindTip, 0, remindTip.length, paintFrom, 0)
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(remindTip, paintFrom,0, Layout.Alignment.ALIGN_CENTER, 1.2f, 0.0f, false)
                            }

                            dynamicEntity.setDynamicText(static0, "zengsongren")

                            val pink = Color.parseColor("#FF689D")
                            // receive_time is formatted by DateFormatter, and the text fills its
                            // key left-aligned.
                            val receiveDate = DateFormatter.formatDate(info.receive_time)
                            val datePaint= TextPaint()
                            datePaint.color = pink
                            datePaint.textSize = dpToPx(9)
                            val static1: StaticLayout
                            static1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(receiveDate, 0, receiveDate.length, datePaint, 0)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(receiveDate, datePaint,0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                            }

                            dynamicEntity.setDynamicText(static1, "shijian")

                            // A null house number gives an empty layout instead of failing.
                            val premises = info.house_no ?: ""
                            val houseNoPaint = TextPaint()
                            houseNoPaint.color = pink
                            houseNoPaint.textSize = dpToPx(9)
                            val static2: StaticLayout
                            static2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(premises, 0, premises.length, houseNoPaint, 0)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(premises, houseNoPaint,0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                            }
                            dynamicEntity.setDynamicText(static2, "bianhao")

                            // The nickname comes from the session, not from info, and is drawn
                            // larger (13 dp against 9 dp for the other texts); on API 23 and above
                            // it is limited to one line.
                            val nickName = UserSession.getNickName() ?: ""
                            val paintAccount = TextPaint()
                            paintAccount.color = pink
                            paintAccount.textSize = dpToPx(13)
                            val static3: StaticLayout
                            static3 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(nickName, 0, nickName.length, paintAccount, 0)
                                    .setMaxLines(1)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(nickName, paintAccount,0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                            }
                            dynamicEntity.setDynamicText(static3, "chanquanren")
                            // Registers this image key as a click area; taps on registered keys
                            // reach the listener set below.
                            dynamicEntity.setClickArea("img_2139908937")

                            val drawable = SVGADrawable(videoItem, dynamicEntity)
                            binding.svgaImage.setImageDrawable(drawable)
                            // Starts at the first frame and keeps playing.
                            binding.svgaImage.stepToFrame(0,true)

                            binding.svgaImage.setOnAnimKeyClickListener(object : SVGAClickAreaListener{
                                // clickKey is not checked, so a tap on any clickable key starts
                                // the unlock request; taps while it runs are ignored.
                                override fun onClick(clickKey: String) {
                                    if (unlocking) return
                                    unlocking = true
                                    this@RedBookUnlockDialog.reportDialogClick(-2940,10)
                                    getParser().unlockRedBook(object : ApiCallback<UnlockResponse>() {
                                        override fun onError(exception: ApiException?) {
                                            super.onError(exception)
                                            // Falls back to the generic network error string when
                                            // the exception or its message is null.
                                            val message = exception?.message ?: activity.getString(R.string.net_error)
                                            showToast(message)
                                            // The stored unlock info is cleared on failure as well
                                            // as on success.
                                            GuideStore.saveRedBookUnlockInfo(null)
                                            this@RedBookUnlockDialog.dismiss()
                                        }

                                        override fun onNext(response: UnlockResponse?) {
                                            // The flag is set before the event is posted, so any
                                            // subscriber that reads the session during delivery
                                            // already sees the book unlocked.
                                            UserSession.setRedBookUnlocked(true)

                                            EventBus.getDefault().post(UnlockEvent())
                                            GuideStore.saveRedBookUnlockInfo(null)
                                            RouteNavigator.navigate("/main/main", RouteParams.create(2))

                                            response?.apply {
                                                // Posted only for a non-blank URL; null or "  "
                                                // posts nothing. Because the event is sticky, a
                                                // subscriber that registers after the navigation
                                                // still receives it.
                                                if(this.red_book_mp4_url != null && this.red_book_mp4_url!!.isNotBlank()){
                                                    EventBus.getDefault().postSticky(VideoEvent(response.red_book_mp4_url,"book"))
                                                }
                                            }

                                            // Closes only after every success step has run.
                                            this@RedBookUnlockDialog.dismiss()
                                        }
                                    })
                                }
                            })
                        }catch (e : Exception){
                            this@RedBookUnlockDialog.dismiss()
                        }

                    }

                    // A decode failure closes the dialog, which is already showing.
                    override fun onError() {
                        this@RedBookUnlockDialog.dismiss()
                    }
                })
            }catch (e : Exception){
                // Reached when URL() or starting the decode throws; the dialog shown above is
                // closed.
                this.dismiss()
            }
        }
    }

    fun getActivity() = activity

    /**
     * Returns the FarmApi instance; the first call creates it.
     */
    fun getParser() = farmApi
}
