/*
 * Turns a list of EPG ranges into a Completable that runs CacheFillAction when subscribed, marking
 * those ranges as cached in the repository.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import io.reactivex.Completable
import io.reactivex.functions.Function

class AssureInitializedMapper(private val repository: EpgRepositoryImpl) : Function<List<EpgRange>, Completable> {

    override fun apply(ranges: List<EpgRange>): Completable {
        return Completable.fromAction(CacheFillAction(repository, ranges))
    }
}
