/*
 * Visibility and paint helpers for views; the JvmName fixes the class name Java callers use.
 */
@file:JvmName("ViewExtensionKt")

package cz.garrolix.android.common.extensions

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, while GONE in setVisibleOrGone frees it.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Draws through this paint half darkened (a shadowed view). */
fun Paint.setShadowFilter(): Paint = apply {
    // Black at alpha 128 of 255, drawn only over pixels already there, so transparent areas stay
    // clear.
    colorFilter = PorterDuffColorFilter(Color.argb(128, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
}
