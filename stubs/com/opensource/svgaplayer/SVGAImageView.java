/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView), a renderer no Maven registry
 * serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an SVGADrawable. Playing renders no frames: it posts the end of the animation, which
 * reaches the SVGACallback's onFinished. A tap on the view is a tap on the first click area of
 * the shown drawable and reaches the SVGAClickAreaListener with that key.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    /**
     * Only onFinished is ever sent in this stub; SVGAPlayer also reports each frame through onStep
     * and each loop through onRepeat.
     */
    private final Runnable finish = () -> {
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem, new SVGADynamicEntity()));
    }

    public void startAnimation() {
        removeCallbacks(finish);
        post(finish);
    }

    /** Goes to frame and, when andPlay is set, plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        // With andPlay false nothing changes in this stub, while SVGAPlayer shows that frame and
        // stays on it.
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }

    /** Stops and drops the shown animation. */
    public void clear() {
        stopAnimation();
        setImageDrawable(null);
    }

    public void setOnAnimKeyClickListener(SVGAClickAreaListener listener) {
        setOnClickListener(v -> {
            Drawable drawable = getDrawable();
            if (drawable instanceof SVGADrawable && !((SVGADrawable) drawable).dynamicItem.clickKeys.isEmpty()) {
                listener.onClick(((SVGADrawable) drawable).dynamicItem.clickKeys.get(0));
            }
        });
    }
}
