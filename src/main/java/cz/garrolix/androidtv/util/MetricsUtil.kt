/*
 * Converts between dp and pixels by scaling with the display's densityDpi divided by the 160 dpi
 * default.
 */
package cz.garrolix.androidtv.util

import android.util.DisplayMetrics
import dagger.Reusable
import javax.inject.Inject

@Reusable
class MetricsUtil @Inject constructor(
        private val displayMetrics: DisplayMetrics
) {

    fun convertDpToPixel(dp: Float): Float {
        // For example, at 320 dpi the factor is 2, so 10 dp becomes 20 px.
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertDpToPixel(dp: Int) = convertDpToPixel(dp.toFloat())

    fun convertPixelsToDp(px: Float): Float {
        return px / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertPixelsToDp(px: Int) = convertPixelsToDp(px.toFloat())
}
