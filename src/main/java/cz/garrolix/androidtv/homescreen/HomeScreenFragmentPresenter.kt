/*
 * Presenter for the home screen that loads a continue-watching item, favorite channels and
 * recommendation rows, and passes each result to the view. Dependencies are injected in the
 * initializer and then handed to the base class through addRepository. The load method starts the
 * three loads and counts them down in remainingTasks, so the view hears onDataLoadingFinished
 * after each has succeeded or failed. A saved continue-watching entry is turned into a Playable
 * through a fallback chain from recording to time-shift to live channel. Recommendations are
 * joined with a map of TV channels keyed by id.
 */
package cz.garrolix.androidtv.homescreen

import android.content.Context

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.recommendation.RecommendationItem
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.continuewatching.ContinueWatchingInfo
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager
import cz.garrolix.androidtv.homescreen.recommended.RecommendationCategory
import cz.garrolix.androidtv.homescreen.recommended.RecommendationWrapper
import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.playback.Playback
import cz.garrolix.androidtv.playback.PlaybackRxBus
import cz.garrolix.androidtv.repository.ContentHomeRepository
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.PvrRepository
import cz.garrolix.androidtv.repository.RecommendationRepository
import cz.garrolix.androidtv.repository.VodRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PlayableLoader
import cz.garrolix.androidtv.util.TimeInfo

import io.reactivex.Single

import javax.inject.Inject

class HomeScreenFragmentPresenter(context: Context, updatableView: HomeScreenFragmentContract.UpdatableView)
    : BasePresenterImpl<HomeScreenFragmentContract.UpdatableView>(
        updatableView), HomeScreenFragmentContract.Presenter {

    /**
     * These lateinit fields are set only by the inject call in the initializer, so reading any of
     * them before that call throws.
     */
    @Inject lateinit var contentHomeRepository: ContentHomeRepository
    @Inject lateinit var continueWatchingManager: ContinueWatchingManager
    @Inject lateinit var epgRepository: EpgRepository
    @Inject lateinit var playableLoader: PlayableLoader
    @Inject lateinit var playbackRxBus: PlaybackRxBus
    @Inject lateinit var playlistRepository: PlaylistRepository
    @Inject lateinit var pvrRepository: PvrRepository
    @Inject lateinit var recommendationRepository: RecommendationRepository
    @Inject lateinit var timeInfo: TimeInfo
    @Inject lateinit var vodRepository: VodRepository


    /**
     * Number of loads still running; load sets it to 3, and each success or error callback lowers
     * it through taskCompleted.
     */
    private var remainingTasks: Int = 0


    init {
        // Injection must run before the addRepository calls, because those calls read the lateinit
        // repositories.
        ComponentUtil.getApplicationComponent(context).inject(this)
        addRepository(playlistRepository)
        addRepository(pvrRepository)
        addRepository(vodRepository)
        addRepository(contentHomeRepository)
        addRepository(recommendationRepository)
    }


    override fun onSubscribe() {}

    override fun onUnsubscribe() {}


    /**
     * Prefix decrement, so with 3 tasks the view is told only on the third call, when the counter
     * goes 3 to 2 to 1 to 0.
     */
    private fun taskCompleted() {
        if (--remainingTasks == 0) {
            updatableView.onDataLoadingFinished()
        }
    }

    override fun load() {
        // 3 tasks: continue watching + favorite channels + recommendations
        remainingTasks = 3

        // continue watching
        subscribeSingle(
                loadContinueWatching(continueWatchingManager.load()),
                {
                    // An empty Optional means there is nothing to resume; the task still counts as
                    // finished below.
                    if (!it.isEmpty) {
                        updatableView.showContinueWatching(it.get())
                    }

                    taskCompleted()
                },
                {
                    // error
                    taskCompleted()
                }
        )

        // favorite channels
        loadFavoriteChannels(false)

        // recommendations
        subscribeSingle(
                loadRecommendations(),
                {
                    updatableView.showRecommendedContent(it)
                    taskCompleted()
                },
                {
                    // error
                    taskCompleted()
                }
        )
    }

    /**
     * A null entry gives an empty Optional at once; otherwise the loader matching the saved
     * playback type runs, and its result is checked afterwards.
     */
    private fun loadContinueWatching(info: ContinueWatchingInfo?): Single<Optional<out Playable>> {
        if (info == null) {
            return Single.just(Optional.empty<Playable>())
        }

        return when (info.type) {
            Playback.Type.LIVE -> loadLive(info)
            Playback.Type.TS -> loadTimeShift(info)
            Playback.Type.PVR -> loadPvr(info)
            Playback.Type.VOD -> loadVod(info)
        }.map {
            if (!it.isEmpty) {
                val playable = it.get()
                // Broadcast items on a missing channel, or on a channel locked in any way other
                // than NONE or PIN, are dropped as empty.
                if (playable is BroadcastPlayable && isChannelInvalid(playable.channel)) {
                    return@map Optional.empty()
                }

                // The saved position is copied only when positive and never onto a live playable;
                // a position of 0 leaves the loader's value in place.
                if (info.startPosition > 0 && playable !is LivePlayable) {
                    playable.startPosition = info.startPosition
                }
            }
            it
        }
    }

    private fun isChannelInvalid(channel: Channel?): Boolean =
            channel == null || (channel.locked !in setOf(Channel.Locked.NONE, Channel.Locked.PIN))

    /**
     * An entry without a channel id gives an empty result instead of a lookup.
     */
    private fun loadLive(info: ContinueWatchingInfo): Single<out Optional<out Playable>> =
            when(info.channelId) {
                null -> Single.just(Optional.empty())
                else -> loadLive(info.channelId)
            }

    private fun loadLive(channelId: String): Single<out Optional<out Playable>> = playableLoader.loadLive(channelId)

    /**
     * Time-shift entries need an event id; without one the result is empty and the live channel is
     * not tried.
     */
    private fun loadTimeShift(info: ContinueWatchingInfo): Single<out Optional<out Playable>> =
            when (info.eventId) {
                null -> Single.just(Optional.empty())
                else -> playableLoader.loadTs(info.eventId)
                        .flatMap {
                            when {
                                // No time-shift event found, so the live channel saved in the
                                // entry is tried instead.
                                it.isEmpty -> loadLive(info)
                                // The double negation reduces to: present and canBePlayed; only
                                // then is the time-shift playable used as is.
                                !(it.isEmpty || !(it.get() as TsPlayable).canBePlayed) -> {
                                    Single.just(it)
                                }
                                else -> loadLive((it.get() as TsPlayable).channel.id)
                            }
                        }
            }

    /**
     * A recording is used only when it loads and canBePlayed; otherwise the same entry goes
     * through loadTimeShift, which may in turn fall back to live.
     */
    private fun loadPvr(info: ContinueWatchingInfo): Single<out Optional<out Playable>> =
            when (info.recordId) {
                null -> Single.just(Optional.empty())
                else -> playableLoader.loadPvr(info.recordId)
                        .flatMap {
                            when {
                                !(it.isEmpty || !(it.get() as PvrPlayable).canBePlayed) -> {
                                    Single.just(it)
                                }
                                else -> loadTimeShift(info)
                            }
                        }
            }

    private fun loadVod(info: ContinueWatchingInfo): Single<out Optional<out Playable>> =
            when (info.vodEntryId) {
                null -> Single.just(Optional.empty())
                else -> playableLoader.loadVodEvent(info.vodEntryId)
            }

    /**
     * Categories with no items are removed first; a category whose items are all filtered out
     * below is still kept, with an empty list.
     */
    private fun loadRecommendations(): Single<List<RecommendationCategory>> =
            // map channels by id
            playlistRepository.tvChannels.map { it.associateBy({ it.id }, { it }) }
                    .flatMapSingle { channels ->
                        // load recommendations and convert them to list wrapping optional playable program
                        recommendationRepository.getRecommendationsForHomeScreen().map { recommendations ->
                            recommendations.filter { it.items.isNotEmpty() }.map {
                                RecommendationCategory(it.title, it.items
                                        .filter {
                                            // Only the first event of an item decides whether the
                                            // item is kept.
                                            val firstEvent = it.events?.firstOrNull()
                                            // A null availableTo counts as still available,
                                            // because only an explicit true from isBefore rejects
                                            // the event.
                                            val isEventAvailableToPlay = firstEvent != null &&
                                                    firstEvent.availableTo?.isBefore(timeInfo.now) != true &&
                                                    firstEvent.availability != Program.Availability.NONE
                                            return@filter isEventAvailableToPlay
                                        }
                                        .mapNotNull { convertRecommendation(channels, it) })
                            }
                        }
                    }

    /**
     * Builds a Program from the item's first event and wraps it in a TsPlayable; returns null when
     * there are no events or the event's channel is not in the map. Duration is cut with integer
     * division, so 5399 becomes 89.
     */
    internal fun convertRecommendation(channels: Map<String, Channel>, item: RecommendationItem): RecommendationWrapper? =
            item.events?.get(0)?.let { event ->
                val program = Program(
                        event.eventId,
                        event.channelId,
                        item.title,
                        event.startTime,
                        event.endTime,
                        event.availableTo,
                        event.duration.toInt() / 60,
                        event.availability,
                        item.description,
                        null,
                        null,
                        item.poster,
                        item.backdrop,
                        null,
                        null,
                        null,
                        ArrayList(),
                        null,
                        null
                )
                // The lookup uses the event's channel id, so recommendations on channels missing
                // from the map are dropped by mapNotNull.
                channels[event.channelId]?.let { channel ->
                    RecommendationWrapper(TsPlayable(channel, program), item.isSeries)
                }
            }

    /**
     * Favorite ids come from the content home and keep their order; each id is matched against TV
     * channels and then radio channels, and ids with no match are skipped.
     */
    private fun loadFavoriteChannels(isUpdate: Boolean) {
        subscribeSingle(
                contentHomeRepository.getContentHome().toSingle()
                        .map { it.channels.map { it.id } }
                        .flatMap { idList ->
                            playlistRepository.getPlaylist().toSingle().map { playlist ->
                                val channels = mutableListOf<Channel>()
                                channels.addAll(playlist.tvChannels)
                                channels.addAll(playlist.radioChannels)
                                // firstOrNull takes the first match, so if an id is found among
                                // both TV and radio channels the TV entry wins.
                                return@map idList.map { id -> channels.firstOrNull { it.id == id} }
                                        .filterNotNull()
                                        .map { LivePlayable(it) }
                            }
                        },
                {
                    // The first load and later refreshes report to different view methods; both
                    // then go through taskCompleted.
                    if (isUpdate) {
                        updatableView.onFavoriteChannelsUpdated(it)
                    } else {
                        updatableView.showFavoriteChannels(it)
                    }
                    taskCompleted()
                },
                {
                    // error
                    taskCompleted()
                }
        )
    }

    /**
     * Reloads favorites and reports them through onFavoriteChannelsUpdated instead of
     * showFavoriteChannels.
     */
    override fun updateFavoriteChannels() {
        loadFavoriteChannels(true)
    }

    /**
     * Playback is not started here; the playable is posted on the playback bus for its listeners.
     */
    override fun play(playable: Playable) {
        playbackRxBus.postPlay(playable)
    }
}
