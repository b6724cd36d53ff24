package cz.garrolix.android.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EpgRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.vod.VodCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The main screen's state: the signed-in user with the services of the account, which decide the
 * drawer's tabs; the channels with the programmes on air; the VOD categories; EPG search results.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val api: Api,
    private val userRepository: UserRepository,
    private val channelRepository: ChannelRepository,
    private val epgRepository: EpgRepository,
    private val playableFactory: PlayableFactory,
    private val mainRxBus: MainRxBus,
    private val netInfo: NetInfo
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val handleUserInfo = MutableLiveData<UserInfo>()
    val channelsData = MutableLiveData<List<Channel>>()
    val tvPrograms = MutableLiveData<List<Channel>>()
    val radioPrograms = MutableLiveData<List<Channel>>()
    val voidCategoryListAdapterUpdate = MutableLiveData<List<VodCategory>>()
    val searchResult = MutableLiveData<List<TsPlayable>>()
    /** A call the server failed, to show. */
    val error = MutableLiveData<Throwable>()

    init {
        Rx.subscribeSingle(userRepository.getUserInfo(), onSuccess = {
            handleUserInfo.value = it
            if (it.services.isVodEnabled) updateVodCategories()
        }, onError = { error.value = it }, disposables = disposables)
    }

    /**
     * The playlist for the drawer's lists; then the programmes on air now go into the guide, and
     * the drawer is told that they are there (it asks for [getChannels]).
     */
    fun onPlaylistParsed() {
        Rx.subscribeSingle(channelRepository.getChannels(), onSuccess = { channels ->
            tvPrograms.value = channels
            radioPrograms.value = channels
            Rx.subscribeSingle(epgRepository.getCurrentWindowEpgMobile(DateTime.now()), onSuccess = { epg ->
                epg.forEach { (id, programs) -> ServerDataContainer.programGuide.addPrograms(id, programs) }
                mainRxBus.epgParsedEvent.post()
            }, onError = { error.value = it }, disposables = disposables)
        }, onError = { error.value = it }, disposables = disposables)
    }

    fun getChannels() {
        Rx.subscribeSingle(channelRepository.getChannels(), onSuccess = { channelsData.value = it },
            onError = { error.value = it }, disposables = disposables)
    }

    fun updateVodCategories() {
        Rx.subscribeSingle(api.getVodCategories(), onSuccess = { voidCategoryListAdapterUpdate.value = it },
            onError = { error.value = it }, disposables = disposables)
    }

    /** Programmes whose title holds [query], as time-shift playables of their channels. */
    fun searchEpg(query: String) {
        val found = Single.zip(epgRepository.searchEpg(query), channelRepository.getChannels()) { programs, channels ->
            val byId = channels.associateBy { it.id }
            programs.mapNotNull { p -> byId[p.channelId]?.let { playableFactory.createTsPlayable(p, it) } }
        }
        Rx.subscribeSingle(found, onSuccess = { searchResult.value = it }, onError = { error.value = it }, disposables = disposables)
    }

    fun isDisconnected(): Boolean = !netInfo.isConnected

    override fun onCleared() {
        disposables.clear()
    }

    /** The icon of the toolbar's navigation button on a screen. */
    enum class ToolbarNavigationButtonIcon { BACK_ARROW }

    /** What the toolbar's navigation button does on a screen. */
    enum class ToolbarNavigationButtonAction { GO_BACK }
}
