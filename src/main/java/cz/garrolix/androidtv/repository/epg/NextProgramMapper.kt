/*
 * Returns the first program in the set's order that starts at or after fromWhen, or an empty
 * Optional if there is none.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.util.extensions.isEqualOrAfter
import io.reactivex.functions.Function
import java.util.TreeSet
import org.joda.time.DateTime

class NextProgramMapper(private val fromWhen: DateTime) : Function<TreeSet<Program>, Optional<Program>> {

    override fun apply(programs: TreeSet<Program>): Optional<Program> {
        // A program that starts exactly at fromWhen counts as the next one.
        val nextProgram = programs.find { it.startTime.isEqualOrAfter(fromWhen) }
        return if (nextProgram != null) Optional(nextProgram) else Optional.empty()
    }
}
