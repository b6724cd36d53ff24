/*
 * Backs an event detail screen: `initialize` stores the context and the Program, Record or
 * VodEntry to show, and `load` picks a repository call by that object's class. Results are
 * published through LiveData as a backdrop, a tinted poster and a DetailModel, and the loading
 * overlay is hidden once the call ends. Every load failure goes to `handleCriticalError`, which
 * clears repository caches and fires a one-shot event. `play` posts playback requests to the main
 * bus, asking for a PIN first when needed. `initialize` must run before `load` or `play`, because
 * the lateinit fields they read would otherwise throw UninitializedPropertyAccessException.
 */
package cz.garrolix.android.screens.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.eventdetail.DetailModelCreator
import cz.garrolix.android.entities.extensions.determinePlayContext
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EventDetailRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class EventDetailViewModel @Inject constructor(
        @ApplicationContext private val context: Context,
        private val repository: EventDetailRepository,
        private val pinInfo: PinInfo,
        private val channelRepository: ChannelRepository,
        private val mainBus: MainRxBus,
        private val stringProvider: StringProvider,
        private val modelCreatorFactory: DetailModelCreator.Factory
) : ViewModel() {

    /**
     * Built from the DetailContext in `initialize`, and used by all model-building steps in the
     * load paths.
     */
    private lateinit var modelCreator: DetailModelCreator
    lateinit var detailContext: DetailContext
        private set

    /**
     * Only Program, Record and VodEntry are accepted by `load`; any other class makes it throw
     * IllegalArgumentException.
     */
    private lateinit var initialParcelable: Parcelable      // Program/Record/VodEntry

    /**
     * Written only by `initialize`, so it is read-only from outside.
     */
    var isUpsaleDetail: Boolean = false
        private set

    /**
     * Starts as true, so the overlay is showing before `load` runs; `onLoadingFinished` is what
     * hides it.
     */
    val loadingOverlayDisplayed = MutableLiveData(true)
    val progressBarDisplayed = MutableLiveData(false)

    val background = MutableLiveData<Drawable>()
    val tintedPosterBackground = MutableLiveData<Drawable?>(null)
    val isUpsaleAllowed = true
    val model = MutableLiveData<DetailModel>()

    val regularErrorEvent = SingleLiveEvent.Data<Throwable>()
    /**
     * Fired by `handleCriticalError` on every failure in the load paths; `regularErrorEvent` is
     * fired only from the public `handleRegularError`.
     */
    val criticalErrorEvent = SingleLiveEvent.Data<Throwable>()

    private val progressBarDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()

    /**
     * Calling this again replaces the creator and context, so models built later use the new
     * DetailContext.
     */
    fun initialize(detailContext: DetailContext, initialParcelable: Parcelable, isUpsaleDetail: Boolean) {
        this.detailContext = detailContext
        this.initialParcelable = initialParcelable
        this.isUpsaleDetail = isUpsaleDetail

        modelCreator = modelCreatorFactory.create(detailContext)
    }

    /**
     * This differs from `handleCriticalError` only in which event it fires; both clear the
     * repository caches first.
     */
    fun handleRegularError(t: Throwable) {
        // this method is called for exceptions that we don't consider to be a problem

        // clears caches
        repository.clearCachesSync()

        regularErrorEvent.call(t)
    }

    private fun handleCriticalError(t: Throwable) {
        // this method is called for exceptions that we can't recover from
        repository.clearCachesSync()

        criticalErrorEvent.call(t)
    }

    /**
     * A null playable is ignored. A protected playable with a locked PIN is not played right away:
     * the PinAction posted to the bus holds a callback that issues the same request once it runs.
     */
    fun play(playable: Playable?, playContext: PlayContext? = null) {
        if (playable == null) {
            return
        }
        if (playable.isPinProtected && !pinInfo.isPinUnlocked) {
            mainBus.showPinDialogEvent.post(PinAction() { requestPlaybackEvent(playable, playContext) })
        } else {
            requestPlaybackEvent(playable, playContext)
        }
    }

    private fun requestPlaybackEvent(playable: Playable, playContext: PlayContext?) {
        // An explicit playContext wins. Otherwise one is derived from the detail context, the
        // current model and the playable, and the model is null if loading has not finished yet.
        mainBus.requestPlaybackEvent.post(
                RequestPlaybackEvent(
                        playable = playable,
                        playContext = playContext ?: determinePlayContext(detailContext, model.value, playable)
                ))
    }

    /**
     * The progress bar is only shown if loading outlasts PROGRESS_BAR_DELAY. If the response
     * arrives before that, `onLoadingFinished` clears the pending delay and the bar never appears.
     */
    private fun onLoadingStarted() {
        loadingOverlayDisplayed.value = true
        progressBarDisplayed.value = false

        Rx.delayUI({
            progressBarDisplayed.value = true
        }, PROGRESS_BAR_DELAY, progressBarDisposables)
    }

    private fun onLoadingFinished() {
        // Cancels the delayed show first, so a late timer cannot turn the bar back on after
        // loading has ended.
        progressBarDisposables.clear()

        progressBarDisplayed.value = false
        loadingOverlayDisplayed.value = false
    }

    /**
     * The overlay goes up before dispatch. Each branch ends in `onLoadingFinished` on success or
     * `handleCriticalError` on failure.
     */
    fun load() {
        onLoadingStarted()

        initialParcelable.let {
            when (it) {
                is Program -> loadEpgEvent(it)
                is Record -> loadPvr(it)      // will redirect to loadEpgEvent if epg event can be found
                is VodEntry -> loadVod(it)
                else -> throw IllegalArgumentException("#detail Invalid event class: Program/Record/VodEntry allowed, but ${it.javaClass.simpleName} provided")
            }
        }
    }

    /**
     * When the channel is locked, no backdrop, poster or model is set, yet loading is still marked
     * finished, so the screen keeps whatever model it had before.
     */
    private fun loadEpgEvent(program: Program) {
        Rx.subscribeSingle(repository.loadEpgEvent(program, true, detailContext),
                onSuccess = { response ->
                    if (!response.channel.isLocked(pinInfo)) { // do not allow to continue if pin-protected channel
                        background.value = response.backdrop
                        tintedPosterBackground.value = createTintedImage(response.poster)

                        // The `when` covers both response subtypes, Movie and Series, each built
                        // by its own creator method.
                        model.value = when (response) {
                            is EventDetailRepository.LoadBroadcastResponse.MovieResponse -> {
                                modelCreator.createBroadcastMovieModel(response.program, response.channel, response.record) as DetailModel
                            }
                            is EventDetailRepository.LoadBroadcastResponse.SeriesResponse -> {
                                modelCreator.createBroadcastSeriesModel(response.series, response.currentProgram) as DetailModel
                            }
                        }
                    }

                    onLoadingFinished()
                },
                onError = { handleCriticalError(it) },     // it's not recoverable, serves as an error
                disposables = disposables
        )
    }

    private fun loadPvr(record: Record) {
        // The record's program is reused as a Program, so the broadcast path handles it exactly
        // like a Program detail.
        val epgId = record.program

        // Without a program, the channel is fetched by the id in recordInfo and only a fallback
        // record model is built. In this case background and poster stay unset.
        if (epgId == null) {
            // no program, skip loading broadcast event and create detail just from the record
            Rx.subscribeSingle(channelRepository.getChannelById(record.recordInfo.channelId),
                    onSuccess = { channel ->
                        if (!channel.isLocked(pinInfo)) { // do not allow to continue if pin-protected channel
                            model.value = modelCreator.createFallbackRecordModel(channel, record)
                        }

                        onLoadingFinished()
                    },
                    onError = { handleCriticalError(it) },
                    disposables = disposables
            )
        } else {
            // use broadcast event
            loadEpgEvent(epgId)
        }
    }

    /**
     * Unlike the broadcast paths, there is no channel lock check here, so backdrop, poster and
     * model are always set on success.
     */
    private fun loadVod(vodEntry: VodEntry) {
        Rx.subscribeSingle(repository.loadVod(vodEntry, true),
                onSuccess = { response: EventDetailRepository.LoadVodResponse ->
                    background.value = response.backdrop
                    tintedPosterBackground.value = createTintedImage(response.poster)

                    when (response) {
                        is EventDetailRepository.LoadVodResponse.Movie -> {
                            model.value = modelCreator.createVodMovieModel(response.vodEntryFull)
                        }
                        is EventDetailRepository.LoadVodResponse.Series -> {
                            model.value = modelCreator.createVodSeriesModel(response.vodEntryFull, response.categoriesWithEntries, response.currentEpisode)
                        }
                    }

                    onLoadingFinished()
                },
                onError = { handleCriticalError(it) },     // it's not recoverable, serves as an error
                disposables = disposables
        )
    }

    /**
     * Returns null when the image is null or has no constant state, which clears
     * `tintedPosterBackground`.
     */
    private fun createTintedImage(image: Drawable?): Drawable? {
        // tints a mutable copy so the original drawable stays untouched
        return image?.constantState?.newDrawable()?.mutate()?.let { drawable ->
            drawable.setOverlayColorFilter(context, R.color.event_detail_episodes_background_overlay)
            drawable
        }
    }

    /**
     * The season number is checked first, then the name, then a generic label. For example, number
     * 3 gives SEASONS_D with 3, and no number and no name gives EPISODES.
     */
    fun getSeasonText(season: Season<*>): String {
        return season.number?.let {
            stringProvider.translate(Translation.SEASONS_D, it)
        } ?: season.name ?: stringProvider.translate(Translation.EPISODES)
    }

    /**
     * Clearing both sets stops any pending load callback and any delayed progress-bar show after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        progressBarDisposables.clear()
    }

    companion object {
        /**
         * The delay passed to `Rx.delayUI` before the progress bar is shown.
         */
        private const val PROGRESS_BAR_DELAY: Long = 200
    }
}
