/*
 * Fades a view from transparent to opaque by setting alpha straight from the interpolated time.
 */
package app.core.common;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fades a view in: its alpha goes from 0 to 1 over the animation's duration.
 */
public class FadeInAnimation extends Animation {

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With a linear interpolator, alpha is 0.5 halfway through the duration.
        t.setAlpha(interpolatedTime);
    }
}
