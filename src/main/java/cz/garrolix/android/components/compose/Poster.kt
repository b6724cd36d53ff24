/*
 * Renders a content poster tile: a cropped image at a 2:3 aspect ratio, a dimming overlay when the
 * item is not available, an optional progress bar, and a one-line caption below it. Poster works
 * out the height and the availability state, then places the image, AvailabilityOverlay and
 * PosterProgress in one Box, so each later child is drawn over the earlier ones. ItemText draws
 * the caption under that Box. The availability state comes from ShadowOverlayUtils and is cached
 * against item.availability.
 */
package cz.garrolix.android.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.garrolix.android.extensions.clickableRipple

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.detail.AvailabilityState
import cz.garrolix.android.screens.detail.ShadowOverlayUtils

import theme.gray100
import theme.gray300
import theme.gray600
import theme.gray950
import theme.gray975

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Poster(
    item: Content,
    onClick: (content: Content) -> Unit,
    width: Dp,
    shadowOverlayUtils: ShadowOverlayUtils,
    stringProvider: StringProvider,
    crossFade: Boolean = false,
    progress: Float? = null,
) {
    // The height is always 1.5 times the width. For example, a width of 100.dp gives a height of
    // 150.dp, which is a 2:3 poster.
    val height = width * 1.5f
    // This result is recomputed only when item.availability changes. If other fields of item
    // change but availability stays the same, the cached state is reused, and a different
    // shadowOverlayUtils instance does not trigger a recompute either.
    val showShadowOverlay = remember(item.availability) {
        shadowOverlayUtils.setupShadowOverlayCompose(item)
    }

    Column(
        modifier = Modifier.width(width),
    ) {
        Box {
            // The model is null when the item has no poster. Only the image handles clicks, so the
            // caption below it is not clickable.
            GlideImage(
                model = item.poster?.url,
                contentDescription = "",
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .clip(RoundedCornerShape(12.dp))
                    .clickableRipple {
                        onClick(item)
                    },
                contentScale = ContentScale.Crop,
                transition = if (crossFade) CrossFade else null,
            )

            // Any state other than Available draws the overlay. AvailableIn shows its time, and
            // every other state shows the not-available text.
            if (showShadowOverlay !is AvailabilityState.Available) {
                AvailabilityOverlay(width, height, showShadowOverlay, stringProvider)
            }

            // When progress is null, no bar is drawn. A value of 0f still draws the strip with an
            // empty track.
            progress?.let {
                PosterProgress(progress = it)
            }
        }
        // The caption uses epgTitle first, then title, and falls back to an empty string when both
        // are null.
        var text = item.epgTitle ?: item.title ?: ""
        ItemText(text = text)
    }
}

@Composable
private fun AvailabilityOverlay(
    width: Dp,
    height: Dp,
    showShadowOverlay: AvailabilityState,
    stringProvider: StringProvider,
    ) {
    val textModifier = Modifier.padding(horizontal = 8.dp)
    // This is cached per state. For AvailableIn it is the state's time; for any other state it is
    // the NOT_AVAILABLE translation. stringProvider is not a key, so swapping it does not refresh
    // this text.
    val text = remember(showShadowOverlay) {
        if (showShadowOverlay is AvailabilityState.AvailableIn) showShadowOverlay.time
        else stringProvider.tr(Translation.NOT_AVAILABLE)
    }
    // The overlay matches the image size and darkens it with gray975 at 60% alpha.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(gray975.copy(alpha = 0.6f))
    ) {
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only AvailableIn adds this lighter label line above the bold time.
            if (showShadowOverlay is AvailabilityState.AvailableIn) {
                Text(
                    text = stringProvider.tr(Translation.AVAILABLE_IN),
                    modifier = textModifier,
                    color = gray100,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }


            Text(
                text = text,
                modifier = textModifier,
                color = gray100,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        }
    }
}

@Composable
private fun BoxScope.PosterProgress(progress: Float) {
    // Keying on progress rebuilds the state whenever the value changes, so the lambda below reads
    // the current fraction when drawing.
    val progressValue = remember(progress) { mutableFloatStateOf(progress) }
    // The BoxScope receiver makes align available. It pins a 16.dp translucent strip to the bottom
    // of the poster Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(gray950.copy(alpha = 0.7f))
            .align(Alignment.BottomCenter),
    ) {
        // The padding comes after height, so the 4.dp bar is inset 8.dp on each side of the
        // full-width strip and centred within it.
        LinearProgressIndicator(
            progress = { progressValue.floatValue },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .padding(horizontal = 8.dp)
                .align(Alignment.Center),
            color = colorResource(R.color.brand),
            trackColor = gray600,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun ItemText(text: String) {
    // Text is cut to one line with an ellipsis. Its style also carries a gradient brush that runs
    // from gray300, listed twice, to transparent.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, start = 4.dp),
        color = gray300,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            brush = Brush.linearGradient(
                listOf(
                    gray300,
                    gray300,
                    Color.Transparent
                )
            )
        )
    )
}
