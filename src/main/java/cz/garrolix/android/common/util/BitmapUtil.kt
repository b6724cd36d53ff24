/*
 * Makes resized and contrast- or brightness-adjusted versions of bitmaps; the colour change paints
 * the source through a colour-matrix filter onto a new bitmap of the same size.
 */
package cz.garrolix.android.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import javax.inject.Inject

class BitmapUtil @Inject constructor() {

    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * [contrast] scales each colour channel around zero (1 keeps it), [brightness] is added to it
     * (0 keeps it, on the 0..255 scale).
     */
    fun changeBitmapContrastBrightness(bitmap: Bitmap, contrast: Float, brightness: Float): Bitmap {
        // Each colour channel becomes contrast times itself plus brightness, clamped to 0..255,
        // and alpha is kept: contrast 1.5 with brightness -20 turns 100 into 130 and 200 into 255.
        val matrix = ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, brightness,
            0f, contrast, 0f, 0f, brightness,
            0f, 0f, contrast, 0f, brightness,
            0f, 0f, 0f, 1f, 0f
        ))
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return result
    }
}
