/*
 * Subscription callback that logs one debug line when cache initialization starts; the disposable
 * itself is ignored.
 */
package cz.garrolix.androidtv.repository.epg

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

object CacheInitLogger : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("#cache Initializing cache...")
    }
}
