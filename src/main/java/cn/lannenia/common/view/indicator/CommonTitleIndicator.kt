/*
 * Renders one tab title for a MagicIndicator common navigator: a TextView and a Lottie animation
 * from an inflated binding. The navigator calls onSelected and onDeselected, which set isSelected
 * and then call updateTitleStyle to switch the text size and show or hide the animation. Text
 * color follows isSelected through a ColorStateList that init builds. When the view is attached
 * again while selected, the animation comes back at its final frame.
 */
package cn.lannenia.common.view.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.common.DensityUtils
import cn.miyu.chat.R
import common.databinding.TitleIndicatorBinding
import com.airbnb.lottie.LottieDrawable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * There is no (Context, AttributeSet) constructor, so this view cannot be inflated from XML; the
 * lint suppression covers that.
 */
@SuppressLint("ViewConstructor")
class CommonTitleIndicator(
    context: Context,
    val title: String,
    private var selectedColor: Int = R.color.color_333333,
    private var normalColor: Int = R.color.color_333333,
    private val selectedSize: Int = DensityUtils.dpToPx(context, 20f),
    private val normalSize: Int = DensityUtils.dpToPx(context, 17f),
    hasPadding: Boolean = false,
    private val endPadding: Int = DensityUtils.dpToPx(context, 15f)
) : CommonPagerTitleView(context) {

    companion object {
        private val EMPTY_STATE_SET = intArrayOf()
        private val SELECTED_STATES = intArrayOf(android.R.attr.state_selected)
    }

    /**
     * Inflated without attaching to this view; init then hands its root to setContentView.
     */
    private val mIndicatorBinding: TitleIndicatorBinding by lazy {
        TitleIndicatorBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Properties declared below this block (showIndicatorAnim, hideIndicatorAnim, animRunnable)
     * are still unset while it runs, so it must not call updateTitleStyle.
     */
    init {
        updateTextColor()
        mIndicatorBinding.titleTv.text = title
        setContentView(mIndicatorBinding.root)
        // Without hasPadding, endPadding becomes the right padding, 15dp by default.
        if (!hasPadding) {
            applyEndPadding()
        }
    }

    /**
     * Takes every argument except endPadding and fills it with the same 15dp default as the
     * primary constructor.
     */
    constructor(
        context: Context,
        title: String,
        selectedColor: Int,
        normalColor: Int,
        selectedSize: Int,
        normalSize: Int,
        hasPadding: Boolean
    ) : this(
        context,
        title,
        selectedColor,
        normalColor,
        selectedSize,
        normalSize,
        hasPadding,
        DensityUtils.dpToPx(context, 15f)
    )

    fun applyEndPadding() {
        // Replaces all four paddings, so left, top and bottom become 0.
        setPadding(0, 0, endPadding, 0)
    }

    private val showIndicatorAnim: () -> Unit = {
        mIndicatorBinding.indicatorAnim.visibility = VISIBLE
        mIndicatorBinding.indicatorAnim.playAnimation()
    }

    private val hideIndicatorAnim: () -> Unit = {
        mIndicatorBinding.indicatorAnim.visibility = GONE
        mIndicatorBinding.indicatorAnim.cancelAnimation()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // isSelected drives both the color state list and the branch taken in updateTitleStyle.
        isSelected = true
        updateTitleStyle()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        isSelected = false
        updateTitleStyle()
    }

    fun updateTitleStyle() {
        if (isSelected) {
            // The sizes are already in pixels from dpToPx, so COMPLEX_UNIT_PX keeps them from
            // being scaled a second time.
            mIndicatorBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize.toFloat())
            showIndicatorAnim()
        } else {
            mIndicatorBinding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize.toFloat())
            // Hiding waits for a later turn of the message queue, while showing happens at once.
            post {
                hideIndicatorAnim()
            }
        }
    }

    fun updateTextColor() {
        // The selected state must come first: the empty state set matches every state, so if it
        // came first it would always win.
        val states = arrayOf(SELECTED_STATES, EMPTY_STATE_SET)
        val colors = intArrayOf(
            ContextCompat.getColor(context, selectedColor),
            ContextCompat.getColor(context, normalColor)
        )
        mIndicatorBinding.titleTv.setTextColor(ColorStateList(states, colors))
    }

    /**
     * Shows the animation and moves the Lottie drawable to its last frame before resuming it, so
     * it resumes from the end instead of starting over.
     */
    private val animRunnable = Runnable {
        mIndicatorBinding.indicatorAnim.visibility = VISIBLE
        val drawable = mIndicatorBinding.indicatorAnim.drawable
        // Without a LottieDrawable the view is only made visible, with no frame change.
        if (drawable is LottieDrawable) {
            drawable.setFrame(drawable.maxFrame.toInt())
            drawable.resumeAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isSelected) {
            // Posted, so it runs only after attaching has finished.
            post(animRunnable)
        }
    }
}
