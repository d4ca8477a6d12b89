/*
 * Gives a view a solid, rounded background drawn in code instead of taken from a resource.
 */
package app.common;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Backgrounds drawn in code.
 */
public final class ViewStyleUtil {

    private ViewStyleUtil() {
    }

    /**
     * A solid background of color with corners of radius dp.
     */
    public static void setRoundBackground(View view, float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius arrives in dp and is turned into pixels with the view's own context.
        drawable.setCornerRadius(DensityUtils.dpToPx(view.getContext(), radius));
        view.setBackground(drawable);
    }
}
