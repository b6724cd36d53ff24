package cz.garrolix.androidapi.util

import androidx.room.TypeConverter
import cz.garrolix.androidapi.parser.Dummy
import org.joda.time.DateTime

/**
 * Stores a [DateTime] as epoch milliseconds; a missing time is stored as [Dummy.DATETIME].
 */
class DateTimeRoomConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromDateTime(value: DateTime?): Long = (value ?: Dummy.DATETIME).millis

        @TypeConverter
        @JvmStatic
        fun toDateTime(value: Long): DateTime = DateTime(value)
    }
}
