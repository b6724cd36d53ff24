package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.vod.VodEntry
import kotlinx.parcelize.Parcelize

/** The event [eventId] of a title of the video library (the film or its trailer); [canBePlayed] once the user has it. */
@Parcelize
data class VodPlayable(
    val vodEntry: VodEntry,
    val eventId: Long,
    override val canBePlayed: Boolean
) : PlayableParcelable {
    override val title: String? get() = vodEntry.name
    override val description: String? get() = vodEntry.description
    override val poster: String? get() = vodEntry.poster
    override val canBePaused: Boolean get() = true
    override val canBeSeeked: Boolean get() = true
    override val isPinProtected: Boolean get() = false
    /** The names of the catalogues it is in (the detail's card). */
    val catalogNames: String? get() = null
}
