/*
 * Shows a full-window SVGA animation, decoded from a bundled asset, for two users who have been
 * paired, with each user's avatar and nickname drawn into it. showMeetSuccess() shows the dialog
 * first and then decodes. The decoded frames are combined with a dynamic entity that binds the
 * avatars to the keys "user1" and "user2" and the nicknames to "name1_1" and "name2_1". When the
 * animation finishes, the dialog closes, and if the current user is pair_uid, a chat opens with
 * the other user. Decode errors and thrown exceptions only close the dialog. dismiss() does
 * nothing once the context is no longer valid.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SvgaFullBinding
import app.guide.UserSession
import app.route.RouteNavigator
import cn.lannenia.im.custom.command.MeetPairSuccessAttachment
import common.ContextUtils
import app.common.DensityUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MeetPairSuccessDialog(context: Context) : BaseDialog2(context) {
    /**
     * Assigned in onCreate(), which the dialog runs during its first show(); reading it before
     * then throws.
     */
    private lateinit var binding : SvgaFullBinding

    init {
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dismiss() {
        // Closing is skipped for an invalid context, because removing a window whose activity is
        // gone can throw.
        if(ContextUtils.isContextValid(context)){
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SvgaFullBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    fun showMeetSuccess(bean : MeetPairSuccessAttachment){
        if(!ContextUtils.isContextValid(context)) return
        // show() must run before the decode result arrives, because it triggers onCreate(), which
        // initializes the binding that onComplete uses.
        super.show()
        try {
            SVGAParser(context).decodeFromAssets("meet_pari_success.svga",object : SVGAParser.ParseCompletion{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()
                    // Each user block is skipped when that user is null. A null avatar is passed
                    // as an empty string, and a null nickname leaves the name key without text.
                    bean.user_one?.apply {
                        dynamicEntity.setDynamicImage(this.avatar ?: "" , "user1")
                        this.nick_name?.apply {
                            val namePaint = TextPaint()
                            namePaint.color = Color.WHITE
                            // 10 dp converted to pixels for the current display, e.g. 30 px at a
                            // density of 3.
                            namePaint.textSize = DensityUtils.dpToPx(context,10f).toFloat()
                            val nameLayout: StaticLayout
                            // StaticLayout.Builder exists only from API 23 (M). Older versions use
                            // the deprecated constructor, which has no max-lines setting, so a
                            // long name there is not limited to one line.
                            nameLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(this, 0, this.length, namePaint, 0)
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setMaxLines(1)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(this, namePaint,0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
                            }
                            dynamicEntity.setDynamicText(nameLayout, "name1_1")
                        }
                    }

                    // Same steps as for the first user, but bound to the keys of the second slot.
                    bean.user_two?.apply {
                        dynamicEntity.setDynamicImage(this.avatar ?: "" , "user2")
                        this.nick_name?.apply {
                            val namePaint = TextPaint()
                            namePaint.color = Color.WHITE
                            namePaint.textSize = DensityUtils.dpToPx(context,10f).toFloat()
                            val nameLayout: StaticLayout
                            nameLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                StaticLayout.Builder.obtain(this, 0, this.length, namePaint, 0)
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setMaxLines(1)
                                    .build()
                            }else{
                                @Suppress("DEPRECATION")
                                StaticLayout(this, namePaint,0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
                            }
                            dynamicEntity.setDynamicText(nameLayout, "name2_1")
                        }
                    }

                    // The drawable draws the decoded frames with the avatars and names substituted
                    // for their keys.
                    binding.svgaImage.setImageDrawable(SVGADrawable(videoItem,dynamicEntity))
                    // Starts from the first frame; the true argument makes playback continue from
                    // there instead of holding that frame.
                    binding.svgaImage.stepToFrame(0,true)
                    binding.svgaImage.setCallback(object : SVGACallback{
                        override fun onFinished() {
                            // The dialog closes first; the routing below does not depend on it.
                            this@MeetPairSuccessDialog.dismiss()

                            bean.pair_uid?.apply {
                                // pair_uid is parsed from text, e.g. "1024" becomes 1024, so it
                                // can be compared with the session uid and the users' uids.
                                val longPairUid = this.toLong()
                                // Only the paired user opens a chat with the other one
                                if(longPairUid ==  UserSession.getUid()){
                                    // If the paired uid matches user_one, the chat opens with
                                    // user_two; in every other case it opens with user_one. E.g.
                                    // pair_uid 7 and user_one.uid 7 give a chat with user_two.
                                    if(bean.user_one!= null && longPairUid == bean.user_one?.uid){
                                        bean.user_two?.apply {
                                            RouteNavigator.openChat(this.nick_name,this.avatar,this.im_account?.accid, this.uid,"MEET_ROOM")
                                        }

                                    }else{
                                        bean.user_one?.apply {
                                            RouteNavigator.openChat(this.nick_name,this.avatar,this.im_account?.accid, this.uid,"MEET_ROOM")
                                        }
                                    }
                                }
                            }
                        }

                        override fun onStep(i: Int, d: Double) {

                        }

                        override fun onRepeat() {

                        }

                        override fun onPause() {

                        }
                    })
                }

                // A decode failure closes the dialog, which is already showing.
                override fun onError() {
                    this@MeetPairSuccessDialog.dismiss()
                }
            })
        }catch (e : Exception){
            // Covers exceptions thrown while starting the decode; the dialog shown above is closed
            // again.
            this.dismiss()
        }
    }
}
