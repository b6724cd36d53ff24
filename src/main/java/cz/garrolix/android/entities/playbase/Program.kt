/*
 * Holds one mutable EPG entry, orders programmes by start time and writes itself to a parcel field
 * by field. A subclass rebuilds one by creating an empty instance and calling readFrom, which must
 * read in exactly the order writeToParcel writes.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * A programme of a channel's EPG. Programmes order by their start, so a channel's EPG is a sorted set.
 */
abstract class Program(
    var eventId: String = "",
    var channelId: String = "",
    var title: String? = null,
    var startTime: DateTime = DateTime(0),
    var endTime: DateTime = DateTime(0),
    var availability: Availability = Availability.NONE,
    var description: String? = null,
    var poster: String? = null
) : Parcelable, Comparable<Program> {

    enum class Availability { NONE, ORDER, TS, PVR, PVR_ALLOWED }

    val duration: Duration get() = Duration(startTime, endTime)

    /**
     * Two programmes starting at the same instant compare as 0 even when their ids differ, so a
     * sorted set keeps only one of them.
     */
    override fun compareTo(other: Program): Int = startTime.compareTo(other.startTime)

    /**
     * Equality needs both the same event id and the same start; hashCode uses only the id, which
     * stays consistent because equal programmes share an id.
     */
    override fun equals(other: Any?): Boolean = other is Program && other.eventId == eventId && other.startTime == startTime

    override fun hashCode(): Int = eventId.hashCode()

    override fun toString(): String = "$title ($channelId $startTime)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(channelId)
        parcel.writeString(title)
        parcel.writeLong(startTime.millis)
        parcel.writeLong(endTime.millis)
        parcel.writeString(availability.name)
        parcel.writeString(description)
        parcel.writeString(poster)
    }

    protected fun readFrom(parcel: Parcel): Program = apply {
        eventId = parcel.readString()!!
        channelId = parcel.readString()!!
        title = parcel.readString()
        startTime = DateTime(parcel.readLong())
        endTime = DateTime(parcel.readLong())
        availability = Availability.valueOf(parcel.readString()!!)
        description = parcel.readString()
        poster = parcel.readString()
    }
}
