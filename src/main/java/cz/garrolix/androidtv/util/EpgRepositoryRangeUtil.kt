package cz.garrolix.androidtv.util

import cz.garrolix.androidtv.app.Constants
import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl.DataLocation
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl.State
import cz.garrolix.androidtv.util.extensions.hourFloor
import org.joda.time.DateTime
import timber.log.Timber
import java.util.TreeMap

/**
 * maxRange starts as a zero-length range at DateTime(0), so prepareRange clamps everything to that
 * instant until updateMaxRange is called.
 */
class EpgRepositoryRangeUtil(
        var maxRange: EpgRange = EpgRange(DateTime(0), DateTime(0))
) {

    /**
     * Updates available min and max range
     */
    fun updateMaxRange(now: DateTime) {
        // The window runs from midnight 7 days before to midnight 7 days after now's day, e.g. now
        // 10th 15:30 gives 3rd 00:00 to 17th 00:00.
        val day = now.withTimeAtStartOfDay()
        val min = day.withTimeAtStartOfDay().minusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS)
        val max = day.withTimeAtStartOfDay().plusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS)
        maxRange = EpgRange(min, max)
    }

    /**
     * Prepares range first checking if its in boundaries, then making them hour based
     */
    fun prepareRange(startTime: DateTime, endTime: DateTime) =
            prepareRange(EpgRange(startTime, endTime))

    /**
     * Prepares range the same as [prepareRange] does, but both start and
     * end of the range are the centerTime date
     */
    fun prepareRangeAsKey(centerTime: DateTime) =
            prepareRange(centerTime, centerTime)

    /**
     * Mutates and returns the passed range. It clamps to maxRange first, then floors both ends to
     * the hour, e.g. 10:45–13:20 becomes 10:00–13:00. A span inside one hour ends with start equal
     * to end.
     */
    fun prepareRange(range: EpgRange): EpgRange {
        Timber.d("#epg #cache Prepare cache BEFORE > $range")
        if (range.start.isBefore(maxRange.start)) {
            range.start = maxRange.start
        }
        if (range.end.isAfter(maxRange.end)) {
            range.end = maxRange.end
        }
        range.start = range.start.hourFloor()
        range.end = range.end.hourFloor()
        Timber.d("#epg #cache Prepare cache AFTER > $range")
        return range
    }

    /**
     * Generates range for new segment
     */
    fun getSegmentRange(dateTime: DateTime) =
            prepareRange(dateTime.minusMinutes(720), dateTime.plusMinutes(720))

    /**
     * Finds the data available for passed time, joining adjacent ranges of the map
     */
    fun getAvailableRangeFor(dateTime: DateTime, map: TreeMap<EpgRange, *>): EpgRange? {
        var startInstant: DateTime? = null
        var endInstant: DateTime? = null

        if (maxRange.isInRange(dateTime)) {
            val dateTimeRange = EpgRange(dateTime, dateTime)
            // The lookup follows the map's key ordering with a zero-length range at dateTime. The
            // result is null when dateTime is outside maxRange, no key is at or below it, or the
            // floor key does not contain it.
            val floorKey = map.floorKey(dateTimeRange)
            if (floorKey == null) {
                // Nothing in cache is before dateTime
            } else if (!floorKey.isInRange(dateTime)) {
                // dateTime isnt in the floor range, meaning not in cache
                return null
            } else {
                // Extend floorKey backwards using adjacent ranges
                var tmpKey: EpgRange = floorKey
                while (true) {
                    val lowerKey = map.lowerKey(tmpKey)
                    // Only keys that touch exactly, where end equals start, are joined. A gap or
                    // overlap stops the walk.
                    if (lowerKey != null && lowerKey.end.isEqual(tmpKey.start)) {
                        tmpKey = lowerKey
                    } else {
                        break
                    }
                }
                startInstant = tmpKey.start

                // Restart from the floor key, because tmpKey was moved back by the backward walk.
                tmpKey = map.floorKey(dateTimeRange)

                // Extend floorKey forwards using adjacent ranges
                while (true) {
                    val higherKey = map.higherKey(tmpKey)
                    if (higherKey != null && higherKey.start.isEqual(tmpKey.end)) {
                        tmpKey = higherKey
                    } else {
                        break
                    }
                }
                endInstant = tmpKey.end
            }

        }

        if (startInstant != null && endInstant != null) {
            return EpgRange(startInstant, endInstant)
        }
        return null
    }

    /**
     * Returns the next range to request around dateTime, or null when nothing needs loading. With
     * onlyCached, ranges in states other than CACHED count as missing.
     */
    internal fun getMissingRangeIn(dateTime: DateTime, location: DataLocation, statesMap: TreeMap<EpgRange, State>, onlyCached: Boolean = false): EpgRange? {
        // Filtered into a new map, so the caller's statesMap is left unchanged.
        val statesToUseMap = if (onlyCached) {
            TreeMap<EpgRange, State>().apply {
                for ((key, value) in statesMap) {
                    if (value == State.CACHED) put(key, value)
                }
            }
        } else statesMap

        Timber.d("#epg #cache $location Asking for range ${dateTime.toString("d.M. HH:mm")}")

        // If statesMap is empty we return to ask for range with full window
        if (statesToUseMap.isEmpty()) {
            Timber.d("#epg #cache $location Generated range is ${prepareRange(dateTime.minusHours(12), dateTime.plusHours(12))}")
            // With no known ranges, the full 24-hour window around dateTime is requested, clamped
            // and floored.
            return prepareRange(dateTime.minusHours(12), dateTime.plusHours(12))
        }

        // maxBoundary is the lower end of the target window: hour floor minus 12 hours, never
        // before maxRange.start. minBoundary below is the upper end.
        var maxBoundary = dateTime.hourFloor().minusMinutes(720)
        if (maxBoundary.isBefore(maxRange.start)) {
            maxBoundary = maxRange.start
        }

        var minBoundary = dateTime.hourFloor().plusMinutes(720)
        if (minBoundary.isAfter(maxRange.end)) {
            minBoundary = maxRange.end
        }

        val dateTimeRange = EpgRange(dateTime, dateTime)

        var startInstant: DateTime? = null
        var endInstant: DateTime? = null

        val dateTimeAvailableRange = getAvailableRangeFor(dateTime, statesToUseMap)
        Timber.d("#epg #cache $location available data is ${dateTimeAvailableRange} Total cache state is $statesToUseMap")
        if (dateTimeAvailableRange == null) {
            // dateTime isnt in any range already loaded/loading
            startInstant = statesToUseMap.lowerKey(dateTimeRange)?.end ?: maxBoundary
            // This fills the gap between the neighbouring keys, capped to the target window. For
            // 14:20 with the previous key ending 10:00 and the next starting 18:00, the result is
            // 10:00–18:00.
            startInstant = if (startInstant != null && startInstant.isBefore(maxBoundary)) {
                maxBoundary
            } else {
                startInstant
            }

            endInstant = statesToUseMap.higherKey(dateTimeRange)?.start ?: minBoundary
            endInstant = if (endInstant != null && endInstant.isAfter(minBoundary)) {
                minBoundary
            } else {
                endInstant
            }
        } else {
            // dateTime is already in loading/cached range
            val dateTimeFloorKey = statesToUseMap.floorKey(dateTimeRange) ?: return null

            // Backward extension is tried first. Forward runs only when the available range
            // already reaches maxBoundary. If both boundaries are reached, start and end stay null
            // and null is returned.
            if (dateTimeAvailableRange.start.isAfter(maxBoundary)) {
                // Floor range isnt reaching target, extend backwards
                var firstKey: EpgRange = dateTimeFloorKey
                while (firstKey.start.isAfter(dateTimeAvailableRange.start)) {
                    firstKey = statesToUseMap.lowerKey(firstKey) ?: break
                }
                val dateTimeFloorKeyLowered = firstKey.start.minusMinutes(720)
                val lowerKey = statesToUseMap.lowerKey(firstKey)
                startInstant = if (lowerKey != null && lowerKey.end.isAfter(dateTimeFloorKeyLowered)) {
                    // There is an already loaded range in overlap
                    lowerKey.end
                } else {
                    // The extension is 12 hours before the joined span's start, cut short where the
                    // lower key ends inside that span.
                    dateTimeFloorKeyLowered
                }
                endInstant = firstKey.start
            } else if (dateTimeAvailableRange.end.isBefore(minBoundary)) {
                // Ceiling range isnt reaching target, extend forward
                startInstant = dateTimeFloorKey.end
                // The extension runs 12 hours from the floor key's end, cut at the next key's
                // start if that comes sooner.
                endInstant = dateTimeFloorKey.end.plusMinutes(720)

                val higherKey = statesToUseMap.higherKey(dateTimeFloorKey)
                if (higherKey != null && higherKey.start.isBefore(endInstant)) {
                    endInstant = higherKey.start
                }
            }
        }

        Timber.d("#epg #cache $location generated range ${startInstant?.toString("d.M. HH:mm")} - ${endInstant?.toString("d.M. HH:mm")}")

        var prepared: EpgRange? = null
        if (startInstant != null && endInstant != null && startInstant.isBefore(endInstant)) {
            prepared = prepareRange(EpgRange(startInstant, endInstant))
            // Null when the raw span is empty or the prepared range is already a key in the map.
            if (startInstant.isEqual(endInstant)
                    || statesToUseMap.containsKey(prepared)) {
                prepared = null
            }
        }

        return prepared
    }

}
