/*
 * Turns the programmes, channels, recordings and VOD entries that were loaded into the older
 * detail's model objects. Instances come from the assisted Factory, which takes the DetailContext,
 * while PlayableFactory and TimeInfo are injected. The context is read only when building a
 * broadcast movie, where a VOD context suppresses the live stream. Most playables come from
 * playableFactory, but the recording's PvrPlayable and the VOD episodes' playables are constructed
 * directly.
 */
package cz.garrolix.android.entities.eventdetail

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.entities.playable.VodPlayable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Builds the older detail's model of what the repository loaded, for a detail opened in [detailContext]. */
class DetailModelCreator @AssistedInject constructor(
    @Assisted private val detailContext: DetailContext,
    private val playableFactory: PlayableFactory,
    private val timeInfo: TimeInfo
) {
    /**
     * Dagger generates this interface's implementation. With assisted injection, create is how
     * callers obtain an instance with their context.
     */
    @AssistedFactory
    interface Factory {
        fun create(detailContext: DetailContext): DetailModelCreator
    }

    /** A programme; while it is on air (and the detail isn't a VOD's) its channel's live stream too. */
    fun createBroadcastMovieModel(program: Program, channel: Channel, record: Record?): DetailModel.OfMovie.Broadcast {
        // Example: a programme running 20:00–21:00 viewed at 20:30 in a BROADCAST_FROM_EPG detail
        // gets a live playable. At 21:00 it gets none, because isLive treats the end as exclusive,
        // and in a VOD detail it never gets one.
        val live = if (detailContext != DetailContext.VOD && program.isLive(timeInfo.now)) playableFactory.createLivePlayable(channel) else null
        return DetailModel.OfMovie.Broadcast(playableFactory.createTsPlayable(program, channel), live, record)
    }

    /** A broadcast series, opened on the season and episode of [currentProgram]. */
    fun createBroadcastSeriesModel(series: Series.Broadcast, currentProgram: Program): DetailModel.OfSeries.Broadcast {
        // Chooses the season containing the episode whose eventId matches currentProgram, or else
        // the first season. first() throws NoSuchElementException when the series has no seasons.
        val season = series.seasons.firstOrNull { s -> s.episodes.any { it.playable.program.eventId == currentProgram.eventId } } ?: series.seasons.first()
        // Searches for the episode again within the chosen season, so it is null when no season
        // matched.
        return DetailModel.OfSeries.Broadcast(series, season, season.episodes.firstOrNull { it.playable.program.eventId == currentProgram.eventId })
    }

    /**
     * Builds the PvrPlayable directly from the channel and the record.
     */
    fun createFallbackRecordModel(channel: Channel, record: Record): DetailModel.OfMovie.FallbackRecord =
        DetailModel.OfMovie.FallbackRecord(PvrPlayable(channel, record))

    /**
     * A new VOD model always starts outside the favourites; setInFavorites updates it afterwards.
     */
    fun createVodMovieModel(entry: VodEntryFull): DetailModel.OfMovie.Vod =
        DetailModel.OfMovie.Vod(playableFactory.createVodPlayable(entry), trailerOf(entry), false)

    /** A VOD series: its events are the episodes of one season, opened on [currentEpisode]. */
    fun createVodSeriesModel(entry: VodEntryFull, categoriesWithEntries: List<VodEntryFull.Event>, currentEpisode: VodEntryFull.Event?): DetailModel.OfSeries.Vod {
        // Numbers episodes from 1 in list order, so three events become episodes 1, 2 and 3. Every
        // episode shares the entry's accessible flag and carries its event's id.
        val episodes = categoriesWithEntries.mapIndexed { i, event -> Episode.Vod(VodPlayable(entry.vodEntry, event.id, entry.vodEntry.accessible), i + 1, null) }
        // One season only, keyed by the entry's id, with no title or number.
        val season = Season(entry.vodEntry.id, null, null, episodes)
        val series = Series.Vod(entry.vodEntry.name, entry.vodEntry.description, null, null, null, emptyList(), listOf(season))
        // When currentEpisode is null the match is against null, so no episode is current unless
        // one has a null eventId.
        return DetailModel.OfSeries.Vod(series, entry.vodEntry, season, episodes.firstOrNull { it.playable.eventId == currentEpisode?.id },
            trailerOf(entry), false)
    }

    /**
     * A trailer playable exists only when the entry has a trailerEvent; the models' hasTrailer
     * checks for it.
     */
    private fun trailerOf(entry: VodEntryFull): VodPlayable? =
        if (entry.vodEntry.trailerEvent != null) playableFactory.createVodTrailerPlayable(entry) else null
}
