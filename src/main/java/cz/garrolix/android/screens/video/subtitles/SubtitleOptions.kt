/*
 * Maps each subtitle choice to the value it applies: a colour int, a text size in sp, or a
 * position fraction that falls from TOP (0.8) to BOTTOM (0.08).
 */
package cz.garrolix.android.screens.video.subtitles

import android.graphics.Color

// The subtitle settings' choices, in the order of their entries (repository.translations.SettingsEntries).

enum class SubtitleTextColor(val color: Int) { BLACK(Color.BLACK), WHITE(Color.WHITE), YELLOW(Color.YELLOW) }

enum class SubtitleTextSize(val sizeSp: Float) { SMALL(14f), MEDIUM(18f), LARGE(24f) }

enum class SubtitleBackgroundColor(val color: Int) { TRANSPARENT(Color.TRANSPARENT), BLACK(Color.BLACK), WHITE(Color.WHITE) }

enum class SubtitlePosition(val fraction: Float) { TOP(0.8f), HIGHER(0.5f), LOWER(0.25f), BOTTOM(0.08f) }
