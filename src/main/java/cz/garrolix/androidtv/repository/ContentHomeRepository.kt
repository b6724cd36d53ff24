/*
 * Serves ContentHome data for each posterSize and whiteLogo pair. It tries the cached observable
 * first and otherwise falls back to an API request, which passes through RetryWithDelay, is
 * replayed with cache() and is stored under the same key.
 */
package cz.garrolix.androidtv.repository

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.RetryWithDelay
import cz.garrolix.androidapi.model.contenthome.ContentHome

import io.reactivex.Maybe
import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentHomeRepository @Inject constructor(): BaseRepository() {

    companion object {
        private const val CACHE_PREFIX_GET_CONTENT_HOME = "contentHome"
    }

    @Inject
    lateinit var api: ApiCalls

    /**
     * Null arguments are formatted as text: (null, null) gives contentHome_null_null, and (300,
     * true) gives contentHome_300_true.
     */
    private fun contentHomeCacheKey(posterSize: Int?, whiteLogo: Boolean?): String =
            "${CACHE_PREFIX_GET_CONTENT_HOME}_${posterSize}_$whiteLogo"

    private fun getContentHomeFromApi(posterSize: Int?, whiteLogo: Boolean?): Observable<ContentHome> {
        val observableContentHome = api.getContentHome(posterSize, whiteLogo)
                .retryWhen(RetryWithDelay(3, 1000))
                .cache()

        saveApiObservableToCache(contentHomeCacheKey(posterSize, whiteLogo), observableContentHome)

        return observableContentHome
    }

    @JvmOverloads
    fun getContentHome(posterSize: Int? = null, whiteLogo: Boolean? = null): Maybe<ContentHome> {
        // Both arguments are built before subscription, so getContentHomeFromApi and its cache
        // store run on every call. concat subscribes to the API observable only if the cached one
        // completes without an item.
        return Observable.concat(
                loadObservableFromCache(contentHomeCacheKey(posterSize, whiteLogo)),
                getContentHomeFromApi(posterSize, whiteLogo)
        )
                .firstElement()
    }
}
