/*
 * Converts dp to pixels for the current display.
 */
package app.common;

import android.content.Context;

/**
 * The project's one dp-to-pixel converter.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5, plus 0.5, so 28 after truncation.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
