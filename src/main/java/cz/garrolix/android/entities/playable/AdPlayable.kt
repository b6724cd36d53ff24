package cz.garrolix.android.entities.playable

/** An advertisement played before or within a playback, from the stream at [url]. The app's ad service is a stand-in that serves none. */
data class AdPlayable(val url: String) : Playable {
    override val title: String? get() = null
    override val description: String? get() = null
    override val poster: String? get() = null
    override val canBePlayed: Boolean get() = true
    override val canBePaused: Boolean get() = false
    override val canBeSeeked: Boolean get() = false
    override val isPinProtected: Boolean get() = false
}
