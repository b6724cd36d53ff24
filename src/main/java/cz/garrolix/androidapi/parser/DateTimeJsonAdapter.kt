/*
 * Converts Joda DateTime values to and from text for Moshi, using the two default-locale
 * SimpleDateFormat fields in both directions. Dummy.DATETIME maps to JSON null: writing it yields
 * null, and reading null yields it.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter for parsing Joda DateTime
 */
class DateTimeJsonAdapter {

    private val defaultDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val onlyDateDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @ToJson
    fun toJson(value: DateTime): String? {
        if (value.isEqual(Dummy.DATETIME)) {
            return null
        } else {
            return defaultDateFormat.format(value.toDate())
        }
    }

    @FromJson
    fun fromJson(value: String?): DateTime {
        if (value == null) {
            return Dummy.DATETIME
        }
        // order by more likeable format to less one
        try {
            // The date-and-time pattern is tried first. A date-only string fails it and falls
            // through to the date-only pattern, and a ParseException is raised only when both
            // fail.
            return DateTime(defaultDateFormat.parse(value))
        } catch (ignored: ParseException) {
        }
        try {
            return DateTime(onlyDateDateFormat.parse(value))
        } catch (ignored: ParseException) {
        }
        throw ParseException("Invalid date format", 0)
    }
}
