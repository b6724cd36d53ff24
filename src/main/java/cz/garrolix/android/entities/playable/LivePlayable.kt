/*
 * Presents a channel's live stream as a BroadcastPlayable. Title and poster come from the
 * programme when one is known, falling back to the channel's. The description has no fallback.
 * Live playback can be neither paused nor sought.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import kotlinx.parcelize.Parcelize

/** The live stream of [channel]; [program] is the programme on it when it was chosen. */
@Parcelize
data class LivePlayable(
    override val channel: Channel,
    override val program: Program?
) : BroadcastPlayable {
    override val title: String? get() = program?.title ?: channel.title
    override val description: String? get() = program?.description
    override val poster: String? get() = program?.poster ?: channel.logoUrl
    /**
     * Applies the same rule as Channel.isAllowed: it accepts no lock or a PIN lock, and refuses
     * any other lock.
     */
    override val canBePlayed: Boolean get() = channel.locked == Channel.Locked.NONE || channel.locked == Channel.Locked.PIN
    override val canBePaused: Boolean get() = false
    override val canBeSeeked: Boolean get() = false
    override val isPinProtected: Boolean get() = channel.locked == Channel.Locked.PIN
}
