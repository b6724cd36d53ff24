@file:JvmName("ViewExtensionKt")

package cz.garrolix.android.common.extensions

import android.view.View

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
