/*
 * Loads the list of home sections when created and exposes it through state, going from Loading to
 * Enabled. A failure still ends in Enabled with no sections and posts a translated error to
 * message. getSection builds each section's paged row on first request and caches it by id,
 * together with the factory that can invalidate it. A PIN unlock on pinBus invalidates every
 * cached row, so each loads again through a new paging source, while the section list itself is
 * kept.
 */
package cz.garrolix.android.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.mobile.core.event.OpenContentDetailEvent
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.service.InvalidationService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home: the server's sections, each a row of items that loads page by page. Giving the PIN
 * reloads the rows.
 */
@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val mainRxBus: MainRxBus,
    private val pinBus: PinBus,
    private val sessionData: SessionData,
    private val preferences: Preferences,
    private val stringProvider: StringProvider,
    private val timeInfo: TimeInfo,
    private val userRepository: UserRepository,
    private val pinInfo: PinInfo,
    private val pvrRepository: PvrRepository,
    private val accountInfo: AccountInfo,
    private val marketingMessageActionReporter: MarketingMessageActionReporter,
    private val invalidationService: InvalidationService
) : ViewModel() {

    private val _state = MutableStateFlow<HomeScreenState>(HomeScreenState.Loading)
    val state: StateFlow<HomeScreenState> = _state

    /**
     * The channel is buffered, so a message sent while nobody collects waits for the next
     * collector; receiveAsFlow delivers each message to one collector only.
     */
    private val _message = Channel<String>(Channel.BUFFERED)
    /** A message for the snack bar (a call the server failed), shown once. */
    val message: Flow<String> = _message.receiveAsFlow()

    /**
     * Asking again for the same id returns the same flow and its loaded pages rather than starting
     * over; entries stay until the view model goes.
     */
    private val sections = HashMap<String, SectionState>()
    private val disposables = CompositeDisposable()

    /** The current time in seconds, for the progress of the programmes on air. */
    val nowSeconds: Float get() = timeInfo.now.millis / 1000f

    init {
        load()
        // The subscription is kept in disposables, which onCleared clears, so the bus stops
        // calling into a cleared view model.
        disposables.add(pinBus.pinUnlockedMessage.subscribe { invalidateSections() })
    }

    fun load() {
        viewModelScope.launch {
            // load() is public and may run again after state is already Enabled, so Loading is
            // shown until the new result arrives.
            _state.value = HomeScreenState.Loading
            try {
                _state.value = HomeScreenState.Enabled(contentRepository.getHomeSections())
            } catch (e: Exception) {
                _state.value = HomeScreenState.Enabled(emptyList())
                _message.trySend(stringProvider.translate(Translation.ERROR))
            }
        }
    }

    fun getSection(sectionId: String): SectionState = sections.getOrPut(sectionId) {
        // The factory keeps track of the paging sources it creates, so invalidate() reaches the
        // live source and the pager then asks the factory for a new one.
        val factory = InvalidatingPagingSourceFactory { contentRepository.getSectionPagingSource(sectionId) }
        // cachedIn(viewModelScope) shares the loaded pages among collectors until the view model
        // is cleared. With a page size of 10, the default first load asks for 3 × 10 = 30 items.
        SectionState(Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = factory).flow.cachedIn(viewModelScope), factory)
    }

    /** Opens the detail of a programme, a series or a title of the home. */
    fun openDetail(item: Content) = mainRxBus.openContentDetailEvent.post(OpenContentDetailEvent(item.id))

    private fun invalidateSections() = sections.values.forEach { it.invalidationSource.invalidate() }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
