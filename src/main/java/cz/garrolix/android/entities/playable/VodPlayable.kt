package cz.garrolix.android.entities.playable

import kotlinx.parcelize.Parcelize

/** A title of the video library; [canBePlayed] once the user has it. */
@Parcelize
data class VodPlayable(
    val entryId: Long,
    override val title: String?,
    override val description: String?,
    override val poster: String?,
    override val canBePlayed: Boolean
) : PlayableParcelable {
    override val canBePaused: Boolean get() = true
    override val canBeSeeked: Boolean get() = true
    override val isPinProtected: Boolean get() = false
    /** The names of the catalogues it is in (the detail's card). */
    val catalogNames: String? get() = null
}
