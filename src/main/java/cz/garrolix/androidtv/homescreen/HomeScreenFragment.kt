/*
 * Builds a Leanback rows home screen from results that HomeScreenFragmentPresenter pushes back
 * through the view contract. The promo row goes straight into mainAdapter. Continue-watching,
 * favorite-channel and recommendation rows wait in pendingResultsToDisplay until
 * onDataLoadingFinished adds them in a fixed order and restores focus. Each of those show* calls
 * also registers a lambda that updateAdaptersTask runs every minute between onStart and onStop.
 * Clicks either start playback or open a detail screen. Selections refresh a row's detail view and
 * record its scroll position by header name. Continue-watching autoplay depends on the global
 * ContinueWatchingAutoplayStatus flag, which key presses, detach and view destruction clear.
 */
package cz.garrolix.androidtv.homescreen

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.app.ProgressBarManager
import androidx.leanback.app.RowsFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.collector.reporter.LogCollector
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingAutoplayListener
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingAutoplayStatus
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingListRow
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingRowAdapter
import cz.garrolix.androidtv.homescreen.continuewatching.PosterPlaybackWrapper
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsListRow
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsListRowPresenter
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsRowAdapter
import cz.garrolix.androidtv.homescreen.promo.PromoCard
import cz.garrolix.androidtv.homescreen.promo.PromoCardRowAdapter
import cz.garrolix.androidtv.homescreen.recommended.RecommendationCategory
import cz.garrolix.androidtv.homescreen.recommended.RecommendationWrapper
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentListRow
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentListRowPresenter
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentRowAdapter
import cz.garrolix.androidtv.main.MainRxBus
import cz.garrolix.androidtv.main.OnKeyDownFragmentListener
import cz.garrolix.androidtv.main.custom.MainFragmentListener
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen
import cz.garrolix.androidtv.model.UserAccountStatus
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.playback.media.MediaComponent
import cz.garrolix.androidtv.util.ComponentUtil
import javax.inject.Inject
import timber.log.Timber

class HomeScreenFragment : RowsFragment(), HomeScreenFragmentContract.UpdatableView, MainFragmentListener, OnKeyDownFragmentListener {

    /**
     * Created in onCreateView; every call goes through ?. so nothing happens before the view
     * exists.
     */
    private var presenter: HomeScreenFragmentPresenter? = null

    @Inject
    lateinit var continueWatchingAutoplayTask : ScheduledTask

    @Inject
    lateinit var updateAdaptersTask : ScheduledTask

    /**
     * Each show* call appends one lambda, so calling the same show method twice registers two
     * refreshers. The list is cleared in onDestroyView so that lambdas holding rows of a destroyed
     * view never run.
     */
    private val updateAdaptersFunctions = mutableListOf<() -> Unit>()

    /**
     * Keyed by Task, so each kind holds at most one pending value and a repeated call replaces the
     * earlier one. Values are typed Any because RECOMMENDED_CONTENT stores a List of rows while
     * the others store a single row.
     */
    private val pendingResultsToDisplay : MutableMap<Task, Any> = mutableMapOf()

    /**
     * Stored when the continue-watching card creates its UI listener, so cancelAutoplayTimer can
     * call onCancel on it later.
     */
    private var autoplayListener: ContinueWatchingAutoplayListener.UI? = null

    @Inject
    lateinit var screenManagerBus: ScreenManagerBus

    @Inject
    lateinit var mainBus: MainRxBus

    private lateinit var mainAdapter: ArrayObjectAdapter

    /**
     * Kept so onFavoriteChannelsUpdated can push a new channel list into the existing row instead
     * of rebuilding it.
     */
    private var favoriteChannelsRowAdapter: FavoriteChannelsRowAdapter? = null

    @Inject
    lateinit var homeScreenBus: HomeScreenBus

    @Inject
    lateinit var mediaComponent: MediaComponent

    private val progressBarManager = ProgressBarManager()

    /**
     * Maps a row header name to the selected column in that row; rows that share a header name
     * also share one entry.
     */
    internal val savedFocusPositions = mutableMapOf<String, Int>()
    /**
     * While true, selection events do not overwrite savedFocusPositions, so selections fired while
     * rows are being added and repositioned cannot replace the stored values.
     */
    internal var pendingFocusRestore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView, onViewCreated and onStart use any @Inject
        // field.
        ComponentUtil.getApplicationComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setAlignment(150)
        // mainAdapter must exist before presenter.load(), because show* callbacks add rows to it.
        mainAdapter = ArrayObjectAdapter(HomeScreenPresenterSelector(activity))
        adapter = mainAdapter
        presenter = HomeScreenFragmentPresenter(activity, this)
        setOnItemViewClickedListener(createOnCardClickListener())
        setOnItemViewSelectedListener(createOnCardSelectListener())
        presenter?.load()
        // Reset for each new view, so position tracking stays paused until restoreFocus finishes.
        pendingFocusRestore = true
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Show the progress bar only if loading takes longer than 500 ms.
            progressBarManager.initialDelay = PROGRESS_BAR_DELAY
            // The progress bar gets a root only when the container is a FrameLayout.
            progressBarManager.setRootView(container as? FrameLayout)
            // Dimension resources come back as float pixels and are truncated by toInt().
            if (it != null) {
                val paddingLeft = activity.resources.getDimension(R.dimen.vod_fragment_padding_left).toInt()
                val paddingTop = activity.resources.getDimension(R.dimen.rows_fragment_padding_top).toInt()
                val paddingRight = activity.resources.getDimension(R.dimen.rows_fragment_padding_right).toInt()
                val paddingBottom = activity.resources.getDimension(R.dimen.rows_fragment_padding_bottom).toInt()
                it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("#cmf HS: onViewCreated")
        // Paired with fragmentViewDestroyedMessage posted in onDestroyView.
        mainBus.fragmentViewCreatedMessage.post(this)
        // Because of the 500 ms initial delay, calling hide() in onDataLoadingFinished before then
        // keeps the bar from ever appearing.
        progressBarManager.show()
    }

    override fun showPromoCard(promoCard: PromoCard) {
        // Added directly rather than buffered, so the promo row lands above the buffered rows if
        // it arrives before loading finishes.
        HeaderItem("Promo").let {
            val row = ListRow(it, PromoCardRowAdapter(activity, promoCard))
            mainAdapter.add(row)
        }
    }

    override fun showContinueWatching(playable: Playable) {
        // The card calls onCreateUIListener once its UI exists and onComplete when autoplay
        // completes.
        val autoplayListener = object : ContinueWatchingAutoplayListener.Control {
            override fun onCreateUIListener(uiListener: ContinueWatchingAutoplayListener.UI) {
                this@HomeScreenFragment.autoplayListener = uiListener
                // If the global flag is off, the UI listener is still stored so it can be
                // cancelled, but it is never started.
                if (ContinueWatchingAutoplayStatus.isAllowed) {
                    uiListener.onStart()
                }
            }

            override fun onComplete() {
                this@HomeScreenFragment.autoplayListener = null
                // The flag is cleared before play(), so a second onComplete cannot start playback
                // again.
                if (ContinueWatchingAutoplayStatus.isAllowed) {
                    ContinueWatchingAutoplayStatus.isAllowed = false
                    presenter?.play(playable)
                    LogCollector.sendScreenTransition("$HOMESCREEN_CONTINUE_WATCHING", "PlayerUiFragment")
                }
            }
        }

        val card = PosterPlaybackWrapper(playable).also {
            it.bindAutoplayListener(autoplayListener)
        }

        val header = HeaderItem(resources.getString(R.string.header_continue_playback))
        val row = ContinueWatchingListRow(header, ContinueWatchingRowAdapter(activity, card))
        // Buffered until onDataLoadingFinished; a later call replaces this row.
        pendingResultsToDisplay[Task.CONTINUE_WATCHING] = row

        // Each refresh checks whether anything is playing and whether
        // ContinueWatchingManager.canSave accepts it. If so, the bus is notified and the card's
        // playable is swapped in place. With no current playback, nothing changes.
        updateAdaptersFunctions.add {
            mediaComponent.getCurrentPlayback()?.playable?.let {
                if (ContinueWatchingManager.canSave(it)) {
                    homeScreenBus.postContinueWatchingUpdate(it)
                    card.playable = it
                }
            }
        }
    }

    override fun showFavoriteChannels(channels: List<LivePlayable>) {
        // The adapter is also stored in favoriteChannelsRowAdapter for later in-place updates.
        val row = FavoriteChannelsRowAdapter(activity, channels).also {
            favoriteChannelsRowAdapter = it
        }
        val header = HeaderItem(resources.getString(R.string.favorite_channels))
        pendingResultsToDisplay[Task.FAVORITE_CHANNELS] = FavoriteChannelsListRow(header, row)
        updateAdaptersFunctions.add {
            // The presenter answers asynchronously through onFavoriteChannelsUpdated.
            presenter?.updateFavoriteChannels()
        }
    }

    override fun showRecommendedContent(items: List<RecommendationCategory>) {
        // One row per category, kept in input order; an empty list stores an empty list, so no
        // rows are added.
        val rows = mutableListOf<Any>()
        items.forEach {
            val header = HeaderItem(it.header)
            val row = RecommendedContentListRow(header, RecommendedContentRowAdapter(activity, it.items))
            rows.add(row)
        }
        pendingResultsToDisplay[Task.RECOMMENDED_CONTENT] = rows
        updateAdaptersFunctions.add {
            homeScreenBus.postRecommendedContentTimerUpdate()
        }
    }

    /**
     * Rows are appended in a fixed order, continue watching, then favorites, then recommendations,
     * whatever order the results arrived in. Tasks that never reported are skipped.
     */
    override fun onDataLoadingFinished() {
        pendingResultsToDisplay[Task.CONTINUE_WATCHING]?.let {
            mainAdapter.add(it)
        }

        pendingResultsToDisplay[Task.FAVORITE_CHANNELS]?.let {
            mainAdapter.add(it)
        }

        // The safe cast means any value other than a List adds nothing.
        pendingResultsToDisplay[Task.RECOMMENDED_CONTENT]?.let {
            (it as? List<*>)?.forEach { item ->
                mainAdapter.add(item)
            }
        }
        progressBarManager.hide()
        // Cleared so a repeated call cannot add the same rows a second time.
        pendingResultsToDisplay.clear()

        // Runs after the rows are in the adapter, so their headers can be matched against
        // savedFocusPositions.
        restoreFocus()
    }

    override fun onFavoriteChannelsUpdated(channels: List<LivePlayable>) {
        // Does nothing if no favorites row was built or the view was destroyed.
        favoriteChannelsRowAdapter?.update(channels)
    }

    private fun createOnCardClickListener(): OnItemViewClickedListener {
        // Dispatches by item type; any other type is ignored.
        return OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is Playable -> {
                    presenter?.play(item)
                    LogCollector.sendScreenTransition("$HOMESCREEN_CHANNEL", "$PLAYER")
                }
                is PosterPlaybackWrapper -> {
                    presenter?.play(item.playable)
                    LogCollector.sendScreenTransition("$HOMESCREEN_CONTINUE_WATCHING", "$PLAYER")
                }
                is RecommendationWrapper -> {
                    // Non-playable items open the event detail screen. Playable series also open
                    // it, and only playable non-series items start playback and log a transition.
                    if (item.playable.canBePlayed) {
                        if(item.isSeries) {
                            screenManagerBus.postChangeScreen(EventDetailScreen(item.playable.program))
                        } else {
                            presenter?.play(item.playable)
                            LogCollector.sendScreenTransition("$HOMESCREEN_RECOMMENDATION", "$PLAYER")
                        }
                    } else {
                        screenManagerBus.postChangeScreen(EventDetailScreen(item.playable.program))
                    }
                }
            }
        }
    }

    private fun createOnCardSelectListener() : OnItemViewSelectedListener {
        // The detail view is bound first, then the row's scroll position is recorded.
        return OnItemViewSelectedListener { _, item, rowViewHolder, row ->
            when (row) {
                is FavoriteChannelsListRow -> {
                    val channel = item as? LivePlayable
                    if (channel != null) {
                        (adapter?.presenterSelector as? HomeScreenPresenterSelector)?.let { presenterSelector ->
                            val channelRowPresenter = presenterSelector
                                .getPresenterByType(HomeScreenPresenterSelector.ItemType.FAVORITE_CHANNELS) as? FavoriteChannelsListRowPresenter
                            channelRowPresenter?.bindDetailView(channel)
                        }
                    }
                }
                is RecommendedContentListRow -> {
                    val recommendation  = item as? RecommendationWrapper
                    if (recommendation  != null) {
                        // The lookup also passes the header name, so each recommendation category
                        // can resolve its own presenter.
                        val presenter = (adapter.presenterSelector as? HomeScreenPresenterSelector)?.getPresenterByType(HomeScreenPresenterSelector.ItemType.RECOMMENDED, row.headerItem.name) as? RecommendedContentListRowPresenter
                        presenter?.bindDetailView(recommendation.playable, recommendation.isSeries, false)
                    }
                }
            }

            // Track per-row scroll position (skip focus restore in progress)
            val rowHeader = row.headerItem?.name
            if (rowHeader != null) {
                val listRowView = rowViewHolder.view as? ListRowView
                // Only rows backed by a ListRowView are tracked, and only after focus restore has
                // finished.
                if (listRowView != null && !pendingFocusRestore) {
                    savedFocusPositions[rowHeader] = listRowView.gridView.selectedPosition
                }
            }
        }
    }

    private fun restoreFocus() {
        // The vertical grid of rows, despite the name counter.
        val counter = this.verticalGridView
        counter.adapter?.let { adapter ->
            android.os.Handler(activity.mainLooper).postDelayed({
                for (k in 0..adapter.itemCount) {
                    val rvh = this@HomeScreenFragment.getRowViewHolder(k) ?: continue
                    val rowHeader = rvh.row?.headerItem?.name ?: continue
                    val savedPos = savedFocusPositions[rowHeader] ?: continue
                    val listRowView = rvh.view as? ListRowView
                    if (listRowView != null) {
                        // Rows are matched to saved positions by header name, not by row index.
                        listRowView.gridView.selectedPosition = savedPos
                    }
                }
                // Cleared even when nothing was restored, which re-enables position tracking.
                pendingFocusRestore = false
            }, 50)
        }
    }

    override fun onStart() {
        // First run after one minute, then every minute. Each run walks the list as it is at that
        // moment, so lambdas added later are included.
        updateAdaptersTask.runDelayedRepeating(REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, Runnable {
            updateAdaptersFunctions.forEach {
                it()
            }
        })

        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Cancelled so no refresh runs while the fragment is stopped.
        updateAdaptersTask.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        cancelAutoplayTimer()
    }

    override fun onDestroyView() {
        // Clears the global flag, so a newly created view does not autoplay unless something sets
        // it again.
        ContinueWatchingAutoplayStatus.isAllowed = false
        progressBarManager.hide()
        presenter?.unsubscribe()
        // These lambdas capture cards and adapters of the view being destroyed.
        updateAdaptersFunctions.clear()
        favoriteChannelsRowAdapter = null
        mainBus.fragmentViewDestroyedMessage.post()
        super.onDestroyView()
    }

    private fun cancelAutoplayTimer() {
        // The flag is cleared first, so even if the card still reaches onComplete, playback is not
        // started.
        ContinueWatchingAutoplayStatus.isAllowed = false
        autoplayListener?.onCancel()
        autoplayListener = null
        continueWatchingAutoplayTask.cancel()
    }

    override fun getFocusSearchView(): View? {
        return view
    }

    override fun isVerticalScrolling(): Boolean {
        val verticalGridView: VerticalGridView? = this.verticalGridView
        // A missing grid counts as not scrolling; any state other than idle counts as scrolling.
        return verticalGridView != null && verticalGridView.scrollState != RecyclerView.SCROLL_STATE_IDLE
    }

    /**
     * Any key press cancels autoplay. Returning false leaves the key unconsumed, so normal
     * handling continues.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        cancelAutoplayTimer()
        return false
    }

    /**
     * Keys for pendingResultsToDisplay, one per buffered row kind.
     */
    enum class Task {
        CONTINUE_WATCHING,
        FAVORITE_CHANNELS,
        RECOMMENDED_CONTENT
    }

    companion object {
        /**
         * Source and target labels passed to LogCollector.sendScreenTransition.
         */
        private const val HOMESCREEN_CONTINUE_WATCHING = "HomescreenFragment.continue_watching"
        private const val HOMESCREEN_CHANNEL = "HomescreenFragment.favorite_channel"
        private const val HOMESCREEN_RECOMMENDATION = "HomescreenFragment.recommendation"
        private const val PLAYER = "PlayerUiFragment"
        private const val PROGRESS_BAR_DELAY = 500L
        private const val REFRESH_INTERVAL_MS = 60000L // 1min
    }

    /**
     * Not used here.
     */
    override fun showErrorMessage(messageId: Int, isCritical: Boolean) {}

    /**
     * Not used here.
     */
    override fun showUserAccountError(status: UserAccountStatus) {}

    /**
     * Not used here.
     */
    override fun showNetworkError() {}
}
