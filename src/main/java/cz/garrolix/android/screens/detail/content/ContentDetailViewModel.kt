/*
 * Builds and refreshes the action buttons of a content detail screen, for broadcast and VOD movies
 * and series and for fallback recordings, and runs each button's action through the repositories.
 * initialize must run first: it stores the EventDetailViewModel, which supplies the current model,
 * the detail context, playback and error reporting. A typical action freezes its button,
 * subscribes to a repository call through Rx, and on success updates the model and rebuilds the
 * whole list with setupButtons; on failure it reports the error and unfreezes. A repeating
 * scheduled task rebuilds broadcast button lists so countdowns and availability follow the clock.
 * Choosing a season publishes one EpisodeItem per episode, each with its own record and delete
 * actions.
 */
package cz.garrolix.android.screens.detail.content

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.extensions.isAllowed
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Episode.Broadcast
import cz.garrolix.android.entities.series.Episode.Vod
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.getNumberText
import cz.garrolix.android.repository.EventDetailRepository
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.SeriesRepository
import cz.garrolix.android.screens.detail.EventDetailViewModel
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.screens.detail.buttons.DetailButton.AddToFavorites
import cz.garrolix.android.screens.detail.buttons.DetailButton.AvailableIn
import cz.garrolix.android.screens.detail.buttons.DetailButton.DeleteEpisode
import cz.garrolix.android.screens.detail.buttons.DetailButton.DeleteMovie
import cz.garrolix.android.screens.detail.buttons.DetailButton.DeleteSeries
import cz.garrolix.android.screens.detail.buttons.DetailButton.MoreInfo
import cz.garrolix.android.screens.detail.buttons.DetailButton.NotAvailable
import cz.garrolix.android.screens.detail.buttons.DetailButton.NotifyMe
import cz.garrolix.android.screens.detail.buttons.DetailButton.Play
import cz.garrolix.android.screens.detail.buttons.DetailButton.PlayEpisode
import cz.garrolix.android.screens.detail.buttons.DetailButton.PlayLive
import cz.garrolix.android.screens.detail.buttons.DetailButton.PlayTrailer
import cz.garrolix.android.screens.detail.buttons.DetailButton.ProlongMovie
import cz.garrolix.android.screens.detail.buttons.DetailButton.ProlongSeries
import cz.garrolix.android.screens.detail.buttons.DetailButton.Purchase
import cz.garrolix.android.screens.detail.buttons.DetailButton.RecordEpisode
import cz.garrolix.android.screens.detail.buttons.DetailButton.RecordMovie
import cz.garrolix.android.screens.detail.buttons.DetailButton.RecordSeries
import cz.garrolix.android.screens.detail.buttons.DetailButton.RemoveFromFavorites
import cz.garrolix.android.screens.detail.buttons.DetailButton.StopRecordingSeries
import cz.garrolix.android.screens.detail.buttons.DetailButton.UnNotifyMe
import cz.garrolix.android.screens.detail.series.EpisodeItem
import cz.garrolix.android.util.NotificationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.Minutes
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Hilt injects the dependencies; the application context is used only for the
 * scheduled-notification calls in generateNotifyMeButton.
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: EventDetailRepository,
    private val playableConverter: PlayableConverter,
    private val eventRepository: EventRepository,
    private val seriesRepository: SeriesRepository,
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Set only by initialize; because it is lateinit, reading model, detailContext or building
     * buttons before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: EventDetailViewModel
    private val detailContext by lazy { mainViewModel.detailContext } // This must be initialized lazily because at the time this class is constructed we don't have required data yet.
    /**
     * Holds every subscription made here, including the repeating button refresh, so onCleared can
     * stop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read anew from the main view model's LiveData on each access, so it may be null and may
     * differ between two reads; most actions copy it into a local first.
     */
    private val model: DetailModel?
        get() = mainViewModel.model.value

    /**
     * Order matters: mainViewModel is stored before anything reads model or detailContext, the
     * season is chosen, buttons are built, and only then the periodic refresh starts. Each call
     * schedules another refresh task in disposables.
     */
    fun initialize(mainViewModel: EventDetailViewModel) {
        this.mainViewModel = mainViewModel

        // Null when the model is not a series or has no season; selectedSeason and its episodes
        // then stay unset.
        getInitialSelectedSeason()?.let {
            changeSelectedSeason(it)
        }

        setupButtons()

        startUpdatingAvailabilityButton()
    }

    /**
     * Always replaced as a whole list by setupButtons; the view never receives partial updates.
     */
    val buttons = MutableLiveData<List<DetailButton>>()
    /**
     * Carries the tapped button so the view can hold it while its request runs; success clears
     * this by publishing a new list, failure through unfreezeButtonsEvent.
     */
    val freezeButtonEvent = SingleLiveEvent.Data<DetailButton>()
    val unfreezeButtonsEvent = SingleLiveEvent.Empty()
    val goToMoreInfoEvent = SingleLiveEvent.Empty()
    /**
     * Carries the playable whose purchase button was tapped.
     */
    val goToPurchaseScreen = SingleLiveEvent.Data<Playable>()
    val selectedSeason = MutableLiveData<Season<*>>()
    val selectedSeasonEpisodes = MutableLiveData<List<EpisodeItem>>()
    /**
     * Sent after an episode record or delete finishes, on success and on failure alike, so the row
     * can redraw its state.
     */
    val episodeUpdatedEvent = SingleLiveEvent.Data<Episode>()
    /**
     * Sent after series-wide record, delete, stop and prolong actions, which can change every
     * episode row.
     */
    val allEpisodesUpdatedEvent = SingleLiveEvent.Empty()
    val favoritesUpdatedEvent = SingleLiveEvent.Empty()

    /**
     * Silently ignored when the model is not a series or no season has this id.
     */
    fun changeSelectedSeason(seasonId: Long) {
        (model as? DetailModel.OfSeries)?.series?.findSeason(seasonId)?.let {
            changeSelectedSeason(it)
        }
    }

    /**
     * Each EpisodeItem gets its own record and delete buttons whose lambdas capture that episode,
     * so a tap acts on its row without looking it up again.
     */
    private fun changeSelectedSeason(season: Season<*>) {
        this.selectedSeason.value = season
        this.selectedSeasonEpisodes.value = season.episodes.map { episode ->
            EpisodeItem(season, episode,
                recordEpisodeButton = RecordEpisode { recordEpisode(episode) },
                deleteEpisodeButton = DeleteEpisode { deleteEpisode(episode) }
            )
        }
    }

    /**
     * With prioritizeSeries the first season of the series is shown; otherwise the season of the
     * model's current episode.
     */
    private fun getInitialSelectedSeason(): Season<*>? {
        return if (!detailContext.prioritizeSeries) {
            (model as? DetailModel.OfSeries)?.currentSeason
        } else {
            (model as? DetailModel.OfSeries)?.series?.seasons?.firstOrNull()
        }
    }

    /**
     * Plays without a PlayContext, unlike the series Play button, which passes a PVR or broadcast
     * episode context.
     */
    fun playEpisode(episode: Episode) {
        mainViewModel.play(episode.playable)
    }

    /**
     * Raises one event for all rows rather than per episode.
     */
    private fun refreshAllVisibleEpisodes() {
        // TODO: Update only subset of episodes
        allEpisodesUpdatedEvent.call()
    }

    /**
     * Only broadcast movies can be recorded; any other model returns at once.
     */
    private fun recordMovie() {
        val model = model as? DetailModel.OfMovie.Broadcast ?: return

        Rx.subscribeSingle(
            single = eventRepository.recordAndGetRecord(model.program),
            onSuccess = { record ->
                record.getOrNull()?.let {
                    /**
                     * The returned record is stored on the model so isRecorded becomes true and
                     * the rebuilt list shows Delete instead of Record.
                     */
                    model.setRecorded(it)
                    setupButtons()
                }
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * The record comes from the broadcast model, which may lack one, or from the fallback model,
     * which always carries one; other models return.
     */
    private fun deleteMovie() {
        val record = when (val model = model) {
            is DetailModel.OfMovie.Broadcast -> model.record ?: return // This could happen if user has deleted record but didn't reload page. The delete button is trying to delete nonexistent record. In that case do nothing.
            is DetailModel.OfMovie.FallbackRecord -> model.record
            else -> return
        }

        Rx.subscribeCompletable(
            eventRepository.delete(record),
            onComplete = {
                model.let {
                    // model here is the property read again at completion, not the value checked
                    // above, so the branch follows whichever model is current when the delete
                    // finishes.
                    when (it) {
                        is DetailModel.OfMovie.Broadcast -> {
                            // Clearing the record makes the rebuilt list offer Record again.
                            it.setNotRecorded()
                            setupButtons()
                        }
                        is DetailModel.OfMovie.FallbackRecord -> {
                            // TODO: Handle this case
                        }
                    }
                }
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * Returns without a request unless the model is a broadcast movie that reports itself
     * prolongable and has a record.
     */
    private fun prolongMovie() {
        val model = model as? DetailModel.OfMovie.Broadcast ?: return

        if (!model.isProlongable()) {
            return
        }

        model.record?.let { record ->
            Rx.subscribeSingle(
                single = eventRepository.prolongAndGetRecord(record),
                onSuccess = { prolongedRecord ->
                    prolongedRecord.getOrNull()?.let {
                        // The prolonged record replaces the old one before the buttons are
                        // rebuilt.
                        model.setRecorded(it)
                        setupButtons()
                    }
                },
                onError = { throwable ->
                    mainViewModel.handleRegularError(throwable)
                    unfreezeButtonsEvent.call()
                },
                disposables = disposables
            )
        }
    }

    /**
     * Only broadcast series can be recorded, and an already recorded series returns before any
     * request.
     */
    private fun recordSeries() {
        val model = model as? DetailModel.OfSeries.Broadcast
        val series = model?.series ?: return

        // Guards against a second request when the series already reports being recorded, for
        // example after a quick double tap.
        if (series.isRecorded()) {
            return
        }

        Timber.d("#PVR => Record series started")

        Rx.subscribeCompletable(
            seriesRepository.record(series),
            onComplete = {
                Timber.d("#PVR => Record series onComplete")

                setupButtons()
                refreshAllVisibleEpisodes()
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * Completion does not touch the model; the rebuilt buttons and refreshed rows show whatever
     * state the series reports afterwards.
     */
    private fun deleteSeries() {
        val model = model as? DetailModel.OfSeries.Broadcast
        val series = model?.series ?: return

        Rx.subscribeCompletable(
            seriesRepository.delete(series),
            onComplete = {
                setupButtons()
                refreshAllVisibleEpisodes()
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * Like deleteSeries, success only rebuilds the buttons and refreshes all rows.
     */
    private fun stopRecordingSeries() {
        val model = model as? DetailModel.OfSeries.Broadcast
        val series = model?.series ?: return

        Rx.subscribeCompletable(
            seriesRepository.stopRecording(series),
            onComplete = {
                setupButtons()
                refreshAllVisibleEpisodes()
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * A series that is not prolongable returns before any request.
     */
    private fun prolongSeries() {
        val model = model as? DetailModel.OfSeries.Broadcast
        val series = model?.series ?: return

        if (!series.isProlongable()) {
            return
        }

        Rx.subscribeCompletable(
            seriesRepository.prolong(series),
            onComplete = {
                setupButtons()
                refreshAllVisibleEpisodes()
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * Thin wrappers so button lambdas need no boolean argument.
     */
    private fun addToFavorites() {
        addOrRemoveToFavorites(true)
    }

    private fun removeFromFavorites() {
        addOrRemoveToFavorites(false)
    }

    /**
     * true adds and false removes. The model must support favorites, and the VOD entry comes from
     * the movie's playable or from the series itself; broadcast models return.
     */
    private fun addOrRemoveToFavorites(addOrRemove: Boolean) {
        val model = model as? DetailModel.OfFavorites ?: return

        // Already in the requested state means nothing to do: adding while isInFavorites() is true
        // returns here, as does removing while it is false.
        if (model.isInFavorites() == addOrRemove) {
            return
        }

        val vodEntry = when (val model = this.model) {
            is DetailModel.OfMovie.Vod -> model.playable.vodEntry
            is DetailModel.OfSeries.Vod -> model.vodEntry
            else -> null
        } ?: return

        // Either call yields a completion-only stream, passed below to subscribeCompletable.
        val single = if (addOrRemove) {
            repository.addToFavorites(vodEntry)
        } else {
            repository.removeFromFavorites(vodEntry)
        }

        // On completion the favorite flag is set on whatever model is current, then buttons are
        // rebuilt and listeners told that favorites changed.
        Rx.subscribeCompletable(
            single,
            onComplete = {
                (this.model as? DetailModel.OfFavorites)?.setInFavorites(addOrRemove)
                setupButtons()
                favoritesUpdatedEvent.call()
            },
            onError = { throwable ->
                mainViewModel.handleRegularError(throwable)
                unfreezeButtonsEvent.call()
            },
            disposables = disposables
        )
    }

    /**
     * Only broadcast episodes can be recorded; VOD episodes return at once. Success rebuilds
     * buttons, redraws the row and raises favoritesUpdatedEvent; failure still redraws the row
     * before reporting.
     */
    private fun recordEpisode(episode: Episode) {
        if (episode !is Episode.Broadcast) {
            return
        }

        Rx.subscribeCompletable(
            seriesRepository.recordEpisode(episode),
            onComplete = {
                setupButtons()
                updateEpisode(episode)
                favoritesUpdatedEvent.call()
            },
            onError = { throwable ->
                updateEpisode(episode)
                mainViewModel.handleRegularError(throwable)
            },
            disposables = disposables
        )
    }

    /**
     * Same shape as recordEpisode for deleting a broadcast episode's recording, without the
     * favorites event.
     */
    private fun deleteEpisode(episode: Episode) {
        if (episode !is Episode.Broadcast) {
            return
        }

        Rx.subscribeCompletable(
            seriesRepository.deleteEpisode(episode),
            onComplete = {
                setupButtons()
                updateEpisode(episode)
            },
            onError = { throwable ->
                updateEpisode(episode)
                mainViewModel.handleRegularError(throwable)
            },
            disposables = disposables
        )
    }


    /**
     * Picks the builder by model subtype; a null model or any other subtype yields an empty list.
     * Runs after each successful action and on every periodic refresh.
     */
    internal fun setupButtons() {
        buttons.value = when (val model = model) {
            is DetailModel.OfMovie.Broadcast -> setupBroadcastMovieButtons(model)

            is DetailModel.OfSeries.Broadcast -> setupBroadcastSeriesButtons(model)

            is DetailModel.OfMovie.FallbackRecord -> setupFallbackRecordButtons(model)

            is DetailModel.OfMovie.Vod -> setupVodMovieButtons(model)

            is DetailModel.OfSeries.Vod -> setupVodSeriesButtons(model)

            else -> listOf()
        }
    }

    /**
     * Order of buttons: live play, play or its fallback, More info, record or delete, then
     * prolong. On an upsale detail no playback button is added.
     */
    private fun setupBroadcastMovieButtons(model: DetailModel.OfMovie.Broadcast): List<DetailButton> {
        val detailButtons = mutableListOf<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            val livePlayable = model.livePlayable
            livePlayable?.let {
                detailButtons.add(PlayLive { mainViewModel.play(livePlayable) })
            }

            val playButton = generatePlayButton(model.playable)
            // With a live version present, the play slot is kept only if it is a real Play: if the
            // program can be played now both appear, but a NotifyMe or NotAvailable in that slot
            // is dropped and only PlayLive remains.
            if (livePlayable == null || playButton is DetailButton.Play) {
                detailButtons.add(playButton)
            }
        }

        detailButtons.add(MoreInfo { goToMoreInfoEvent.call() })

        // A recorded movie offers Delete; an unrecorded one offers Record only when its playable
        // allows recording.
        if (model.isRecorded()) {
            detailButtons.add(DeleteMovie {
                freezeButtonEvent.call(it)
                deleteMovie()
            })
        } else {
            if (model.playable.canBeRecorded) {
                detailButtons.add(RecordMovie {
                    freezeButtonEvent.call(it)
                    recordMovie()
                })
            }
        }

        // Prolong logic
        if (detailContext.prioritizePvr && model.isProlongable()) {
            // Prolong needs both the PVR-priority context and a prolongable model.
            detailButtons.add(ProlongMovie {
                freezeButtonEvent.call(it)
                prolongMovie()
            })
        }

        return detailButtons
    }

    private fun setupBroadcastSeriesButtons(model: DetailModel.OfSeries.Broadcast): List<DetailButton> {
        val detailButtons = mutableListOf<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            if (detailContext.prioritizeSeries) {
                // Each episode is cast to Broadcast, so this branch relies on a broadcast series
                // holding only broadcast episodes; the first one playable now drives the Play
                // button.
                val firstPlayableEpisode = model.series.allEpisodes.firstOrNull { (it as Broadcast).playable.canBePlayed } as Broadcast?
                if (firstPlayableEpisode != null) {
                    detailButtons.add(Play {
                        // The context is chosen at tap time, so a PVR-priority detail plays the
                        // episode as a recording.
                        val playContext = if (detailContext.prioritizePvr) PlayContext.PVR_EPISODE else PlayContext.BROADCAST_EPISODE
                        mainViewModel.play(firstPlayableEpisode.playable, playContext)
                    })
                } else {
                    // Unlike the VOD series builder, a broadcast series with nothing playable
                    // still shows a NotAvailable button.
                    detailButtons.add(NotAvailable())
                }
            } else {
                // Without series priority the buttons follow the current episode; with no current
                // episode no playback button appears.
                model.currentEpisode?.let { currentEpisode ->
                    detailButtons.addAll(generatePlayEpisodeButtons(currentEpisode, model.currentSeason))
                }
            }
        }

        detailButtons.add(MoreInfo { goToMoreInfoEvent.call() })

        // A recorded series offers Stop recording; otherwise Record appears only when its channel
        // is allowed.
        if (model.series.isRecorded()) {
            detailButtons.add(StopRecordingSeries {
                freezeButtonEvent.call(it)
                stopRecordingSeries()
            })
        } else if (model.series.channel.isAllowed) {
            detailButtons.add(RecordSeries {
                freezeButtonEvent.call(it)
                recordSeries()
            })
        }

        // Delete series is independent of the recording state and appears whenever past recorded
        // episodes exist at the current time.
        if (model.series.hasPastRecordedEpisodes(timeInfo)) {
            detailButtons.add(DeleteSeries {
                freezeButtonEvent.call(it)
                deleteSeries()
            })
        }

        // Prolong logic
        if (detailContext.prioritizePvr && model.series.isProlongable()) {
            detailButtons.add(ProlongSeries {
                freezeButtonEvent.call(it)
                prolongSeries()
            })
        }

        return detailButtons
    }

    /**
     * If the PLAY translation is "Play", the span covers indexes 0 to 4, so only that word is bold
     * and the episode numbers after the space stay regular.
     */
    private fun getPlayEpisodeButtonText(episode: Episode, season: Season<*>): SpannableStringBuilder {
        val numbersText = episode.getNumberText(season)

        val playText = stringProvider.translate(Translation.PLAY)
        val fullInfo = "$playText $numbersText"
        val spannable = SpannableStringBuilder(fullInfo)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, playText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * A fallback recording gets only play and delete; delete here does not freeze its button and
     * no upsale check applies.
     */
    private fun setupFallbackRecordButtons(model: DetailModel.OfMovie.FallbackRecord): List<DetailButton> {
        val detailButtons = mutableListOf<DetailButton>()
        detailButtons.add(generatePlayButton(model.playable))
        detailButtons.add(DeleteMovie { deleteMovie() })
        return detailButtons
    }

    /**
     * Favorites buttons need both canModifyFavorites and a non-upsale detail, and show Add or
     * Remove according to the current flag; a trailer button appears only when the model has one.
     */
    private fun setupVodMovieButtons(model: DetailModel.OfMovie.Vod): List<DetailButton> {
        val detailButtons = mutableListOf<DetailButton>()
        if (!mainViewModel.isUpsaleDetail) {
            detailButtons.add(generatePlayButton(model.playable))
        }
        detailButtons.add(MoreInfo { goToMoreInfoEvent.call() })
        if (model.canModifyFavorites) {
            if (!mainViewModel.isUpsaleDetail) {
                if (!model.isInFavorites()) {
                    detailButtons.add(AddToFavorites { addToFavorites() })
                } else {
                    detailButtons.add(RemoveFromFavorites { removeFromFavorites() })
                }
            }
        }
        if (model.hasTrailer) {
            detailButtons.add(PlayTrailer { mainViewModel.play(model.trailerPlayable) })
        }
        return detailButtons
    }

    /**
     * Mirrors the broadcast series logic but casts episodes to Vod, plays without a context, and
     * adds no NotAvailable fallback.
     */
    private fun setupVodSeriesButtons(model: DetailModel.OfSeries.Vod): List<DetailButton> {
        val detailButtons = mutableListOf<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            if (detailContext.prioritizeSeries) {
                val firstPlayableEpisode = model.series.allEpisodes.firstOrNull { (it as Vod).playable.canBePlayed } as Vod?
                if (firstPlayableEpisode != null) {
                    detailButtons.add(Play { mainViewModel.play(firstPlayableEpisode.playable) })
                }
            } else {
                model.currentEpisode?.let { currentEpisode ->
                    detailButtons.addAll(generatePlayEpisodeButtons(currentEpisode, model.currentSeason))
                }
            }
        }
        detailButtons.add(MoreInfo { goToMoreInfoEvent.call() })
        if (model.canModifyFavorites) {
            if (!mainViewModel.isUpsaleDetail) {
                if (!model.isInFavorites()) {
                    detailButtons.add(AddToFavorites { addToFavorites() })
                } else {
                    detailButtons.add(RemoveFromFavorites { removeFromFavorites() })
                }
            }
        }
        if (model.hasTrailer) {
            detailButtons.add(PlayTrailer { mainViewModel.play(model.trailerPlayable) })
        }

        return detailButtons
    }

    /**
     * Runs updatePlayButtons with PLAY_BUTTON_UPDATE_INTERVAL as both the first delay and the
     * repeat interval, so a countdown or a program that has just started is reflected without user
     * action.
     */
    private fun startUpdatingAvailabilityButton() {
        Rx.scheduleUI(
            process = {
                updatePlayButtons()
            },
            initialDelay = PLAY_BUTTON_UPDATE_INTERVAL,
            intervalDelay = PLAY_BUTTON_UPDATE_INTERVAL,
            disposables = disposables
        )
    }

    /**
     * Only broadcast models are rebuilt, since their buttons depend on the current time; VOD lists
     * are left as they are.
     */
    private fun updatePlayButtons() {
        val model = model ?: return

        when (model) {
            is DetailModel.OfMovie.Broadcast, is DetailModel.OfSeries.Broadcast -> setupButtons()
        }
    }

    /**
     * First matching case wins: playable now gives Play; a broadcast on an allowed channel
     * starting later gives a notify or countdown button; then purchase; otherwise NotAvailable.
     */
    private fun generatePlayButton(playable: Playable): DetailButton {
        return when {
            // Playable is available now
            playable.canBePlayed -> Play { mainViewModel.play(playable) }
            // Still: Is scheduled from now on
            playable is BroadcastPlayable && playable.channel.isAllowed && playable.startTime?.isAfter(timeInfo.now) == true -> {
                // minutesBetween counts whole minutes only, so a start 30 seconds away yields 0
                // and a start 89.5 minutes away yields 89.
                val minutesRemaining = Minutes.minutesBetween(timeInfo.now, playable.startTime).minutes
                generateNotifyMeButton(playable.program, minutesRemaining)
            }
            isPurchaseButtonDisplayed(playable) -> Purchase { goToPurchaseScreen.call(playable) }
            else -> NotAvailable()
        }
    }

    /**
     * Uses the same cascade as generatePlayButton for the episode, then may add a live button for
     * broadcast content that is on air.
     */
    private fun generatePlayEpisodeButtons(episode: Episode, season: Season<*>): List<DetailButton> {
        val episodeButton = when {
            // Playable is available now
            episode.playable.canBePlayed -> {
                val fullInfo = getPlayEpisodeButtonText(episode, season)
                PlayEpisode(fullInfo) { playEpisode(episode) } }
            // Still: Is scheduled from now on
            episode is Episode.Broadcast && episode.playable.channel.isAllowed && episode.playable.startTime?.isAfter(timeInfo.now) == true -> {
                val minutesRemaining = Minutes.minutesBetween(timeInfo.now, episode.playable.startTime).minutes
                generateNotifyMeButton(episode.playable.program, minutesRemaining)
            }
            isPurchaseButtonDisplayed(episode.playable) -> Purchase { goToPurchaseScreen.call(episode.playable) }
            else -> NotAvailable()
        }

        val liveButton = if (episode is Episode.Broadcast && episode.playable.isContentLive()) {
            // Offer the live counterpart of the broadcast only if it can be played.
            val livePlayable = playableConverter.convertBroadcastPlayableToLivePlayable(episode.playable)
            // The converted live playable is offered only if it can be played now.
            if (livePlayable.canBePlayed) {
                PlayLive { mainViewModel.play(livePlayable) }
            } else {
                null
            }
        } else {
            null
        }

        // With a live button, the episode button is kept only when it is a PlayEpisode for a
        // non-live playable: an on-air episode playable from the start gives [PlayEpisode,
        // PlayLive], while a NotifyMe episode button leaves just [PlayLive].
        return if (liveButton != null) {
             if (episodeButton is DetailButton.PlayEpisode && episode.playable !is LivePlayable) {
                listOf(episodeButton, liveButton)
            } else {
                listOf(liveButton)
            }
        } else {
            listOf(episodeButton)
        }
    }

    /**
     * Without a program there is nothing to schedule, so a plain countdown button without an
     * action is returned; otherwise the button toggles a scheduled notification for that program.
     */
    private fun generateNotifyMeButton(program: Program?, minutesRemaining: Int): DetailButton {
        val remainingTime = generateRemainingTimeText(minutesRemaining)

        return if (program == null) {
            val textToDisplay =  stringProvider.translate(Translation.AVAILABLE_IN) + " " + remainingTime
            AvailableIn(textToDisplay, minutesRemaining)
        } else if (NotificationUtils.isNotificationScheduled(context, program)) {
            val textToDisplay = stringProvider.translate(Translation.CANCEL_NOTIFICATION_IN_S, remainingTime)
            // Cancelling and scheduling both call updatePlayButtons at once, so the button
            // switches between UnNotifyMe and NotifyMe without waiting for the next periodic
            // refresh.
            UnNotifyMe(textToDisplay, minutesRemaining) {
                NotificationUtils.cancelScheduledAlarm(context, program)
                updatePlayButtons()
            }
        } else {
            val textToDisplay = stringProvider.translate(Translation.NOTIFY_ME_IN_S, remainingTime)
            NotifyMe(textToDisplay, minutesRemaining) {
                NotificationUtils.createScheduledNotification(context, program, timeInfo)
                updatePlayButtons()
            }
        }
    }

    /**
     * Hours and days round up: 0 gives "< " plus one minute, 45 gives 45 minutes, 61 gives ceil(61
     * / 60) = 2 hours, 1440 gives 1 day and 1441 gives 2 days.
     */
    private fun generateRemainingTimeText(minutes: Int): String {
        return when (minutes) {
            0 ->  "< " + stringProvider.translate(Translation.MINUTES_PLURAL, 1)
            in 1..59 -> stringProvider.translate(Translation.MINUTES_PLURAL, minutes)
            in 60..1439 -> {
                val hours: Int = ceil(minutes.toDouble() / 60).toInt()
                stringProvider.translatePlural(Translation.HOURS_PLURAL, hours)
            }
            else -> {
                val days: Int = ceil(minutes.toDouble() / (60 * 24)).toInt()
                stringProvider.translatePlural(Translation.DAYS_PLURAL, days)
            }
        }
    }

    /**
     * Purchase needs upsale allowed, a non-upsale detail, and a VOD playable whose entry has at
     * least one order.
     */
    private fun isPurchaseButtonDisplayed(playable: Playable): Boolean {
        return mainViewModel.isUpsaleAllowed &&
                !mainViewModel.isUpsaleDetail &&
                playable is VodPlayable &&
                playable.vodEntry.order.isNotEmpty()
    }

    /**
     * A null episode sends no event.
     */
    private fun updateEpisode(episode: Episode?) {
        if (episode == null) {
            return
        }

        episodeUpdatedEvent.call(episode)
    }

    /**
     * Clearing disposes pending repository calls and the periodic refresh, so none of their
     * callbacks touch LiveData after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
        /**
         * Used as both the initial delay and the repeat interval of the button refresh.
         */
        private const val PLAY_BUTTON_UPDATE_INTERVAL = 10000L
    }
}
