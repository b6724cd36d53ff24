/*
 * Loads the channel grid for a TV or radio list, chosen by the subclass through repositoryType.
 * loadChannels fetches the EPG live window first, then the matching channel list, and sends the
 * view one ChannelCard per channel with its current program, either added or updated. When the
 * stream completes, the view learns which channel is playing live or in timeshift.
 * isLoadingChannels blocks overlapping loads and is cleared on completion, error and unsubscribe;
 * the injected repositories and media component must be set before loadChannels runs.
 */
package cz.garrolix.androidtv.channel.grid

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.model.ChannelCard
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.playback.media.MediaComponent
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository

import io.reactivex.Maybe
import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

abstract class ChannelFragmentPresenter(updatableView: ChannelFragmentContract.UpdatableView) : BasePresenterImpl<ChannelFragmentContract.UpdatableView>(updatableView), ChannelFragmentContract.Presenter {

    @Inject
    lateinit var epgRepository: EpgRepository
    @Inject
    lateinit var playlistRepository: PlaylistRepository
    @Inject
    lateinit var mediaComponent: MediaComponent
    private var isLoadingChannels: Boolean = false

    protected abstract val repositoryType: EpgRepository.Type

    override fun onSubscribe() {

    }

    /**
     * Only a live or timeshift broadcast playback yields an id; anything else, including no
     * playback, gives null.
     */
    private fun getSelectedChannelId(): String? {
        val currentPlayback = mediaComponent.currentPlayback
        return if (currentPlayback != null &&
                currentPlayback.isLiveOrTimeshift &&
                currentPlayback.playable is BroadcastPlayable)
            (currentPlayback.playable as BroadcastPlayable).channel?.id
        else
            null
    }

    /**
     * Any type other than TV or RADIO gives an empty list, so the load emits no cards but still
     * completes.
     */
    private val channels: Maybe<List<Channel>>
        get() {
            if (repositoryType === EpgRepository.Type.TV) {
                return playlistRepository.tvChannels
            }
            else if (repositoryType === EpgRepository.Type.RADIO) {
                return playlistRepository.radioChannels
            }
            return Maybe.empty()
        }

    override fun onUnsubscribe() {
        // Clears the guard so a load cut short by unsubscribing does not block every later
        // loadChannels call.
        isLoadingChannels = false
    }

    /**
     * Loads channels and their current programs for the channel list.
     * @param isUpdate - if true, existing data are refreshed
     */
    override fun loadChannels(isUpdate: Boolean) {
        Timber.d("loadChannels : isLoadingChannels = $isLoadingChannels")
        // A call during a running load is dropped, even an update request, not queued.
        if (isLoadingChannels) {
            return
        }

        Timber.d("loading channels")
        isLoadingChannels = true
        val observable = epgRepository.getLiveWindow(repositoryType)
                .flatMapObservable { epg ->
                    channels
                            .toObservable()
                            .flatMap { Observable.fromIterable(it) }
                            .map { channel -> ChannelCard(channel, epg.getCurrentProgramOnChannel(channel)) }
                }
        subscribeObservable(observable,
                { channelCard -> if (isUpdate) updatableView.updateChannelCard(channelCard) else updatableView.addChannelCard(channelCard) },
                {
                    Timber.d("onComplete")
                    updatableView.onDataLoadingFinished(getSelectedChannelId(), isUpdate)
                    isLoadingChannels = false
                },
                { error ->
                    isLoadingChannels = false
                    handleErrorClearCache(error)
                })
    }

}
