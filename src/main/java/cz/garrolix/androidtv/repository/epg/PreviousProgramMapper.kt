/*
 * Returns the last program in the set's order that starts strictly before fromWhen, or an empty
 * Optional if there is none.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Optional
import io.reactivex.functions.Function
import java.util.TreeSet
import org.joda.time.DateTime

class PreviousProgramMapper(private val fromWhen: DateTime) :
    Function<TreeSet<Program>, Optional<Program>> {

    override fun apply(programs: TreeSet<Program>): Optional<Program> {
        // findLast scans the whole set, and a program starting exactly at fromWhen is excluded.
        val previousProgram = programs.findLast { it.startTime.isBefore(fromWhen) }
        return if (previousProgram != null) Optional(previousProgram) else Optional.empty()
    }
}
