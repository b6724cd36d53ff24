/*
 * Maps the stored subtitle preferences to rendering values, reading each preference as an index
 * into its enum's entries. Every property is re-read on each access, so changed preferences apply
 * without re-creating the object. Only a transparent background gets a black drop-shadow edge.
 */
package cz.garrolix.android.screens.video.subtitles

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.media.subtitles.SubtitleStyleable
import cz.garrolix.android.repository.preferences.Preferences
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@Reusable
internal class SubtitleStyleableImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val preferences: Preferences
) : SubtitleStyleable {

    /**
     * The stored value is an index into entries, so 0 picks the first color; it must stay within
     * the entries' range.
     */
    override val textColor get() = SubtitleTextColor.entries[preferences.subtitlesColor.toInt()].color
    override val textSize get() = SubtitleTextSize.entries[preferences.subtitlesTextSize.toInt()].sizeSp
    override val backgroundColor get() = SubtitleBackgroundColor.entries[preferences.subtitlesBackgroundColor.toInt()].color
    override val position get() = SubtitlePosition.entries[preferences.subtitlesPosition.toInt()].fraction
    // caption edge types: 2 = drop shadow, 0 = none
    override val fontEdgeType get() = if (isEdgeNeeded()) 2 else 0
    override val fontEdgeColor get() = if (isEdgeNeeded()) ContextCompat.getColor(appContext, R.color.black) else Color.TRANSPARENT
    override val offsetPadding get() = 0

    /**
     * Compares resolved colors, so any background choice that maps to the transparent color turns
     * on the edge.
     */
    private fun isEdgeNeeded() = backgroundColor == SubtitleBackgroundColor.TRANSPARENT.color
}
