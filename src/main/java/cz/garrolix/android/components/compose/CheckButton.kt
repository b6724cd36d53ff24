/*
 * Draws a full-width rounded button that shows whether something is checked. It has a tinted icon
 * panel at the start, a title and a status line in the middle, and a chevron at the end. The
 * gradient tint, the icon and the status text all read the single isChecked flag, so they always
 * agree. The caller owns both the state and the click handling.
 */
package cz.garrolix.android.components.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr

import theme.error400
import theme.gray100
import theme.gray300
import theme.gray600
import theme.gray800
import theme.success400

/**
 * Keeps no state of its own: onClick only reports the tap, and the caller must pass a new
 * isChecked for the look to change.
 */
@Composable
fun CheckButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    isChecked: Boolean,
    stringProvider: StringProvider
) {
    // Content padding is set only at the end, so the 64dp icon panel sits flush against the start
    // edge while the chevron keeps a 16dp gap. The fixed 58dp height is why each text line is
    // capped at one line.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(58.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = gray800
        ),
        contentPadding = PaddingValues(end = 16.dp)
    ) {
        Box(
            modifier = Modifier.width(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // Fades from the success or error color at 10% alpha into gray800, the button's own
            // container color, so the tint has no visible right edge.
            val brush = Brush.horizontalGradient(
                listOf(if (isChecked) success400.copy(alpha = 0.1f) else error400.copy(
                    alpha = 0.1f
                ), gray800)
            )
            // Declared before the icon inside the Box, so the icon is painted on top of this
            // gradient.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = brush)
            )
            // With a null contentDescription, the checked state reaches accessibility services
            // only through the status text.
            Image(
                painter = painterResource(if (isChecked) R.drawable.ic_granted_permission else R.drawable.ic_not_granted_permission),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
        // weight(1f) gives this column all the width left after the 64dp panel and the 24dp
        // chevron, so a long title is ellipsized rather than pushing the chevron out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = gray100,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringProvider.tr(if (isChecked) Translation.PERMISSION_ALLOWED else Translation.PERMISSION_NOT_ALLOWED),
                color = gray300,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // SrcAtop tints only the chevron's drawn pixels with gray600, leaving its transparent area
        // clear.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                gray600,
                blendMode = BlendMode.SrcAtop
            )
        )
    }
}
