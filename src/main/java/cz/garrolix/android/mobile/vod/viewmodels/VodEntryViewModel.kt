/*
 * Backs a VOD entry detail screen. It loads the full entry for a preset entry and exposes spinner
 * and content visibility, favorite state and one-shot success or failure events as LiveData.
 * Button clicks become playback, web page, buy and navigation posts on the injected MainRxBus.
 * Callers must set entry, and optionally isShoppingDetail, before calling loadVodEntry, and most
 * click handlers need a successful load first. Every subscription goes into one
 * CompositeDisposable, which is cleared in onCleared.
 */
package cz.garrolix.android.mobile.vod.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.service.UserService
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VodEntryViewModel @Inject constructor(
        private val mainRxBus: MainRxBus,
        private val webServiceUrlUtil: WebServiceUrlUtil,
        private val vodRepository: VodRepository,
        private val userService: UserService,
        private val playableFactory: PlayableFactory,
        ) : ViewModel() {
    /**
     * Must be assigned before loadVodEntry; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entry: VodEntry
    /**
     * Chooses which bus channel onRelatedEntryClicked posts to.
     */
    var isShoppingDetail: Boolean = false


    /**
     * Starts true, so the screen shows progress until the first load terminates.
     */
    val isProgressBarDisplayed = MutableLiveData(true)
    val isContentDisplayed = MutableLiveData(false)
    /**
     * Only successful favorite calls below change it; onFavoriteButtonClicked reads it to choose
     * between add and remove.
     */
    val isFavorite = MutableLiveData(false)
    /**
     * Null before a load, while reloading and after a failed load; refresh and the click handlers
     * rely on that.
     */
    val vodEntryDetail = MutableLiveData<VodEntryFull?>()
    val removedFromFavoritesEvent = SingleLiveEvent.Empty()
    val favoritesFailed = SingleLiveEvent.Data<Throwable>()
    val addToFavorites = SingleLiveEvent.Empty()
    val loadingFailed = SingleLiveEvent.Data<Throwable>()

    private val disposables = CompositeDisposable()

    fun loadVodEntry() {
        // postValue lets this run off the main thread, but the values are applied later on the
        // main thread, so rapid posts may coalesce.
        isProgressBarDisplayed.postValue(true)
        isContentDisplayed.postValue(false)
        // Once applied, the cleared detail makes refresh, trailer and play ignore the old entry
        // during the reload.
        vodEntryDetail.postValue(null)

        disposables.add(vodRepository.getEntryFull(entry)
                .compose(Util.applySingleSchedulers())
                .doOnTerminate {
                    isProgressBarDisplayed.postValue(false)
                    isContentDisplayed.postValue(true)
                }
                .subscribe(
                    { t -> run {
                        vodEntryDetail.postValue(t)
                    }},
                    { e -> run {
                        // The detail stays null after a failure, so a later refresh does not
                        // retry.
                        loadingFailed.postValue(e)
                    }}
                ))
    }

    fun refresh() {
        // Reloads only when a detail exists; before any load, or after a failed one, it does
        // nothing.
        if (vodEntryDetail.value != null) {
            loadVodEntry()
        }
    }

    private fun currentEntryDetail(): VodEntryFull {
        // Throws NullPointerException when no detail is loaded, so its callers need a successful
        // load first.
        return vodEntryDetail.value!!

    }

    fun onWebDetailButtonClicked() {
        isProgressBarDisplayed.postValue(true)
        isContentDisplayed.postValue(false)

        // The entry id is converted with toInt before it is passed to the URL helper.
        val url: String = webServiceUrlUtil.getVodEntryUrl(currentEntryDetail().vodEntry.id.toInt())
        disposables.add(userService.webLoginUsingToken(url)
                .compose(Util.applySingleSchedulers())
                .doOnTerminate {
                    isProgressBarDisplayed.postValue(false)
                    isContentDisplayed.postValue(true)
                }
                .subscribe(
                    { t -> run {
                        // The opened page uses the url returned by the token login, and the entry
                        // name must be non-null or this handler throws.
                        mainRxBus.openWebPageEvent.post(OpenWebPageEvent(OpenWebPageEvent.Type.SHOW_VOD_ENTRY_DETAIL, t.url)
                            .withParameter(OpenWebPageEvent.Parameter.VOD_ENTRY_NAME, currentEntryDetail().vodEntry.name!!))
                    }},
                    { e -> run {
                        // A failed web login is reported through loadingFailed, the same event
                        // used for a failed load.
                        loadingFailed.postValue(e)
                    }}
                ))

    }

    fun onFavoriteButtonClicked() {
        // isFavorite is created non-null and this class only posts true or false to it, so the !!
        // does not fail here.
        if (isFavorite.value!!) {
            removeFromFavorites()
        } else {
            addToFavorites()
        }
    }

    private fun addToFavorites() {
        disposables.add(vodRepository.addToFavorites(currentEntryDetail().vodEntry.id)
                .compose(Util.applyCompletableSchedulers())
                .subscribe(
                    { run {
                        // State changes only after the repository call completes; a failure leaves
                        // isFavorite unchanged and posts favoritesFailed.
                        isFavorite.postValue(true)
                        addToFavorites.call()
                    }},
                    { e -> run {
                        favoritesFailed.postValue(e)
                    }}
                ))
    }

    private fun removeFromFavorites() {
        disposables.add(vodRepository.removeFromFavorites(currentEntryDetail().vodEntry.id)
                .compose(Util.applyCompletableSchedulers())
                .subscribe(
                    { run {
                        isFavorite.postValue(false)
                        removedFromFavoritesEvent.call()
                    }},
                    { e -> run {
                        favoritesFailed.postValue(e)
                    }}
                ))
    }

    fun onBuyButtonClicked() {
        // Throws if no detail is loaded, unlike trailer and play.
        mainRxBus.vodEntryBuyButtonClickedEvent.post(currentEntryDetail().vodEntry)
    }

    fun onTrailerButtonClicked() {
        // Does nothing when no detail is loaded; both playback requests are tagged
        // PlayContext.VOD_EVENT.
        vodEntryDetail.value?.also {
            mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(playableFactory.createVodTrailerPlayable(it) as Playable, PlayContext.VOD_EVENT))
        }
    }

    fun onPlayButtonClicked() {
        vodEntryDetail.value?.also {
            mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(playableFactory.createVodPlayable(it) as Playable, PlayContext.VOD_EVENT))
        }
    }

    fun onRelatedEntryClicked(vodEntry: VodEntry) {
        // Shopping detail screens send related entries to the shopping channel; other screens use
        // the plain VOD entry channel.
        if (isShoppingDetail) {
            mainRxBus.vodShoppingItemVodEntryClickedEvent.post(vodEntry)
        } else {
            mainRxBus.vodEntryClickedEvent.post(vodEntry)
        }
    }

    override fun onCleared() {
        // Disposes all pending subscriptions, so no LiveData posts arrive after the ViewModel is
        // cleared.
        disposables.clear()
    }
}
