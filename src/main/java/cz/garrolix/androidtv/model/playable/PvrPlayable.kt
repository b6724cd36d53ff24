/*
 * Represents a recorded broadcast. Metadata comes from the record's event program, and the
 * record's own start and end times are used when the program lacks them. Playability, equality and
 * hashing depend on the record and on the current time from TimeInfo. The channel only feeds
 * display fields such as the fallback title.
 */
package cz.garrolix.androidtv.model.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidtv.util.extensions.isEqualOrBefore
import org.joda.time.DateTime

class PvrPlayable : BroadcastPlayable {

    override val channel: Channel

    val record: Record

    constructor(channel: Channel, record: Record) : super() {
        this.channel = channel
        this.record = record
    }

    override val program: Program?
        get() = record.eventProgram

    override val startTime: DateTime?
        get() = super.startTime ?: record.startTime

    override val endTime: DateTime?
        get() = super.endTime ?: record.endTime

    val expires: DateTime
        get() = record.expires

    /**
     * Playable from the moment the start time equals or passes now until the record expires;
     * startTime must be non-null from either the program or the record, or this throws.
     */
    override val canBePlayed: Boolean
        get() = startTime!!.isEqualOrBefore(timeInfo.now) && record.expires.isAfter(timeInfo.now)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PvrPlayable) return false
        return record == other.record
    }

    override fun hashCode(): Int {
        return record.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, channel then record, must match the read order in createFromParcel.
        dest.writeParcelable(channel, flags)
        dest.writeParcelable(record, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PvrPlayable> = object : Parcelable.Creator<PvrPlayable> {
            override fun createFromParcel(source: Parcel): PvrPlayable {
                return PvrPlayable(
                    source.readParcelable<Channel>(PvrPlayable::class.java.classLoader)!!,
                    source.readParcelable<Record>(PvrPlayable::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PvrPlayable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
