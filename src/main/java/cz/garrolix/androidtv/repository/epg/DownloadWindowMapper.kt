/*
 * Decides whether a window download is needed: an empty missing range completes at once, and any
 * other range is handed to the repository's downloadWindow.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Optional
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import timber.log.Timber

class DownloadWindowMapper(
    private val repository: EpgRepositoryImpl
) : Function<Optional<EpgRange>, CompletableSource> {

    override fun apply(mdr: Optional<EpgRange>): CompletableSource {
        return if (mdr.isEmpty) {
            Timber.d("#epg #cache getWindow() mdr is empty")
            // Completing right away lets the downstream chain continue without starting a
            // download.
            Completable.complete()
        } else {
            repository.downloadWindow(mdr.get())
        }
    }
}
