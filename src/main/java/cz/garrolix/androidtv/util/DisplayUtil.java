/*
 * Static helpers that set an activity's display density through DensityUtil and scale a value by
 * the current display density.
 */
package cz.garrolix.androidtv.util;

import android.app.Activity;
import android.content.Context;

import cz.garrolix.android.densityutil.DensityUtil;

/**
 * Functions related to display manipulation.
 */
public class DisplayUtil {
    public static final int DENSITY_ANDROID_BOX = 240;
    public static final int DENSITY_ANDROID_TV = 320;

    public static void setDisplayDensity(Activity activity, int density) {
        DensityUtil densityUtil = new DensityUtil();
        densityUtil.setDensity(activity, density);
    }

    public static int getDpPixelSize(Context context, int pixels) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 at density 1.5 gives 4.5 + 0.5, cast
        // to 5 rather than 4.
        return (int) (pixels * scale + 0.5);
    }
}
