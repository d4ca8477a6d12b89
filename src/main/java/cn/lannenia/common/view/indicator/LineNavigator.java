/*
 * A MagicIndicator navigator that draws one rounded line per page across the view's width,
 * separated by fixed gaps. onPageSelected moves the highlight. Touches map an x position to a line
 * index and report it to the listener. Setters redraw immediately, and mCurrentIndex starts at 0.
 */
package cn.lannenia.common.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of short lines, one per page, sharing the view's width; the current page's line has the
 * selected colour. Tapping a line reports its index.
 */
public class LineNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The 4 dp gap is converted to pixels once, when the view is built.
     */
    private final int mGap = UIUtil.dip2px(getContext(), 4);
    private int mLineCount;
    private int mStrokeWidth;
    private int mSelectedColor;
    private int mNormalColor;
    private int mCurrentIndex;
    private OnLineClickListener mLineClickListener;

    public interface OnLineClickListener {
        void onClick(int index);
    }

    public LineNavigator(Context context) {
        super(context);
    }

    public void setLineCount(int lineCount) {
        mLineCount = lineCount;
        invalidate();
    }

    /** The thickness of the lines; 0 lets them fill the view's height. */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        invalidate();
    }

    public void setLineClickListener(OnLineClickListener lineClickListener) {
        mLineClickListener = lineClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount <= 0) {
            return;
        }
        // With stroke 0, the thickness is the full height and top is 0, so each line fills the
        // view vertically.
        float thickness = mStrokeWidth > 0 ? mStrokeWidth : getHeight();
        float top = (getHeight() - thickness) / 2;
        // Example: width 100 px, 3 lines and a 12 px gap give (100 - 24) / 3 ≈ 25.33 px per line,
        // with lines starting at 0, 37.33 and 74.67.
        float lineWidth = (getWidth() - mGap * (mLineCount - 1)) / (float) mLineCount;
        for (int i = 0; i < mLineCount; i++) {
            float left = i * (lineWidth + mGap);
            mPaint.setColor(i == mCurrentIndex ? mSelectedColor : mNormalColor);
            // A radius of half the thickness gives each line fully round ends.
            canvas.drawRoundRect(left, top, left + lineWidth, top + thickness, thickness / 2, thickness / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, the event goes to the default handling, so taps are not consumed.
        if (mLineClickListener == null || mLineCount <= 0 || getWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The width is split into equal slices and the gaps are ignored. Example: x = 60 on
            // width 100 with 3 lines gives 180 / 100 = 1. The clamp keeps x at the right edge
            // within the last index.
            int index = (int) (event.getX() * mLineCount / getWidth());
            mLineClickListener.onClick(Math.max(0, Math.min(mLineCount - 1, index)));
        }
        // Returning true for every event, including DOWN, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scrolling does nothing, so the highlight jumps only when a page is selected.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }
}
