/*
 * Picks one channel's program from a map of current programs and wraps it in a Single of Optional.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Optional
import io.reactivex.Single
import io.reactivex.functions.Function

class CurrentProgramMapper(private val channel: Channel) :
    Function<Map<Channel, Program>, Single<Optional<Program>>> {

    override fun apply(programs: Map<Channel, Program>): Single<Optional<Program>> {
        // A channel missing from the map yields null, which is wrapped as is.
        val program = programs[channel]
        return Single.just(Optional(program))
    }
}
