/*
 * Drives a TV or radio channel list for one repository type. initialLoad zips the live EPG window
 * with the channel list and gives the view rows plus the full program map. Scrolling later calls
 * loadIfNeeded or load to fetch other time windows. The starting time and row come from the
 * current playback only when it is a non-PVR broadcast on a channel of this list's type. play
 * turns a row into a live or timeshift playable posted on the playback bus.
 */
package cz.garrolix.androidtv.channel.newlist

import android.content.Context
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.app.Constants
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import cz.garrolix.androidtv.model.Epg
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.playback.PlaybackRxBus
import cz.garrolix.androidtv.playback.media.MediaComponent
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.TimeInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject

class ChannelListFragmentPresenter(private val type: EpgRepository.Type,
                                   context: Context,
                                   updatableView: ChannelListFragmentContract.UpdatableView)
    : BasePresenterImpl<ChannelListFragmentContract.UpdatableView>(updatableView), ChannelListFragmentContract.Presenter {

    @Inject
    lateinit var epgRepository: EpgRepository

    @Inject
    lateinit var mediaComponent: MediaComponent

    @Inject
    lateinit var playbackRxBus: PlaybackRxBus

    @Inject
    lateinit var playlistRepository: PlaylistRepository

    @Inject
    lateinit var timeInfo: TimeInfo

    init {
        // Fills the lateinit fields; none of them may be read before this runs, so it sits in
        // init.
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun onSubscribe() {
    }

    override fun onUnsubscribe() {
    }

    override fun getCurrentlyPlayingProgram(): Program? {

        // Only a matching non-PVR broadcast counts, so a recording or a channel of the other type
        // gives no initial program.
        if (!isCurrentPlaybackAndChannelValid()) {
            return null
        }

        return mediaComponent.currentPlayback?.program
    }

    override fun getInitialTime(): DateTime {
        val initialProgram = getCurrentlyPlayingProgram()
        // Centers the timeline on the playing program, or on the current time when none qualifies.
        return if (initialProgram != null) ProgramUtil.getCenterTime(initialProgram) else timeInfo.now
    }

    override fun getInitialChannelPosition(): Int {
        if (!isCurrentPlaybackAndChannelValid()) {
            return 0
        }

        val offset = when (type) {
            EpgRepository.Type.TV -> 0
            EpgRepository.Type.RADIO -> Constants.RADIO_CHANNELS_NUMBERING_OFFSET
        }

        // Channel numbers start at 1 and radio numbers are also shifted by the offset. TV channel
        // 5 maps to row 4, and radio channel offset+3 maps to row 2.
        return mediaComponent.getCurrentChannel().channelPosition - 1 - offset
    }

    private fun isCurrentPlaybackAndChannelValid(): Boolean {
        // The returns inside let leave the whole method. A missing playback or playable falls
        // through to false.
        return mediaComponent.currentPlayback?.playable?.let {
            if (it !is BroadcastPlayable) {
                return false
            }

            if (it is PvrPlayable) {
                return false
            }

            val channel = it.channel

            return when {
                channel.type === Channel.ChannelType.TV && type === EpgRepository.Type.TV -> true
                channel.type === Channel.ChannelType.RADIO && type === EpgRepository.Type.RADIO -> true
                else -> false
            }
        } ?: false
    }

    override fun play(model: ChannelProgram): Boolean {
        // Channels without access are refused before any playable is built.
        if (model.channel.locked == Channel.Locked.NO_ACCESS) {
            return false
        }

        val program = model.program
        val playable: Playable? = if (program != null) {
            if (ProgramUtil.isCurrentlyPlayingProgram(program, timeInfo.now)) {
                // A program airing now tunes the channel live.
                LivePlayable(model.channel)
            } else if (program.startTime.isBefore(timeInfo.now) && program.availability == Program.Availability.TS) {
                // A program that already started and is offered for timeshift plays from that
                // program.
                TsPlayable(model.channel, program)
            } else {
                // Any other program, such as a future one, yields nothing and play returns false.
                null
            }
        } else {
            // A row without a program simply tunes the channel live.
            LivePlayable(model.channel)
        }

        playable?.let { playbackRxBus.postPlay(it) }

        return playable != null
    }

    override fun initialLoad() {
        Timber.d("#cl Loading data")
        subscribeSingle(epgRepository.getLiveWindow(type).zipWith(getChannelsSingle(type), BiFunction { liveSegment: Epg, channels: List<Channel> ->
            Timber.d("#cl Data loaded")
            val channelProgramList = channels.map {
                // Each channel is paired with what the live window reports as airing on it.
                ChannelProgram(it, liveSegment.getCurrentProgramOnChannel(it))
            }.toList()

            Pair(channelProgramList, liveSegment.getProgramMap())
        }), {
            updatableView.onLoaded(it.first, it.second)
        })
    }

    override fun loadIfNeeded(centerTime: DateTime) {
        // The fetched window is not handed to the view here. The call only triggers a fetch when
        // the repository says this time is not yet covered.
        if (epgRepository.isLoadingNeeded(type, centerTime)) {
            subscribeSingle(epgRepository.getWindow(type, centerTime))
        }
    }

    override fun load(centerTime: DateTime, onStart: () -> Unit, onComplete: () -> Unit) {
        // onStart runs every time. onComplete follows at once when the window is already covered,
        // or after the fetch emits.
        onStart()

        if (epgRepository.isLoadingNeeded(type, centerTime)) {
            subscribeSingle(epgRepository.getWindow(type, centerTime), {
                onComplete()
            })
        } else {
            onComplete()
        }
    }

    private fun getChannelsSingle(type: EpgRepository.Type): Single<List<Channel>> = when (type) {
        // Picks the channel source matching this list's type and converts it to a Single so it can
        // be zipped.
        EpgRepository.Type.TV -> playlistRepository.getTvChannels()
        EpgRepository.Type.RADIO -> playlistRepository.getRadioChannels()
    }.toSingle()
}
