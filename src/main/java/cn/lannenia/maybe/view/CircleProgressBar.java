/*
 * Draws a segmented progress ring inside the view bounds. Each setter stores its value and calls
 * invalidate, so every change redraws. onDraw splits 360 degrees into lineCount arcs starting at
 * the top, leaves a fixed gap between neighbours and colours the filled share differently.
 */
package cn.lannenia.maybe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of lineCount segments; the first progress * lineCount / max of them are filled.
 */
public class CircleProgressBar extends View {

    private static final float GAP_DEGREES = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int lineCount = 1;
    private int max = 1;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The ring is inset by half the stroke width so the stroke's outer edge stays inside the
        // view and isn't clipped.
        ring.set(half, half, getWidth() - half, getHeight() - half);
        float sweep = 360f / lineCount;
        // Integer division rounds down: lineCount 10, max 100 and progress 37 give 370 / 100 = 3
        // filled. A max of 0 or less fills none, and progress above max fills all.
        int filled = max > 0 ? progress * lineCount / max : 0;
        for (int i = 0; i < lineCount; i++) {
            paint.setColor(i < filled ? Color.parseColor("#E64340") : Color.parseColor("#F0D0D0"));
            // -90 starts at twelve o'clock; with lineCount 10 each slot spans 36 degrees and the
            // arc covers 30 of them, starting 3 degrees in.
            canvas.drawArc(ring, -90 + i * sweep + GAP_DEGREES / 2, sweep - GAP_DEGREES, false, paint);
        }
    }
}
