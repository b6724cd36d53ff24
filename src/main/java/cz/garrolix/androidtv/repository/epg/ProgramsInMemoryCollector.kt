/*
 * Merges each channel's programs from an EPG segment into a shared map, creating an empty sorted
 * set for any channel not yet present.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Epg
import java.util.TreeSet
import timber.log.Timber

class ProgramsInMemoryCollector(private var map: LinkedHashMap<Channel, TreeSet<Program>>) :
    (Epg) -> Unit {

    override fun invoke(segment: Epg) {
        Timber.d("#epg #cache getProgramsInMemory -> collecting data from ${segment.range}")
        for ((ch, programs) in segment.programMap) {
            if (!map.containsKey(ch)) {
                map[ch] = sortedSetOf()
            }
            // sortedSetOf gives a TreeSet, so programs its ordering treats as equal are not added
            // twice when segments overlap.
            map[ch]?.addAll(programs)
        }
    }
}
