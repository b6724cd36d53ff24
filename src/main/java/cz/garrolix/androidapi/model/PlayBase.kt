package cz.garrolix.androidapi.model

/**
 * Something that can be played: a channel, a record or a time shift.
 */
interface PlayBase {
    fun isPlayBaseWithDrm(): Boolean
}
