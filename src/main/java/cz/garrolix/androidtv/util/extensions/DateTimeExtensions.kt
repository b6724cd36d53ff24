/*
 * Joda-Time helpers for truncating, comparing and formatting times; isIn is inclusive at both
 * ends, while isToday excludes the next midnight.
 */
package cz.garrolix.androidtv.util.extensions

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * For example, 14:37:12.500 becomes 14:00:00.000.
 */
fun DateTime.hourFloor(): DateTime = this
        .minusMillis(this.millisOfSecond)
        .minusSeconds(this.secondOfMinute)
        .minusMinutes(this.minuteOfHour)

fun DateTime.isEqualOrAfter(dateTime: DateTime): Boolean = isEqual(dateTime) || isAfter(dateTime)

fun DateTime.isEqualOrBefore(dateTime: DateTime): Boolean = isEqual(dateTime) || isBefore(dateTime)

fun DateTime.withDaylightSaving(): DateTime {
    // Re-adds the wall-clock millis as elapsed time, so 10:00 on a day whose clocks jumped forward
    // an hour becomes 11:00.
    return withTimeAtStartOfDay().plusMillis(millisOfDay)
}

fun DateTime.isIn(start: DateTime, end: DateTime): Boolean {
    return isEqualOrAfter(start) && isEqualOrBefore(end)
}

fun DateTime.isToday(now: DateTime): Boolean {
    return isEqualOrAfter(now.withTimeAtStartOfDay()) &&
            isBefore(now.withTimeAtStartOfDay().plusDays(1))
}

fun Duration.printHoursAndMinutes(): String {
    // 90 minutes prints "1 h 30 m"; zero fields and their suffixes are skipped.
    return PeriodFormatterBuilder().appendDays().appendSuffix(" d ")
            .appendHours().appendSuffix(" h ")
            .appendMinutes().appendSuffix(" m")
            .toFormatter().print(toPeriod())
}
