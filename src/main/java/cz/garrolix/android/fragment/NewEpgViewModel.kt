/*
 * Loads a day's EPG and the device playlists through Rx.subscribeSingle and hands the results to
 * observers as one-shot events. getEpgDayObject passes the channel-to-programs map to
 * GeneralUtil.saveEpg, posts the main bus event and then fires dayUpdate with the requested day.
 * updateEpgAdapter forwards the playlists through onUpdateEpg. Both subscriptions share one
 * CompositeDisposable that is cleared in onCleared.
 */
package cz.garrolix.android.fragment

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EpgRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.channel.DevicePlaylistData
import cz.garrolix.android.repository.channel.IpChannelRepository
import cz.garrolix.android.util.GeneralUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

@HiltViewModel
class NewEpgViewModel @Inject constructor(
    private val epgRepository: EpgRepository,
    val mainRxBus: MainRxBus,
    val channelRepository: ChannelRepository,
    private val ipChannelRepository: IpChannelRepository
) : ViewModel() {
    val dayUpdate = SingleLiveEvent.Data<DateTime>()
    @JvmField
    val onUpdateEpg = SingleLiveEvent.Data<DevicePlaylistData>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing pending subscriptions here keeps callbacks from reaching a cleared ViewModel.
        disposables.clear()
        super.onCleared()
    }

    fun getEpgDayObject(day: DateTime) {
        Rx.subscribeSingle(
            epgRepository.getDayEpg(day),
            { channelListMap: Map<String, List<Program>> ->
                GeneralUtil.saveEpg(channelListMap)
                // Posted only after saveEpg returns, so bus listeners run once the map has been
                // handed off.
                mainRxBus.epgParsedEvent.post()
                dayUpdate.call(day)
            },
            { throwable: Throwable ->
                Timber.w(throwable, "cannot get day epg")
            },
            disposables = disposables)
    }

    fun updateEpgAdapter() {
        Rx.subscribeSingle(
            ipChannelRepository.playlists,
            { m: DevicePlaylistData -> onUpdateEpg.call(m) },
            disposables = disposables)
    }

}
