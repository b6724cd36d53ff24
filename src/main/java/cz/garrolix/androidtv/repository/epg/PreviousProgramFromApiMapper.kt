/*
 * Converts the API library's Optional of a program into the app's own Optional, passing the
 * wrapped value through via component1.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Optional
import io.reactivex.functions.Function

object PreviousProgramFromApiMapper :
    Function<cz.garrolix.androidapi.util.Optional<Program>, Optional<Program>> {

    override fun apply(optional: cz.garrolix.androidapi.util.Optional<Program>): Optional<Program> {
        return Optional(optional.component1())
    }
}
