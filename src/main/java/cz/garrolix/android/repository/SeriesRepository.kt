package cz.garrolix.android.repository

import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Series
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import javax.inject.Inject

/** A broadcast series on the user's recorder: its rule (every coming episode) and its episodes' recordings. */
class SeriesRepository @Inject constructor(private val api: Api) {

    /** Creates the series' rule from its first episode; the episodes that get recorded are marked so. */
    fun record(series: Series.Broadcast): Completable {
        val episode = series.allEpisodes.firstOrNull() ?: return Completable.complete()
        return api.createRule(episode.playable.program.eventId).flatMapCompletable { ruleId ->
            series.ruleId = ruleId.toString()
            refresh(series)
        }
    }

    /** Deletes the rule and every recording of the series. */
    fun delete(series: Series.Broadcast): Completable {
        val ruleId = series.ruleId
        val records = series.allEpisodes.mapNotNull { it.record?.recordInfo?.id }
        val deleteRule = if (ruleId == null) Completable.complete() else api.deleteRule(ruleId, true)
        return deleteRule.andThen(Completable.concat(records.map { id -> api.deleteRecord(id).onErrorComplete() }))
            .andThen(Completable.fromAction { series.ruleId = null })
            .andThen(refresh(series))
    }

    /** Deletes the rule; what it recorded stays. */
    fun stopRecording(series: Series.Broadcast): Completable {
        val ruleId = series.ruleId ?: return Completable.complete()
        return api.deleteRule(ruleId, false).andThen(Completable.fromAction { series.ruleId = null })
    }

    fun prolong(series: Series.Broadcast): Completable =
        Completable.concat(series.allEpisodes.mapNotNull { it.record?.takeIf { r -> r.recordInfo.canProlong } }
            .map { api.prolongRecord(it.recordInfo.id) })
            .andThen(refresh(series))

    fun recordEpisode(episode: Episode.Broadcast): Completable =
        api.recordEvent(episode.playable.program.eventId).flatMap { api.getRecords() }
            .doOnSuccess { records -> episode.record = records.firstOrNull { it.program == episode.playable.program } }
            .ignoreElement()

    fun deleteEpisode(episode: Episode.Broadcast): Completable {
        val record = episode.record ?: return Completable.complete()
        return api.deleteRecord(record.recordInfo.id).andThen(Completable.fromAction { episode.record = null })
    }

    /** Marks each episode with its recording, as the recorder lists them now. */
    private fun refresh(series: Series.Broadcast): Completable = api.getRecords().doOnSuccess { records ->
        series.allEpisodes.forEach { episode -> episode.record = records.firstOrNull { it.program == episode.playable.program } }
    }.ignoreElement()
}
