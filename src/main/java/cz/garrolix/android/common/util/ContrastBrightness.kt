/*
 * Holds a contrast value and a brightness value together for bitmap adjustment.
 */
package cz.garrolix.android.common.util

data class ContrastBrightness(
    val contrast: Float,
    val brightness: Float
)
