package cz.garrolix.android.seekbarpreview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import android.graphics.Bitmap

/**
 * Cuts one thumbnail (x, y, width, height) out of a sprite image and scales it to
 * outWidth x outHeight. A width or height of 0 takes the whole image.
 */
data class PreviewTransformation(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val outWidth: Int,
    val outHeight: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = if (width > 0 && height > 0) {
            Rect(x, y, minOf(x + width, toTransform.width), minOf(y + height, toTransform.height))
        } else {
            Rect(0, 0, toTransform.width, toTransform.height)
        }
        val result = pool.get(this.outWidth, this.outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(toTransform, source, Rect(0, 0, this.outWidth, this.outHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(toString().toByteArray(CHARSET))
    }
}
