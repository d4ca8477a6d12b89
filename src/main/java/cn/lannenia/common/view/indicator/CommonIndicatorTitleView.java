/*
 * Bolds the selected pager title and, on top of the inherited colour transition, scales its text
 * size in step with the pager's enter and leave progress. onEnter and onLeave read normalTextSize
 * and selectedTextSize as pixels, and onDeselected reads normalTypeface, so these must be set
 * before paging starts. getContentLeft and getContentRight span only the drawn text, not the whole
 * view.
 */
package cn.lannenia.common.view.indicator;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommonIndicatorTitleView extends ColorTransitionPagerTitleView {
    /**
     * Read directly by onEnter and onLeave. If left at 0, they pass 0 to setTextSize.
     */
    public float normalTextSize;
    public Typeface normalTypeface;
    public float selectedTextSize;

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(this.normalTypeface);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    protected CommonIndicatorTitleView(Context context) {
        super(context);
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getPaddingLeft();
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        // The right edge is content left plus the glyph width of the current text, so right
        // padding and any gravity offset are ignored.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        return rect.width() + getContentLeft();
    }

    public void setNormalTypeface(Typeface typeface) {
        this.normalTypeface = typeface;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float normalSize = this.normalTextSize;
        // Linear blend toward the selected size: normal 14, selected 18 and enterPercent 0.5 give
        // 16. Both sizes are in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize + ((this.selectedTextSize - normalSize) * enterPercent));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float selectedSize = this.selectedTextSize;
        // This mirrors onEnter. With selected 18, normal 14 and leavePercent 0.25, the size is 18
        // - 4 * 0.25 = 17.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize - ((selectedSize - this.normalTextSize) * leavePercent));
    }
}
