/*
 * Finds a missing range to preload around the requested range's center, then clips it to the
 * requested bounds. It returns an empty Optional when nothing is missing or nothing is left after
 * clipping.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.util.extensions.isEqualOrAfter
import cz.garrolix.androidtv.util.extensions.isEqualOrBefore
import java.util.concurrent.Callable
import org.joda.time.DateTime

class MissingRangePreloadTask(
    private val requested: EpgRange,
    private val repository: EpgRepositoryImpl
) : Callable<Optional<EpgRange>> {

    override fun call(): Optional<EpgRange> {
        val mpr = repository.getMissingRangeIn(requested.centerTime, repository.databaseStates, true)
        // preload range has to be limited by start/end of requested range
        return if (mpr == null) {
            Optional(null)
        } else {
            // The start is clamped up to requested.start, and a start at or past requested.end
            // means there is no overlap.
            val newStart = when {
                mpr.start.isEqualOrBefore(requested.start) -> requested.start
                mpr.start.isEqualOrAfter(requested.end) -> null
                else -> mpr.start
            }

            // The end is clamped down to requested.end, and an end at or before requested.start
            // means there is no overlap.
            val newEnd = when {
                mpr.end.isEqualOrAfter(requested.end) -> requested.end
                mpr.end.isEqualOrBefore(requested.start) -> null
                else -> mpr.end
            }

            // Example: with requested 10:00–12:00, mpr 11:00–14:00 gives 11:00–12:00, while mpr
            // 12:00–13:00 gives a null start and so an empty result. A clip of zero length is also
            // empty.
            if (newStart != null && newEnd != null && !newStart.isEqual(newEnd)) {
                Optional(EpgRange(newStart, newEnd))
            } else {
                Optional(null)
            }
        }
    }
}
