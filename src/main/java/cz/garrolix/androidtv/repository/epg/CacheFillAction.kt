/*
 * Resets the repository's database state map so it holds exactly the given ranges as CACHED.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import io.reactivex.functions.Action

class CacheFillAction(private val repository: EpgRepositoryImpl, private val ranges: List<EpgRange>) : Action {

    override fun run() {
        repository.databaseStates.clear()
        ranges.forEach { repository.databaseStates[it] = EpgRepositoryImpl.State.CACHED }
        // The flag is set last, so it is raised only after the map is filled.
        repository.isInitialized = true
    }
}
