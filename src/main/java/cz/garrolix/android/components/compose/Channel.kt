/*
 * Draws a fixed-width channel card whose image area shows a cropped background, the channel poster
 * and a bottom progress strip, with a title underneath. Progress comes from the first event's
 * start and end compared with the current time the caller passes in, so the bar only moves when
 * that time argument changes. Clicks go to the caller's onClick through the Card, and the text
 * below is the event title when there is one.
 */
package cz.garrolix.android.components.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import cz.garrolix.android.R
import cz.garrolix.android.entities.content.Content

import theme.gray100
import theme.white

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Channel(
    item: Content,
    onClick: () -> Unit,
    currentTimeSeconds: Float
) {
    val cardWidth = 152.dp
    // The image area keeps a 3:2 ratio, so 152dp wide gives about 101.3dp tall.
    val cardHeight = (2f / 3f) * cardWidth
    // Only the first event node counts, and it is null when events, nodes or the list itself is
    // missing or empty.
    val event = item.events?.nodes?.firstOrNull()


    // Keyed on the time and both event bounds, so the stored fraction is recomputed whenever any
    // of them changes instead of keeping its first value.
    val progress = remember(currentTimeSeconds, event?.start, event?.end) {
        mutableFloatStateOf(
            getChannelItemProgress(
                event?.start?.toFloat(),
                event?.end?.toFloat(),
                currentTimeSeconds)
        )
    }

    // The event title wins over the channel title, and an empty string is used when both are null.
    val title = event?.title ?: item.title ?: ""

    Column(
        modifier = Modifier
            .width(cardWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight),
            shape = RoundedCornerShape(12.dp),
            onClick = onClick
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.channel_card_background),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
                // Sized to 60dp and centred by the Box over the full-size background image.
                GlideImage(
                    model = item.poster?.url,
                    contentDescription = "",
                    modifier = Modifier.size(60.dp)
                )

                // A 16dp strip at 70% alpha sits along the bottom edge of the image area and holds
                // the progress bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(gray100.copy(alpha = .7f))
                        .align(Alignment.BottomCenter),
                    contentAlignment = Alignment.TopStart
                ) {
                    // One number sets both the bar's height and its shadow elevation in dp.
                    val progressHeight = 4
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(progressHeight.dp)
                            .padding(horizontal = 12.dp)
                            .align(Alignment.Center)
                            .shadow(progressHeight.dp),
                        progress = { progress.floatValue },
                        color = colorResource(R.color.brand),
                        trackColor = white,
                        strokeCap = StrokeCap.Round,
                        )
                }
            }
        }
        ItemText(title)
    }

    }

/**
 * Returns the share of the event already elapsed, clamped to 0..1, and 0 if any argument is null;
 * for example, start 100, end 200 and current 150 give 50 / 100 = 0.5, while current 250 gives
 * 1.5, clamped to 1.
 */
private fun getChannelItemProgress(startTime: Float? ,endTime: Float?, currentTime: Float?):  Float {
    val res = if (startTime != null && endTime != null && currentTime != null) {
        val span = endTime - startTime

        val now = currentTime - startTime
        (now / span).coerceIn(0f..1f)
    } else 0f
    return res
}
