/*
 * A linear rotation from 0° to 360° that pivots at half the view's width and height, so repeated
 * turns join at a constant speed.
 */
package lib.core.common;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * One even turn of a view about its centre (the caller sets duration and repeats).
 */
public class LoopRotateAnimation extends RotateAnimation {

    public LoopRotateAnimation() {
        super(0f, 360f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
        setInterpolator(new LinearInterpolator());
    }
}
