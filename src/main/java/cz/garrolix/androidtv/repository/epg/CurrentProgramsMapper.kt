package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Epg
import io.reactivex.functions.Function
import org.joda.time.DateTime

class CurrentProgramsMapper(private val now: DateTime) : Function<Epg, Map<Channel, Program>> {

    override fun apply(epg: Epg): Map<Channel, Program> {
        val map = mutableMapOf<Channel, Program>()
        for ((ch, programs) in epg.programMap) {
            // Both bounds are strict, so a program starting or ending exactly at now is skipped.
            // Channels without a match are left out.
            programs.find { it.startTime.isBefore(now) && it.endTime.isAfter(now) }?.also {
                map.put(ch, it)
            }
        }
        return map
    }
}
