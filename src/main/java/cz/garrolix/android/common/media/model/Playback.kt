package cz.garrolix.android.common.media.model

import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable

/** What the player plays: a [playable] from the stream at [url]. */
abstract class Playback {
    abstract val playable: Playable
    abstract val url: String

    /** The length of a playback with an end (null for a live stream). */
    open val durationMs: Long? get() = null
}

/** A playback of a channel's broadcast. */
abstract class BroadcastPlayback : Playback() {
    abstract override val playable: BroadcastPlayable
}

/** A channel's live stream. */
class LivePlayback(override val playable: LivePlayable, override val url: String) : BroadcastPlayback()

/** A programme from a channel's time shift. */
class TsPlayback(override val playable: TsPlayable, override val url: String) : BroadcastPlayback() {
    override val durationMs: Long get() = playable.duration.millis
}

/** An event of the video library (a film or a trailer). */
class VodPlayback(override val playable: VodPlayable, override val url: String) : Playback()

/** An advertisement that interrupts a playback. */
class AdPlayback(override val playable: AdPlayable, override val url: String) : Playback()
