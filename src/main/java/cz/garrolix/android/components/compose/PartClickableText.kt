/*
 * Renders the whole string as clickable text but reacts only to taps on one substring. That
 * substring's range is stored as a string annotation, and a tap calls onClick only when an
 * annotation is found at the tapped offset.
 */
package cz.garrolix.android.components.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import cz.garrolix.android.common.util.indexOfOrNull

@Composable
fun PartClickableText(
    modifier: Modifier,
    text: String,
    clickableText: String?,
    style: TextStyle,
    onClick: () -> Unit
) {

    // Keyed on text and clickableText, so the annotated string is rebuilt only when either one
    // changes.
    val annotatedString = remember(text, clickableText) {
        buildAnnotatedString {
            append(text)
            if (clickableText != null) {
                val start = text.indexOfOrNull(clickableText)
                // The end is exclusive: for "Accept terms" with "terms", start 7 plus length 5
                // gives end 12.
                val end = text.indexOfOrNull(clickableText)
                    ?.let { it + clickableText.length }
                // When either position is null, no annotation is added and every tap is ignored.
                if (start != null && end != null) {
                    addStringAnnotation("", clickableText, start, end)
                }
            }
        }
    }
    // Only clicks that land on the annotated part trigger the callback
    val onTextClick = { offset: Int ->
        if (annotatedString.getStringAnnotations(offset, offset).firstOrNull() != null) {
            onClick()
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onTextClick
    )
}
