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
            // The start bound is inclusive and the end bound strict, so a program starting exactly at now matches.
            // Channels without a match are left out.
            programs.find { !it.startTime.isAfter(now) && it.endTime.isAfter(now) }?.also {
                map.put(ch, it)
            }
        }
        return map
    }
}
