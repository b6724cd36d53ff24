package cz.garrolix.androidtv.database

import androidx.room.TypeConverter
import org.joda.time.DateTime

/**
 * SqLite has no date type: a [DateTime] is stored as its milliseconds.
 */
class TimeRoomConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun toDateTime(millis: Long?): DateTime? = millis?.let { DateTime(it) }

        @TypeConverter
        @JvmStatic
        fun fromDateTime(dateTime: DateTime?): Long? = dateTime?.millis
    }
}
