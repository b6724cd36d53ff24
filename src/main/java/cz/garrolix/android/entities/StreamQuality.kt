package cz.garrolix.android.entities

/**
 * A stream quality the server offers: [key] is the value stored in the settings, [value] its label.
 */
data class StreamQuality(val key: String, val value: String)
