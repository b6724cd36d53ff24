/*
 * Callable that builds an EPG window for segmentRange from repository memory alone, on the path
 * where, by its log line, mmr is empty.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Epg
import java.util.concurrent.Callable
import timber.log.Timber

class WindowFromMemoryTask(
    private val repository: EpgRepositoryImpl,
    private val type: EpgRepository.Type,
    private val segmentRange: EpgRange
) : Callable<Epg> {

    override fun call(): Epg {
        Timber.d("#epg #cache getWindow() mmr is empty, getting window from memory")
        return repository.getWindowFromMemory(type, segmentRange)
    }
}
