/*
 * Backs the EPG fragment by forwarding every query to EpgRepository with the TV type fixed. load
 * subscribes to the repository's window around a center time, then tells the view the data changed
 * and runs the caller's callback. After that, getData reads what the repository holds in memory.
 * The repository is injected from the application component during construction.
 */
package cz.garrolix.androidtv.epg

import android.content.Context
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.model.LoadingDirection
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import java.util.LinkedHashMap
import java.util.TreeSet
import javax.inject.Inject
import org.joda.time.DateTime

class EpgFragmentPresenter(context: Context, updatableView: EpgFragmentContract.UpdatableView) :
        BasePresenterImpl<EpgFragmentContract.UpdatableView>(updatableView), EpgFragmentContract.Presenter {

    @Inject
    lateinit var epgRepository: EpgRepository

    /**
     * Injection runs in init, so epgRepository is set by the time construction ends; reading it
     * before then would throw.
     */
    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun getMaxRange(): EpgRange {
        return epgRepository.maxRange
    }

    override fun getAvailableMemoryRangeFor(centerTime: DateTime): EpgRange? {
        return epgRepository.getAvailableMemoryRangeFor(EpgRepository.Type.TV, centerTime)
    }

    override fun load(centerTime: DateTime) {
        // The empty callback means only the view is notified.
        load(centerTime, {})
    }

    override fun load(centerTime: DateTime, onComplete:()->Unit) {
        subscribeSingle(
                epgRepository.getWindow(EpgRepository.Type.TV, centerTime),
                {
                    updatableView.onDataChanged(centerTime)
                    // Runs after the view has refreshed, so callers can act on the new data.
                    onComplete.invoke()
                })
    }

    override fun loadIfNeeded(centerTime: DateTime) {
        if (epgRepository.isLoadingNeeded(EpgRepository.Type.TV, centerTime)) {
            load(centerTime)
        }
    }

    override fun getData(centerTime: DateTime): LinkedHashMap<Channel, TreeSet<Program>> {
        return epgRepository.getProgramsInMemory(EpgRepository.Type.TV, centerTime)
    }

    override fun isLoadingNeeded(centerTime: DateTime): Boolean {
        return epgRepository.isLoadingNeeded(EpgRepository.Type.TV, centerTime)
    }

    override fun getNextMemorySegment(centerTime: DateTime, direction: LoadingDirection): EpgRange? {
        return epgRepository.getNextMemorySegment(EpgRepository.Type.TV, centerTime, direction)
    }

    /**
     * No setup or teardown is tied to subscription here.
     */
    override fun onSubscribe() {

    }

    override fun onUnsubscribe() {

    }

}
