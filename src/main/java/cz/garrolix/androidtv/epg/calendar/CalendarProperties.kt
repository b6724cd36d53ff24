/*
 * Holds shared, mutable EPG calendar dates as one injected instance. All dates start null and must
 * be set before isActiveDay or firstPageCalendarDate runs, because both dereference them with !!.
 */
package cz.garrolix.androidtv.epg.calendar

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

/**
 * Kalendario parametry
 */
@Singleton
class CalendarProperties @Inject constructor() {
    companion object {
        const val CALENDAR_SIZE = 13
    }

    /** minimalni mozny datum */
    var minDay: DateTime? = null
    /** maximalni mozny datum */
    var maxDay: DateTime? = null
    /** Datum aktualne zobrazeneho dne */
    var currentEpgDay: DateTime? = null
    /** Dnesni den */
    var today: DateTime? = null
    /** Focused date */
    var focusedDate: DateTime? = null

    fun isActiveDay(time: DateTime) : Boolean {
        // Joda plus/minus with a long shift by one millisecond, so both minDay and maxDay
        // themselves count as active.
        return time.isBefore(maxDay!!.plus(1)) && time.isAfter(minDay!!.minus(1))
    }

    /** Datum prvni strany kalendare */
    private val mFirstPageCalendarDate: Calendar = DateUtils.getCalendar()

    /**
     * Returns the same Calendar object on every call, reset to midnight of the first day of
     * today's month.
     */
    val firstPageCalendarDate: Calendar get() {
        val date = today!!.withDayOfMonth(1).withTimeAtStartOfDay()
        mFirstPageCalendarDate.timeInMillis = date.millis
        return mFirstPageCalendarDate
    }
}
