/*
 * A MagicIndicator background that draws a pill in the normal colour behind every title, then a
 * fill-colour pill on top. The fill slides between neighbouring titles as the pager scrolls. The
 * titles' rectangles come from onPositionDataProvide, and every callback funnels into
 * onPageScrolled to recompute mFillRect.
 */
package cn.lannenia.common.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Pills that wrap the titles: one in the normal colour behind every title, and one in the fill
 * colour that moves with the pager from title to title.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFillRect = new RectF();
    /**
     * One rectangle per title, supplied by the navigator. Until it arrives the list is empty,
     * mFillRect stays empty, and only a zero-size fill is drawn.
     */
    private List<Rect> mPositions = new ArrayList<>();
    private int mNormalColor;
    private int mFillColor;
    private int mCurrentIndex;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mNormalColor);
        for (Rect position : mPositions) {
            float radius = position.height() / 2f;
            canvas.drawRoundRect(position.left, position.top, position.right, position.bottom, radius, radius, mPaint);
        }
        mPaint.setColor(mFillColor);
        // Half the height gives the fill pill fully rounded ends.
        float radius = mFillRect.height() / 2;
        canvas.drawRoundRect(mFillRect.left, mFillRect.top, mFillRect.right, mFillRect.bottom, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Covers an index beyond the known titles, including the case where no positions have
        // arrived yet.
        if (position >= mPositions.size()) {
            return;
        }
        Rect current = mPositions.get(position);
        // On the last page, next is the same rectangle as current, so the fill does not move.
        Rect next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        // The left and right edges are interpolated; the top and bottom come from current.
        // Example: current 0–80, next 100–160, offset 0.5 gives 50–120.
        mFillRect.set(current.left + (next.left - current.left) * positionOffset, current.top,
                current.right + (next.right - current.right) * positionOffset, current.bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // Snaps the fill exactly onto the selected title.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        mPositions = positions;
        // Positions arrive after layout, so the fill is placed on the current title without
        // waiting for a scroll.
        onPageScrolled(mCurrentIndex, 0, 0);
    }
}
