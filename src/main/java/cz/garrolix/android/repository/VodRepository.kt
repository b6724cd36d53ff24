/*
 * Passes calls straight to the Api. Each method returns the Api's Rx call unchanged, with no
 * caching, so every subscription asks the server again.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/** The video library: a category's entries, an entry's detail, and the user's favourites. */
class VodRepository @Inject constructor(private val api: Api) {

    fun getCategoryEntries(categoryId: Long): Single<List<VodEntry>> = api.getVodEntries(categoryId)

    /**
     * Only the entry's id is sent, and the full detail comes back.
     */
    fun getEntryFull(entry: VodEntry): Single<VodEntryFull> = api.getVodEntry(entry.id)

    fun getStreamUrl(eventId: Long): Single<String> = api.getVodStreamUrl(eventId)

    fun addToFavorites(entryId: Long): Completable = api.addVodToFavorites(entryId)

    fun removeFromFavorites(entryId: Long): Completable = api.removeVodFromFavorites(entryId)
}
