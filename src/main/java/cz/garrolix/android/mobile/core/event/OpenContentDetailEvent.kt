/*
 * Immutable event that carries only an eventId string.
 */
package cz.garrolix.android.mobile.core.event

class OpenContentDetailEvent(
    val eventId: String
)
