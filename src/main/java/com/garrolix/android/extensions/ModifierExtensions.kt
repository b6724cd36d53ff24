/*
 * Adds a Modifier extension that makes an element clickable with the material ripple as its
 * indication, built inside composed so it may call remember.
 */
package com.garrolix.android.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with the material ripple. */
fun Modifier.clickableRipple(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered, so presses keep the same source across recompositions.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = rememberRipple(), onClick = onClick)
}
