package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.Duration

/** A programme of [channel] from its time shift (a search result or a past programme of the EPG). */
@Parcelize
data class TsPlayable(
    override val channel: Channel,
    override val program: Program
) : BroadcastPlayable {
    override val startTime: DateTime get() = program.startTime
    override val duration: Duration get() = program.duration
    override val title: String? get() = program.title
    override val description: String? get() = program.description
    override val poster: String? get() = program.poster
    override val canBePlayed: Boolean get() = program.availability != Program.Availability.NONE
    /** On air now, by the phone's clock. */
    fun isContentLive(): Boolean = program.isLive(DateTime.now())

    /** The recorder may record the programme. */
    val canBeRecorded: Boolean get() = program.availability == Program.Availability.PVR_ALLOWED
    override val canBePaused: Boolean get() = true
    override val canBeSeeked: Boolean get() = true
    override val isPinProtected: Boolean get() = channel.locked == Channel.Locked.PIN
}
