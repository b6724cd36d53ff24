/*
 * Presents a recorder's record as a broadcast playable. Its title, description and poster come
 * from the recorded programme, so all three are null when the record has none. Only channel and
 * record are parcelled; everything else is derived from them.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.RecordInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A recording of [channel] from the user's recorder. */
@Parcelize
data class PvrPlayable(override val channel: Channel, val record: Record) : BroadcastPlayable {
    @IgnoredOnParcel override val program: Program? get() = record.program
    val recordInfo: RecordInfo get() = record.recordInfo
    override val title: String? get() = program?.title
    override val description: String? get() = program?.description
    override val poster: String? get() = program?.poster
    /**
     * False until the recording's start time has passed, and false for a subscription-locked
     * channel; a PIN lock still allows play.
     */
    override val canBePlayed: Boolean get() = !recordInfo.startTime.isAfterNow && channel.locked != Channel.Locked.SUBSCRIPTION
    override val canBePaused: Boolean get() = true
    override val canBeSeeked: Boolean get() = true
    override val isPinProtected: Boolean get() = channel.locked == Channel.Locked.PIN
}
