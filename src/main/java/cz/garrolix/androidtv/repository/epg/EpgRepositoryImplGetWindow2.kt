package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Epg
import cz.garrolix.androidtv.model.Optional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

import org.joda.time.DateTime

import timber.log.Timber

// Builds the window from the mmr range; returns a blank EPG when the mmr is empty
internal class EpgRepositoryImplGetWindow2(
        private val repository: EpgRepositoryImpl,
        private val type: EpgRepository.Type,
        private val segmentRange: EpgRange,
        private val centerTime: DateTime
) : Function<Optional<EpgRange>, Single<Epg>> {
    override fun apply(mmrOptional: Optional<EpgRange>): Single<Epg> {
        return if (mmrOptional.isEmpty()) {
            // we couldn't receive anything from memory so return empty EPG
            Single.fromCallable {
                Timber.d("#epg #cache getWindow() is and mmr is empty, returning blank EPG")
                Epg()
            }
        } else {
            // we have something in mmr so we need to check for every segment in mmr
            // whether there is some data
            val mmrRange = mmrOptional.get()
            Timber.d("#epg #cache getWindow() mmr is not empty, getting window from memory")

            // go through every day and check whether we have those days in our DB
            // if not, download them
            // After all downloads are finished, construct range and return it
            repository.assureInitialized()
                    .andThen(Single.fromCallable {
                        // The flag is set inside fromCallable, so it changes only on subscription
                        // and after initialization has completed. It is cleared once every segment
                        // download has completed.
                        repository.isUpdatingWindow = true
                        segmentRange
                    })
                    .flatMapCompletable { range ->
                        val begin = range.getBegin(centerTime)
                        val end = range.getEnd(centerTime)
                        // All segment downloads run concurrently, and the window is built only
                        // after each one completes. The third argument tells the download whether
                        // the mmr already holds this segment's day.
                        Completable.mergeArray(
                                *segmentsInRange(begin, end)
                                        .map { segment -> repository.downloadEpgSegmentIfNeeded(segment, type, mmrRange[segment.dateMillis] != null, false) }
                                        .toTypedArray()
                        )
                    }
                    .doFinally { repository.isUpdatingWindow = false }
                    .andThen(Completable.fromCallable { repository.isUpdatingWindow = false })
                    .andThen(repository.constructRangeFromDatabase(type, mmrRange)
                            .map { range -> Epg.create(centerTime, range) })
        }
    }
}
