package cz.garrolix.android.util

/** The title a screen shows in the main toolbar. */
data class ToolbarTitle(val title: String)
