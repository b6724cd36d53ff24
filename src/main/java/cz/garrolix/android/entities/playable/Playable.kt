package cz.garrolix.android.entities.playable

import android.os.Parcelable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import org.joda.time.Duration

/** Something the player can play: what it shows, and what the user may do with it. */
sealed interface Playable {
    val title: String?
    val description: String?
    val poster: String?
    /** The wide image of a row; the server's programmes and titles have none. */
    val backdrop: String? get() = null
    val canBePlayed: Boolean
    val canBePaused: Boolean
    val canBeSeeked: Boolean
    val isPinProtected: Boolean
    /** What the detail's card shows of it, where the playable knows it. */
    val year: String? get() = null
    val ratingAge: Int? get() = null
    val genresAsString: String? get() = null
    val duration: Duration? get() = null
    val rating: Double? get() = null
    /** Where its playback resumes. */
    val startPositionMs: Long get() = 0L
}

/** A playable that can be handed to a screen or a dialog in a parcel. */
sealed interface PlayableParcelable : Playable, Parcelable

/** A playable of a channel's broadcast: live, or a past programme from the time shift. */
interface BroadcastPlayable : PlayableParcelable {
    val channel: Channel
    val program: Program?
    /** The programme's times (null for a live stream whose programme is unknown). */
    val startTime: DateTime? get() = program?.startTime
    val endTime: DateTime? get() = program?.endTime
    val isRadio: Boolean get() = channel.type == Channel.ChannelType.RADIO
}
