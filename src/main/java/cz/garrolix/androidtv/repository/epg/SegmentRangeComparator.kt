/*
 * Orders EPG segments by comparing their ranges with EpgRange's own ordering.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.model.Epg

object SegmentRangeComparator : Comparator<Epg> {
    override fun compare(lhs: Epg, rhs: Epg): Int {
        return lhs.range.compareTo(rhs.range)
    }
}
