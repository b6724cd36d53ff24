/*
 * Extracts the sorted set of programs for one channel from an EPG window, leaving the lookup to
 * Epg.getProgramsOnChannel.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Epg
import io.reactivex.functions.Function
import java.util.TreeSet

class LocalEpgWindowMapper(private val channel: Channel) : Function<Epg, TreeSet<Program>> {

    override fun apply(epg: Epg): TreeSet<Program> {
        return epg.getProgramsOnChannel(channel)
    }
}
