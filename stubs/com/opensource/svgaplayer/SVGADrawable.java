/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADrawable), a renderer no Maven registry
 * serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

/** An animation with its dynamic content; this stand-in draws only the dynamic texts, stacked. */
public class SVGADrawable extends Drawable {

    final SVGADynamicEntity dynamicItem;

    /**
     * videoItem is dropped in this stub, while SVGAPlayer's drawable keeps it and draws its
     * frames.
     */
    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.dynamicItem = dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        for (StaticLayout text : dynamicItem.dynamicTexts.values()) {
            text.draw(canvas);
            canvas.translate(0, text.getHeight());
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
