/*
 * Builds playable models for recordings, timeshift programs, live channels and VOD entries as
 * RxJava Singles, holding no state between calls. Recording and program loaders each come as a
 * pair: the id-based overload fetches the model from its repository, then hands it to the
 * model-based overload. That overload looks up the owning channel in PlaylistRepository and
 * transforms the channel Optional into the playable. VOD loading instead reads the full entry and
 * pairs it with one event.
 */
package cz.garrolix.androidtv.util

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.model.playable.VodPlayable
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.PvrRepository
import cz.garrolix.androidtv.repository.VodRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository

import io.reactivex.Single

import javax.inject.Inject

class PlayableLoader @Inject constructor(
        private val playlistRepository: PlaylistRepository,
        private val pvrRepository: PvrRepository,
        private val epgRepository: EpgRepository,
        private val vodRepository: VodRepository) {

    fun loadPvr(recordId: String): Single<Optional<PvrPlayable>> {
        return pvrRepository.getRecord(recordId).toSingle()
                .flatMap { loadPvr(it) }
    }

    fun loadPvr(record: Record): Single<Optional<PvrPlayable>> {
        return playlistRepository.getChannelOptionalById(record.channelId)
                .map { it.transform { _ -> PvrPlayable(it.get(), record) } }
    }

    fun loadTs(eventId: String): Single<Optional<TsPlayable>> {
        return epgRepository.getEvent(eventId)
                .flatMap { loadTs(it) }
    }

    fun loadTs(program: Program): Single<Optional<TsPlayable>> {
        return playlistRepository.getChannelOptionalById(program.channelId)
                .map { it.transform { _ -> TsPlayable(it.get(), program) } }
    }

    fun loadLive(channelId: String): Single<Optional<LivePlayable>> {
        return playlistRepository.getChannelOptionalById(channelId)
                .map { it.transform { _ -> LivePlayable(it.get()) } }
    }

    fun loadVodEvent(vodEntryId: Int): Single<Optional<VodPlayable>> {
        // The Int id is widened to Long for the repository.
        return vodRepository.getVodEntryFull(vodEntryId.toLong())
                .map {
                    // Only the first event is used; an entry with no events yields an Optional
                    // wrapping null rather than an error.
                    val event = it.events.firstOrNull()
                    return@map Optional(if (event != null) VodPlayable(it.vodEntry, event) else null)
                }
    }
}
