package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import cz.garrolix.androidapi.parser.Dummy
import cz.garrolix.androidapi.parser.FallbackEnum
import org.joda.time.DateTime

/**
 * An EPG event. Identity is [eventId]; the natural order is by [startTime], so a TreeSet holds
 * one program per start time. [duration] is in minutes.
 */
@Entity(tableName = "programs")
class Program @JvmOverloads constructor(
        @PrimaryKey @ColumnInfo(name = "event_id") var eventId: String = Dummy.STRING,
        @ColumnInfo(name = "channel_id") var channelId: String = Dummy.STRING,
        var title: String? = null,
        @ColumnInfo(name = "start_time") var startTime: DateTime = Dummy.DATETIME,
        @ColumnInfo(name = "end_time") var endTime: DateTime = Dummy.DATETIME,
        var availableTo: DateTime? = null,
        var duration: Int = 0,
        var availability: Availability = Availability.NONE,
        var description: String? = null,
        var mdbTitleId: Long? = null,
        var rule: String? = null,
        var poster: String? = null,
        var backdrop: String? = null,
        var recordId: String? = null,
        var score: Double? = null,
        var scorePercent: Int? = null,
        var genres: List<Genre> = ArrayList(),
        var seriesTitle: String? = null,
        var year: String? = null,
        var episode: String? = null,
        var season: Long? = null
) : Parcelable, Comparable<Program> {

    @Ignore
    @Transient
    var programType: ProgramType = ProgramType.REGULAR

    @FallbackEnum(name = "NONE")
    enum class Availability {
        @Json(name = "none") NONE,
        @Json(name = "order") ORDER,
        @Json(name = "pvr") PVR,
        @Json(name = "pvrAllowed") PVR_ALLOWED,
        @Json(name = "timeshift") TS
    }

    enum class ProgramType { REGULAR, MOCK }

    val genresStr: String
        get() = genres.joinToString(", ") { it.name }

    /**
     * Joda day of the week of the start, 1 (Monday) to 7.
     */
    val dayOfWeek: Int
        get() = startTime.dayOfWeek

    fun hasId(): Boolean = eventId != Dummy.STRING

    fun hasStartTime(): Boolean = startTime != Dummy.DATETIME

    fun hasEndTime(): Boolean = endTime != Dummy.DATETIME

    override fun compareTo(other: Program): Int = startTime.compareTo(other.startTime)

    override fun equals(other: Any?): Boolean =
            this === other || (other is Program && eventId == other.eventId)

    override fun hashCode(): Int = eventId.hashCode()

    override fun toString(): String = "Program(eventId=$eventId, channelId=$channelId, title=$title, " +
            "startTime=$startTime, endTime=$endTime, availability=$availability)"

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(channelId)
        dest.writeString(title)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(availableTo)
        dest.writeInt(duration)
        dest.writeString(availability.name)
        dest.writeString(description)
        dest.writeValue(mdbTitleId)
        dest.writeString(rule)
        dest.writeString(poster)
        dest.writeString(backdrop)
        dest.writeString(recordId)
        dest.writeValue(score)
        dest.writeValue(scorePercent)
        dest.writeTypedList(genres)
        dest.writeString(seriesTitle)
        dest.writeString(year)
        dest.writeString(episode)
        dest.writeValue(season)
        dest.writeString(programType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = object : Parcelable.Creator<Program> {
            override fun createFromParcel(source: Parcel): Program {
                val loader = Program::class.java.classLoader
                return Program(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readSerializable() as DateTime,
                        source.readSerializable() as DateTime,
                        source.readSerializable() as DateTime?,
                        source.readInt(),
                        Availability.valueOf(source.readString()!!),
                        source.readString(),
                        source.readValue(loader) as Long?,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readValue(loader) as Double?,
                        source.readValue(loader) as Int?,
                        source.createTypedArrayList(Genre.CREATOR)!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readValue(loader) as Long?
                ).apply { programType = ProgramType.valueOf(source.readString()!!) }
            }

            override fun newArray(size: Int): Array<Program?> = arrayOfNulls(size)
        }
    }
}
