/*
 * Callable that, when called, purges the repository's memory for one EPG type, passing along a
 * center time.
 */
package cz.garrolix.androidtv.repository.epg

import java.util.concurrent.Callable
import org.joda.time.DateTime

class PurgeMemoryTask(
    private val repository: EpgRepositoryImpl,
    private val type: EpgRepository.Type,
    private val centerTime: DateTime
) : Callable<Unit> {

    override fun call() {
        repository.purgeMemory(type, centerTime)
    }
}
