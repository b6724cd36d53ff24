package cz.garrolix.android.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenshotUtil @Inject constructor(
    private val bitmapUtil: BitmapUtil
) {
    /**
     * Creates a screenshot from passed View. Optionally creates a bitmap with changed brightness or contrast according to parameter.
     * Always resize the bitmap to the half of its size.
     * @param view source view to be screenshot taken
     * @param contrastBrightness resulting bitmap with changed brightness or contrast
     * @return resulting bitmap with applied changes.
     */
    suspend fun screenShot(view: View, contrastBrightness: ContrastBrightness? = null): Bitmap? = withContext(Dispatchers.Default) {
        // A view not yet laid out, with width or height 0, makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Only the draw switches to the main thread, which view drawing requires. Allocation and
        // scaling stay on Default.
        withContext(Dispatchers.Main) {
            view.draw(canvas)
        }
        // Integer division rounds down, so a 1081x721 view gives 540x360.
        val resizedBitmap = bitmapUtil.resizeBitmap(bitmap, view.width / 2, view.height / 2)
        if (contrastBrightness != null) {
            bitmapUtil.changeBitmapContrastBrightness(
                resizedBitmap,
                contrastBrightness.contrast,
                contrastBrightness.brightness
            )
        } else {
            resizedBitmap
        }
    }
}
