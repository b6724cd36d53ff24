/*
 * Represents an EPG time interval with inclusive bounds. It tests membership, overlap and
 * adjacency, and computes its midpoint. Equality and hashing use the millisecond instants, while
 * ordering uses only the start.
 */
package cz.garrolix.androidtv.epg

import cz.garrolix.androidtv.util.extensions.isEqualOrAfter
import cz.garrolix.androidtv.util.extensions.isEqualOrBefore
import org.joda.time.DateTime

data class EpgRange(var start: DateTime, var end: DateTime) : Comparable<EpgRange> {
    init {
        // Checked only at construction, so later writes to start or end are not rechecked.
        require(!start.isAfter(end)) { "Start range can't be after end range ($this)" }
    }

    fun isInRange(dateTime: DateTime): Boolean {
        return dateTime.isEqualOrAfter(start) && dateTime.isEqualOrBefore(end)
    }

    /**
     * Because bounds are inclusive, touching endpoints count as overlap. The third test catches a
     * range that contains this one, e.g. this 10:00–12:00 against 9:00–13:00.
     */
    fun overlaps(range: EpgRange): Boolean {
        // Checks whether either endpoint of range lies inside this range, or this range starts inside range.
        return isInRange(range.start) || isInRange(range.end) || range.isInRange(start)
    }

    fun isAdjacentTo(range: EpgRange): Boolean {
        return start.isEqual(range.end) || end.isEqual(range.start)
    }

    val centerTime: DateTime get() {
        val startMillis = start.millis
        val endMillis = end.millis
        // Adds half the span to the start, so 10:00 to 11:00 gives 10:30.
        return DateTime(startMillis + (endMillis - startMillis) / 2)
    }

    /**
     * Ranges with equal starts but different ends compare as 0 even though equals returns false.
     */
    override fun compareTo(other: EpgRange): Int {
        val otherStart = other.start.getMillis()
        val start = start.getMillis()
        return if (start < otherStart) -1 else if (start == otherStart) 0 else 1
    }

    override fun toString(): String {
        return start.toString("d.M.Y HH:mm") + " - " + end.toString("d.M.Y HH:mm")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is EpgRange) return false
        // Comparing millis makes two DateTimes at the same instant equal even when their zones
        // differ.
        return start.getMillis() == o.start.getMillis() && end.getMillis() == o.end.getMillis()

    }

    override fun hashCode(): Int {
        var result = start.millis.hashCode()
        result = 31 * result + end.millis.hashCode()
        return result
    }
}
