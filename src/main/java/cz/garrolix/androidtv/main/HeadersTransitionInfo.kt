/*
 * Mutable pair of a visibility flag and a left margin value.
 */
package cz.garrolix.androidtv.main

data class HeadersTransitionInfo(
        var isVisible: Boolean,
        var marginLeft: Int
)
