/*
 * Loads drawables by resource ID from the injected Context via ContextCompat, so callers need no
 * Context; the result is nullable.
 */
package cz.garrolix.androidtv.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import dagger.Reusable

import javax.inject.Inject

@Reusable
class DrawableProvider @Inject constructor(
    private val context: Context
) {
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
