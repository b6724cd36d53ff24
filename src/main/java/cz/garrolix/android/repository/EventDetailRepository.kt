package cz.garrolix.android.repository

import android.graphics.drawable.Drawable
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.Duration
import javax.inject.Inject

/** What the older detail loads: a programme with its channel and recording, or a VOD title with its episodes. */
class EventDetailRepository @Inject constructor(
    private val api: Api,
    private val baseRepository: BaseRepository,
    private val channelRepository: ChannelRepository
) {
    sealed class LoadBroadcastResponse {
        abstract val channel: Channel
        /** The detail's images; the server's programmes have none. */
        open val backdrop: Drawable? get() = null
        open val poster: Drawable? get() = null

        class MovieResponse(val program: Program, override val channel: Channel, val record: Record?) : LoadBroadcastResponse()

        class SeriesResponse(val series: Series.Broadcast, val currentProgram: Program) : LoadBroadcastResponse() {
            override val channel: Channel get() = series.channel
        }
    }

    sealed class LoadVodResponse {
        abstract val vodEntryFull: VodEntryFull
        open val backdrop: Drawable? get() = null
        open val poster: Drawable? get() = null

        class Movie(override val vodEntryFull: VodEntryFull) : LoadVodResponse()

        /** A title of several events: its episodes, opened on the first. */
        class Series(override val vodEntryFull: VodEntryFull) : LoadVodResponse() {
            val categoriesWithEntries: List<VodEntryFull.Event> get() = vodEntryFull.events
            val currentEpisode: VodEntryFull.Event? get() = vodEntryFull.events.firstOrNull()
        }
    }

    /** The programme with its channel and its recording (the recorder's list is cached unless [useCache] is false). */
    fun loadEpgEvent(program: Program, useCache: Boolean, detailContext: DetailContext): Single<LoadBroadcastResponse> {
        if (!useCache) clearCachesSync()
        return channelRepository.getChannelById(program.channelId)
            .zipWith(baseRepository.cachedSingle(KEY_RECORDS, api.getRecords(), TTL)) { channel, records ->
                LoadBroadcastResponse.MovieResponse(program, channel, records.firstOrNull { it.program?.eventId == program.eventId })
            }
    }

    /** The title and its events, always fresh from the server. */
    fun loadVod(vodEntry: VodEntry, useCache: Boolean): Single<LoadVodResponse> {
        return api.getVodEntry(vodEntry.id).map { full ->
            if (full.events.size > 1) LoadVodResponse.Series(full) else LoadVodResponse.Movie(full)
        }
    }

    fun clearCachesSync() = baseRepository.clearKeys(KEY_RECORDS)

    fun addToFavorites(vodEntry: VodEntry): Completable = api.addVodToFavorites(vodEntry.id)

    fun removeFromFavorites(vodEntry: VodEntry): Completable = api.removeVodFromFavorites(vodEntry.id)

    companion object {
        private const val KEY_RECORDS = "event_detail_records"
        private val TTL = Duration.standardMinutes(1)
    }
}
