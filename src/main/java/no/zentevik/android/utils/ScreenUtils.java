/*
 * Converts dp to pixels and back by scaling with the display density over the 160 dpi baseline.
 */
package no.zentevik.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public class ScreenUtils {

    /**
     * Rounds to the nearest whole pixel.
     */
    public static int convertDpToPixels(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The float cast keeps fractions: at 240 dpi the factor is 1.5, so 10 dp gives 15 px
        // rather than 10.
        return Math.round(dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
