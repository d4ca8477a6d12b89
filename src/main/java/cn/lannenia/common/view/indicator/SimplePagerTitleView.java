/*
 * A single-line, centred tab title with fixed side padding. It switches between two text colours
 * when the indicator selects or deselects its page. Partial scroll callbacks are ignored, so the
 * colour changes at once rather than blending.
 */
package cn.lannenia.common.view.indicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text tab title with the given horizontal padding, in the selected colour while its page is
 * current and the normal colour otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private final int mPadding;
    private int mSelectedColor;
    private int mNormalColor;

    public SimplePagerTitleView(Context context, int padding) {
        super(context);
        // Kept so that resetPadding can restore the same padding after other code changes it.
        mPadding = padding;
        setGravity(Gravity.CENTER);
        setSingleLine();
        resetPadding();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        // Applied at once because a title starts out unselected; the selected colour shows only at
        // the next onSelected call.
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    public void resetPadding() {
        setPadding(mPadding, 0, mPadding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
