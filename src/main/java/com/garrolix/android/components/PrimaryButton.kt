package com.garrolix.android.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.gray200

/** The colour of a primary button's text and outline. */
enum class PrimaryButtonColor(val color: Color) {
    Secondary(gray200)
}

/** A primary button without a fill: its [text] and outline in [color]. */
@Composable
fun PrimaryButtonTransparent(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, color: PrimaryButtonColor) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(horizontal = 16.dp),
        border = BorderStroke(1.dp, color.color),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent, contentColor = color.color)
    ) {
        Text(text = text, fontSize = 16.sp)
    }
}
