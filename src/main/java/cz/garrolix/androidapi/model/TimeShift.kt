/*
 * Holds one timeshift playback window with its stream address and optional metadata, and reports
 * through PlayBase whether playback needs DRM. It writes itself into an Android Parcel by hand,
 * and CREATOR rebuilds it by reading the same values back in the same order, so a field added or
 * moved must change both sides together. eventEpg and streamType are each written after an int
 * flag: 1 when present, 0 when null.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * BASIC TIMESHIFT object
 */
data class TimeShift @JvmOverloads constructor(val startTime: DateTime, val endTime: DateTime, val duration: Int, val url: String,
                     var timedataUrl: String? = null,
                     var eventEpg: Program? = null,
                     var streamType: StreamType? = null,
                     var isDrm: Boolean = false)
    : PlayBase, Parcelable {

    override fun isPlayBaseWithDrm(): Boolean {
        return isDrm
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // DateTime values go in as Serializable and are cast back to DateTime when read.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeInt(duration)
        dest.writeString(url)
        dest.writeString(timedataUrl)
        // nullable values are prefixed with a presence flag
        if (eventEpg != null) {
            dest.writeInt(1)
            // Program writes its own fields here, so Program.CREATOR must read exactly what this
            // call writes.
            eventEpg!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (streamType != null) {
            dest.writeInt(1)
            // The type is stored by its name and looked up again with valueOf when read.
            dest.writeString(streamType!!.name)
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (isDrm) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeShift> = object : Parcelable.Creator<TimeShift> {
            override fun createFromParcel(source: Parcel): TimeShift {
                // Kotlin evaluates these named arguments in the order they are written, so this
                // order must match the write order.
                return TimeShift(
                        startTime = source.readSerializable() as DateTime,
                        endTime = source.readSerializable() as DateTime,
                        duration = source.readInt(),
                        url = source.readString()!!,
                        timedataUrl = source.readString(),
                        eventEpg = if (source.readInt() != 0) Program.CREATOR.createFromParcel(source) else null,
                        streamType = if (source.readInt() != 0) StreamType.valueOf(source.readString()!!) else null,
                        isDrm = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TimeShift?> {
                return arrayOfNulls(size)
            }
        }
    }
}
