/*
 * Drives a drawer that lists one channel's programs for a single day, based on the current
 * broadcast playback. onPlaybackChanged or the next/previous day actions pick a BroadcastPlayable
 * and a day. onLoadDay then takes that day's programs from the cached program guide or fetches
 * them from EpgRepository, and onDayReceived or onMissingDay publishes the outcome through three
 * LiveData fields. Day stepping stays within the EPG edges from EpgEdgeInfo.
 */
package cz.garrolix.android.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.repository.EpgRepository
import cz.garrolix.android.util.GeneralUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.DateTime

@HiltViewModel
class ProgramsDrawerViewModel @Inject constructor(
        private val epgRepository: EpgRepository,
        val mediaController: MediaController,
        private val playableFactory: PlayableFactory,
        private val epgEdgeInfo: EpgEdgeInfo) : ViewModel() {

    /**
     * First is the playable the list belongs to; second holds one TsPlayable per program of the
     * shown day, and is empty when the day is missing.
     */
    val data = MutableLiveData<Pair<Playable?, List<TsPlayable>>>()
    /**
     * Optional.None after a failed load or in queue mode, which makes both day-button checks
     * return false.
     */
    val currentDay = MutableLiveData<Optional<DateTime>>()
    val isLoadingState = MutableLiveData(true)

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun changeToNextDay() {
        val playable = getCurrentPlayable()
        val livePlaybackNewDay = currentDay.value?.orNull?.plusDays(1)
        // Steps only while a broadcast is playing and the new day is on or before the right edge;
        // if currentDay is day D at midnight and the right edge falls within day D+1, moving to
        // D+1 passes but a further step to D+2 is ignored.
        if (playable != null && livePlaybackNewDay != null && livePlaybackNewDay.isEqualOrBefore(epgEdgeInfo.rightEdge)) {
            currentDay.value = livePlaybackNewDay.toOptional()
            onLoadDay(playable, livePlaybackNewDay)
        }
    }

    /**
     * Mirrors the edge check of changeToNextDay, without its playback condition.
     */
    fun isNextButtonVisible() =
            currentDay.value?.orNull?.plusDays(1)?.isEqualOrBefore(epgEdgeInfo.rightEdge) == true

    fun changeToPreviousDay() {
        val playable = getCurrentPlayable()
        val livePlaybackNewDay = currentDay.value?.orNull?.minusDays(1)

        if (playable != null && livePlaybackNewDay != null && livePlaybackNewDay.isEqualOrAfter(epgEdgeInfo.leftEdge)) {
            currentDay.value = livePlaybackNewDay.toOptional()
            onLoadDay(playable, livePlaybackNewDay)
        }
    }

    fun isPreviousButtonVisible() =
            currentDay.value?.orNull?.minusDays(1)?.isEqualOrAfter(epgEdgeInfo.leftEdge) == true

    fun onPlaybackChanged(usesQueue: Boolean, playableFromQueue: Playable? = null) {
        var playback = mediaController.playback

        // While an ad is playing, use the playback the ad interrupted
        if (playback is AdPlayback) {
            playback = mediaController.capturedPlaybackBeforeAd
        }

        val playable = playableFromQueue ?: playback?.playable
        // The day comes from the playback's own start time even when playableFromQueue replaces
        // the playable.
        val startDay = (playback?.playable as? BroadcastPlayable)?.startTime?.withTimeAtStartOfDay()

        // Queue mode loads no programs and publishes the playable with an empty list.
        if (usesQueue) {
            onMissingDay(usesQueue, playable)
        } else {
            // Without a BroadcastPlayable or a start day, nothing is published and the previous
            // state stays.
            val broadcastPlayable = playable as? BroadcastPlayable ?: return
            startDay ?: return
            onLoadDay(broadcastPlayable, startDay)
        }
    }

    /**
     * Returns null unless the current playback is a BroadcastPlayback, in which case the day-step
     * methods do nothing.
     */
    private fun getCurrentPlayable() = (mediaController.playback as? BroadcastPlayback)?.playable

    private fun onLoadDay(broadcastPlayable: BroadcastPlayable, startTime: DateTime) {
        // Disposing earlier subscriptions keeps a slower fetch for another day from overwriting
        // this one.
        disposables.clear()
        isLoadingState.value = true
        // A whole cached day is published at once; a partial day falls through to a fetch.
        if (ServerDataContainer.programGuide.hasWholeDayProgramsOnChannel(broadcastPlayable.channel, startTime)) {
            onDayReceived(broadcastPlayable, ServerDataContainer.programGuide.getDayProgramsOnChannel(broadcastPlayable.channel, startTime)
                    ?: listOf(), startTime)
        } else {
            Rx.subscribeSingle(epgRepository.getChannelDayEpg(broadcastPlayable.channel, startTime),
                    {
                        GeneralUtil.saveEpg(it)
                        // After saving, the programs are read back from the program guide rather
                        // than taken from the response directly.
                        onDayReceived(broadcastPlayable, ServerDataContainer.programGuide.getDayProgramsOnChannel(
                                broadcastPlayable.channel, startTime) ?: listOf(), startTime)
                    },
                    {
                        // A failed fetch clears the day and the list, hiding both day buttons.
                        onMissingDay(false, broadcastPlayable)
                    },
                    disposables = disposables)
        }
    }

    private fun onDayReceived(currentPlayable: BroadcastPlayable, data: List<Program>, startTime: DateTime) {
        // Set again here so the shown day matches the loaded list, including loads started from
        // onPlaybackChanged.
        currentDay.value = startTime.toOptional()
        val list = ArrayList<TsPlayable>(data.size)
        data.forEach {
            list.add(playableFactory.createTsPlayable(currentPlayable.channel, it))
        }
        this.data.value = (currentPlayable to list)
        isLoadingState.value = false
    }

    private fun onMissingDay(usesQueue: Boolean, currentPlayable: Playable?) {
        currentDay.value = Optional.None()
        data.value = ((if (usesQueue) currentPlayable else null) to listOf())
        isLoadingState.value = false
    }
}
