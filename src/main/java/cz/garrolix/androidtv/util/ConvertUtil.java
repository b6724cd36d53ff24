/*
 * Converts dp to whole pixels by screen density: 10 dp at 1.5 rounds to 15.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;

public class ConvertUtil {

    public static int convertDpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
