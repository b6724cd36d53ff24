/*
 * Describes a recording, identified by recordId, with its times, channel, rule and playback flags,
 * and moves it between Android components through a Parcel. Unset identity and time fields hold
 * the Dummy sentinels, and the has* methods test against them. writeToParcel and CREATOR must
 * write and read the fields in the same order, using the same int presence markers for the
 * nullable nested values; if one changes without the other, every later field is misread.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.parser.Dummy
import org.joda.time.DateTime

/**
 * Only recordId and the three times are val; the other fields can be changed after construction,
 * but equality and hashing depend on recordId alone.
 */
data class Record @JvmOverloads constructor(val recordId: String = Dummy.STRING, val startTime: DateTime = Dummy.DATETIME,
                  val endTime: DateTime = Dummy.DATETIME, val expires: DateTime = Dummy.DATETIME,
                  var title: String? = null, var timedataUrl: String? = null,
                  var duration: Int = 0, var eventDuration: Int = 0, var created: DateTime? = null,
                  var channelId: String? = null, var channelName: String? = null, var ruleId: String? = null,
                  var isEnabled: Boolean = false, var isCanProlong: Boolean = false, var eventProgram: Program? = null,
                  var drm: Boolean = false, var seriesTitle: String? = null,
                  var channelLocked: Channel.Locked? = Channel.Locked.NONE) : PlayBase, Parcelable {
    override fun isPlayBaseWithDrm(): Boolean {
        return drm
    }

    /**
     * True once recordId differs from the Dummy.STRING default, which means a real id was supplied
     * rather than left at the constructor default.
     */
    fun hasId(): Boolean {
        return recordId != Dummy.STRING
    }

    fun hasStartTime(): Boolean {
        return startTime != Dummy.DATETIME
    }

    fun hasEndTime(): Boolean {
        return endTime != Dummy.DATETIME
    }

    fun hasExpires(): Boolean {
        return expires != Dummy.DATETIME
    }

    override fun toString(): String {
        return "Record(recordId=$recordId, title=$title, timedataUrl=$timedataUrl, startTime=$startTime, " +
                "endTime=$endTime, duration=$duration, eventDuration=$eventDuration, created=$created, " +
                "channelId=$channelId, channelName=$channelName, ruleId=$ruleId, isEnabled=$isEnabled, " +
                "isCanProlong=$isCanProlong, expires=$expires, eventProgram=$eventProgram, hasDrm=$drm, " +
                "seriesTitle=$seriesTitle, channelLocked=$channelLocked)"
    }

    /**
     * Replaces the data-class equality, so two records with the same recordId are equal even when
     * their titles, times or flags differ. A subclass instance never equals a Record because
     * javaClass must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Record
        if (recordId != other.recordId) return false
        return true
    }

    /**
     * Uses only recordId so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return recordId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        // Joda DateTime is Serializable, so each time goes through Java serialization and comes
        // back with readSerializable in the same position.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(expires)
        dest.writeString(title)
        dest.writeString(timedataUrl)
        dest.writeInt(duration)
        dest.writeInt(eventDuration)
        dest.writeSerializable(created)
        dest.writeString(channelId)
        dest.writeString(channelName)
        dest.writeString(ruleId)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isCanProlong) 1 else 0)
        // A 1 marker followed by the nested program, or a lone 0, lets CREATOR tell null apart
        // from a present Program.
        if (eventProgram != null) {
            dest.writeInt(1)
            eventProgram?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (drm) 1 else 0)
        dest.writeString(seriesTitle)
        // The enum is stored by its name after a 1 marker; null is stored as a lone 0.
        if (channelLocked != null) {
            dest.writeInt(1)
            dest.writeString(channelLocked?.name)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = object : Parcelable.Creator<Record> {
            override fun createFromParcel(source: Parcel): Record {
                // recordId is never null on the write side, so the !! only fails on a malformed
                // parcel. A channelLocked name that matches no Channel.Locked constant makes
                // enumValueOf throw IllegalArgumentException.
                return Record(
                        recordId = source.readString()!!,
                        startTime = source.readSerializable() as DateTime,
                        endTime = source.readSerializable() as DateTime,
                        expires = source.readSerializable() as DateTime,
                        title = source.readString(),
                        timedataUrl = source.readString(),
                        duration = source.readInt(),
                        eventDuration = source.readInt(),
                        created = source.readSerializable() as DateTime?,
                        channelId = source.readString(),
                        channelName = source.readString(),
                        ruleId = source.readString(),
                        isEnabled = source.readInt() != 0,
                        isCanProlong = source.readInt() != 0,
                        eventProgram = if (source.readInt() != 0) Program.CREATOR.createFromParcel(source) as Program else null,
                        drm = source.readInt() != 0, seriesTitle=source.readString(),
                        channelLocked = if (source.readInt() != 0) enumValueOf<Channel.Locked>(source.readString()!!) else null)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }

}
