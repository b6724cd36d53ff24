/*
 * Asks the repository for the missing range around the center time of mmr, using its current
 * database states, and wraps the result, which may be null, in Optional.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Optional
import java.util.concurrent.Callable
import timber.log.Timber

class MissingRangeDownloadTask(
    private val repository: EpgRepositoryImpl,
    private val mmr: EpgRange
) : Callable<Optional<EpgRange>> {

    override fun call(): Optional<EpgRange> {
        val mdr = repository.getMissingRangeIn(mmr.centerTime, repository.databaseStates)
        Timber.d("#epg #cache getWindow() getting mdr")
        return Optional(mdr)
    }
}
