/*
 * Shows the TV program guide and connects three parties: a presenter that loads and holds guide
 * data, an adapter that draws the two-way scrolling grid, and the screen and playback buses used
 * to leave the guide. Each time the view is created, a new adapter is built, a progress overlay is
 * shown, the presenter is subscribed and data is loaded around a chosen center time. While the
 * grid runs, the adapter asks this fragment, as its controller, for data and ranges, and the
 * fragment passes those questions to the presenter. Before leaving for event detail or playback,
 * the adapter's state is saved so the next view opens at the same place. Between onStart and
 * onStop, a repeating task refreshes the grid.
 */
package cz.garrolix.androidtv.epg

import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.leanback.app.BrowseFragment

import cz.garrolix.android.collector.reporter.LogCollector
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.FragmentEpgBinding
import cz.garrolix.androidtv.eventdetail.EventDetailFragment
import cz.garrolix.androidtv.main.ColoredButton
import cz.garrolix.androidtv.main.MainRxBus
import cz.garrolix.androidtv.main.OnKeyDownFragmentListener
import cz.garrolix.androidtv.main.custom.MainFragmentListener
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen
import cz.garrolix.androidtv.message.SimpleMessage
import cz.garrolix.androidtv.model.LoadingDirection
import cz.garrolix.androidtv.model.UserAccountStatus
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.playback.PlaybackRxBus
import cz.garrolix.androidtv.playback.media.MediaComponent
import cz.garrolix.androidtv.playerui.PlayerUiFragment
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PinInfo
import cz.garrolix.androidtv.util.PreferenceUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.extensions.isToday

import java.util.LinkedHashMap
import java.util.TreeSet

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The single instance plays several roles: it is the presenter's view, the adapter's controller
 * and dpad listener, the day picker's listener, and the receiver of key, channel and color-button
 * events from the main screen.
 */
class EpgFragment : Fragment(), EpgFragmentContract.UpdatableView,
        BrowseFragment.MainFragmentAdapterProvider,
        EpgAdapterContract.Controller,
        EpgAdapter.OnEpgDpadLeftRightListener,
        EpgSelectDayDialogFragment.OnDaySelectedListener,
        MainFragmentListener,
        OnKeyDownFragmentListener {

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment, and
     * it is used only to post or cancel the delayed spinner.
     */
    private val handler = Handler()
    private var adapter: EpgAdapterContract.EpgAdapter? = null
    private var epgDialogFragment: EpgSelectDayDialogFragment? = null

    /**
     * Assigned in onCreateView and never set back to null in this class, so the null-safe uses
     * elsewhere guard calls made before the view exists.
     */
    private var binding: FragmentEpgBinding? = null

    // single instance so that pending display can be cancelled
    private val showProgressBarRunnable = Runnable {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    /* Injected members */

    @Inject lateinit var epgRepository: EpgRepository
    /**
     * Passed straight into each new adapter.
     */
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var timeInfo: TimeInfo

    @Inject lateinit var mediaComponent: MediaComponent

    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var playbackRxBus: PlaybackRxBus
    @Inject lateinit var screenManagerBus: ScreenManagerBus

    /**
     * Started in onStart and cancelled in onStop, so the grid is refreshed only while the fragment
     * is visible.
     */
    @Inject lateinit var mRefreshTask: ScheduledTask

    @Inject lateinit var preferenceUtil2: PreferenceUtil2

    private var presenter : EpgFragmentContract.Presenter? = null

    /**
     * Lives on the fragment instead of the view, so it survives onDestroyView and is read by the
     * next onCreateView; it is cleared only once the adapter reports that initialization is
     * complete.
     */
    private var stateToRestore: EpgState? = null

    /* Computed helpers */

    override fun getFocusSearchView(): View? = binding?.twoDScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the presenter, the adapter and computeInitialProgram
        // all use injected members.
        ComponentUtil.getApplicationComponent(activity).inject(this)

        presenter = EpgFragmentPresenter(activity, this)

        Timber.d("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg, container, false)

        // The initial program and the saved state are handed to the adapter here, so it can
        // position itself before any data arrives.
        adapter = EpgAdapter<View, Any>(controller = this,
                onEpgDpadLeftRightListener = this,
                twoDScrollView = binding!!.twoDScrollView,
                twoDContent = binding!!.twoDContent,
                context = activity,
                pinInfo = pinInfo,
                timeInfo = timeInfo,
                initialProgram = computeInitialProgram(),
                stateToRestore = stateToRestore)

        // Opaque overlay: the layout shows at once, but the spinner appears only if loading takes
        // longer than one second.
        showProgressBar()

        // The presenter is subscribed on every view creation and unsubscribed in onDestroyView.
        presenter?.subscribe()

        // get initial time for data loading
        val initialTime: DateTime = computeInitialTime()
        // initial program is no longer needed
        arguments?.remove(ARG_INITIAL_PROGRAM)

        // The initial time is computed before the argument is removed, because computeInitialTime
        // reads the argument through computeInitialProgram. Once it is removed, a later view falls
        // back to the saved state, the current playback or now. When a saved state exists, both
        // paths load around its center time.
        stateToRestore?.let {
            presenter?.load(it.centerTime)
        } ?: run {
            Timber.d("#epg Loading initial data")
            presenter?.load(initialTime)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the main screen know that this fragment's view now exists; onDestroyView posts the
        // matching message.
        mainRxBus.fragmentViewCreatedMessage.post(this)
    }

    /**
     * Limits the calendar hint to one display per resume; onResume resets it.
     */
    private var calendarHintDisplayed = false
    override fun onResume() {
        super.onResume()
        calendarHintDisplayed = false
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        startRefreshing()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")

        stopRefreshing()

        // cancel pending progress bar display
        handler.removeCallbacks(showProgressBarRunnable)
    }

    override fun onDataChanged(centerTime: DateTime) {
        adapter?.onDataChanged(centerTime)
    }

    override fun onViewportTimeChanged(centerTime: DateTime) {
        Timber.d("#epg VP startTime changed ${centerTime.toString("d.M. HH:mm")}")
        // The presenter decides whether the new viewport needs a fetch, so it is safe to call this
        // on every viewport change.
        presenter?.loadIfNeeded(centerTime)
    }

    override fun onInitializationComplete() {
        // Clearing the state here means the next view created after this point starts from the
        // arguments, the playback or live time instead of an old position.
        stateToRestore = null
        dismissProgressBar()
    }

    /**
     * The saved state is what brings the guide back to the same place when the user returns from
     * the detail screen.
     */
    override fun showEventDetail(state: EpgState, program: Program) {
        // save state for later
        stateToRestore = state

        // open EventDetail fragment
        LogCollector.sendScreenTransition(this.javaClass.simpleName, EventDetailFragment::class.simpleName)
        screenManagerBus.postChangeScreen(EventDetailScreen(program))
    }

    override fun playChannel(state: EpgState, channelPosition: Int) {
        // save state for later
        stateToRestore = state

        // play channel
        LogCollector.sendScreenTransition(this.javaClass.simpleName, PlayerUiFragment::class.simpleName)
        // Playback receives only the channel position; the guide state is saved first so the grid
        // can be restored afterwards.
        playbackRxBus.postPlayChannel(channelPosition)
    }

    override fun showCalendar(selectedTime: DateTime) {
        // Dismissing any open picker first means at most one day dialog is kept.
        epgDialogFragment?.dismiss()

        // The picker gets the start of the selected day and the start of today; for example, 14:30
        // on a given day becomes 00:00 of that day.
        val firstDayTime = selectedTime.withTimeAtStartOfDay()
        epgDialogFragment = EpgSelectDayDialogFragment.newInstance(
            firstDayTime, timeInfo.now.withTimeAtStartOfDay())
        epgDialogFragment?.setListener(this)
        epgDialogFragment?.show(fragmentManager, SELECT_DAY_DIALOG_FRAGMENT_TAG)

        // Recording that the calendar was opened stops the dpad hint from appearing again.
        PreferenceUtil.setEpgCalendarDisplayed(activity)
    }

    override fun onDaySelected(date: DateTime) {
        Timber.d("#epg onDaySelected ${date.toString("d.M.YYYY HH:mm")}")

        showProgressBar()

        // For today the grid loads around the current time and jumps to live; for any other day it
        // loads and jumps to the time passed in by the picker.
        val jumpToLive = date.isToday(timeInfo.now)

        val selectedDate = if(jumpToLive) timeInfo.now else date
        presenter?.load(selectedDate) {
            if(jumpToLive)
                adapter?.jumpToLive()
            else
                adapter?.jumpToTime(selectedDate)

            // The overlay is removed only after the jump, once loading has finished.
            dismissProgressBar()
        }
    }

    /* EpgAdapter.OnEpgDpadLeftRightListener */

    override fun onDpadLeftRightPushedRepeatedly(key: EpgAdapter.OnEpgDpadLeftRightListener.Key) {
        Timber.d("Key $key pushed repeatedly")

        val isDebugForced = preferenceUtil2.debugAlwaysDisplayEpgHints
        val count = PreferenceUtil.getCalendarHintDisplayCount(activity)
        // The debug flag alone is enough to show the hint; otherwise it needs all three: not yet
        // shown since resume, shown fewer than three times overall, and the calendar never opened.
        // For example, with a stored count of 2 the hint shows and the count becomes 3, after
        // which it never shows unless the debug flag is set.
        if (isDebugForced || !calendarHintDisplayed && count < 3  && !PreferenceUtil.wasEpgCalendarDisplayed(activity)) {
            SimpleMessage.display(activity, SimpleMessage.Type.HINT, R.string.epg_calendar_hint, R.layout.dpad_ok_icon)
            // When the hint is forced by debug, neither the stored count nor the per-resume flag
            // changes.
            if (!isDebugForced) {
                PreferenceUtil.setCalendarHintDisplayCount(activity, count + 1)
                calendarHintDisplayed = true
            }
        }
    }

    override fun refreshLayout() {
        // don't refresh
    }

    override fun showNetworkError() {
        // nothing
    }

    override fun showUserAccountError(status: UserAccountStatus) {
        // nothing
    }

    override fun showErrorMessage(messageId: Int, isCritical: Boolean) {
        // nothing
    }

    /**
     * Returns null while no presenter exists.
     */
    override fun getAvailableMemoryRangeFor(centerTime: DateTime): EpgRange? {
        return presenter?.let { it.getAvailableMemoryRangeFor(centerTime) }
    }

    /**
     * Throws when there is no presenter or the presenter has no max range yet, so callers must ask
     * only after data is ready.
     */
    @get:Throws(IllegalStateException::class)
    override val maxRange: EpgRange get() {
        presenter?.let {
            val maxRange = it.getMaxRange()
            if(maxRange != null) {
                return maxRange
            }
        }
        throw IllegalStateException("Cannot ask for max range if not ready")
    }

    /**
     * Callers never get null: a missing presenter or missing data gives an empty map.
     */
    override fun getData(centerTime: DateTime): LinkedHashMap<Channel, TreeSet<Program>> {
        return presenter?.let {
        it.getData(centerTime) ?: LinkedHashMap()
    } ?: LinkedHashMap()
    }

    override fun isLoadingNeeded(centerTime: DateTime): Boolean {
        // With no presenter, loading is reported as needed.
        return presenter?.isLoadingNeeded(centerTime) ?: true
    }

    override fun getNextMemorySegment(centerTime: DateTime, direction: LoadingDirection): EpgRange? {
        return presenter?.getNextMemorySegment(centerTime, direction)
    }

    override fun markAsReady() {
        dismissProgressBar()
    }

    /**
     * A frozen grid gets a see-through overlay with the spinner shown at once.
     */
    override fun markAsFrozen() {
        showProgressBar(true)
    }

    /**
     * Shows progress bar (if not already)
     *
     * @param isTransparent true to have transparent background, false to have opaque background
     */
    private fun showProgressBar(isTransparent: Boolean = false) {
        // The layout becomes visible at once, covering the grid, while only the spinner waits for
        // the delay: 1000 ms for the opaque overlay, 0 ms for the transparent one.
        binding?.progressLayout?.visibility = View.VISIBLE

        var delay: Long
        @ColorRes var lolipopBackgroundColorResId: Int
        if(isTransparent) {
            delay = 0
            lolipopBackgroundColorResId = R.color.black_transparent
        } else {
            delay = SHOW_PROGRESS_BAR_DELAY
            lolipopBackgroundColorResId = R.color.background_not_transparent
        }

        binding?.progressLayout?.setBackgroundResource(lolipopBackgroundColorResId)
        // All posts use the same runnable, so one removeCallbacks call cancels every pending
        // display.
        handler.postDelayed(showProgressBarRunnable, delay)
    }

    private fun dismissProgressBar() {
        binding?.progressBar?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE

        // Cancelling the pending runnable keeps a delayed spinner from appearing after the overlay
        // is gone.
        handler.removeCallbacks(showProgressBarRunnable)
    }

    private fun startRefreshing() {
        // The first refresh runs 60000 ms after start, then every 60000 ms.
        mRefreshTask.runDelayedRepeating(REFRESH_INTERVAL_MS.toLong(), REFRESH_INTERVAL_MS.toLong()) {
            adapter?.refresh()
        }
    }

    private fun stopRefreshing() {
        mRefreshTask.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is rebuilt in onCreateView. Until then, presenter callbacks reaching it
        // through adapter?. do nothing.
        adapter?.cleanup()
        adapter = null

        // Unsubscribing here pairs with the subscribe in onCreateView.
        presenter?.unsubscribe()

        mainRxBus.fragmentViewDestroyedMessage.post()
        Timber.d("onDestroyView")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns false when there is no adapter, so the key is left to other handlers.
     */
    override fun onChannelUpDownPressed(isUp: Boolean): Boolean {
        return adapter?.let {
            it.onChannelUpDownPressed(isUp)
        } ?: false
    }

    /**
     * Always reports the key as consumed. When the adapter finds a program for the number, the
     * content is replaced by a new guide centered on that program.
     */
    override fun onNumericDialogInvoked(number: Int): Boolean {
        // jump to channel with number
        adapter?.let {
            val descriptor = it.getProgramForNumberJump(number)
            if(descriptor != null) {
                screenManagerBus.postTemporarilyReplaceContentFragment(EpgFragment.newInstance(descriptor))
            }
        }
        return true
    }

    override fun onColorButtonPressed(button: ColoredButton): Boolean {
        when(button) {
            ColoredButton.YELLOW -> {
                // With no program argument, the new guide positions itself from the current
                // playback or from live time.
                screenManagerBus.postTemporarilyReplaceContentFragment(EpgFragment.newInstance())
                return true
            }
            else -> return false
        }
    }

    override fun isVerticalScrolling(): Boolean = false

    override fun getMainFragmentAdapter(): BrowseFragment.MainFragmentAdapter<*> {
        return BrowseFragment.MainFragmentAdapter(this)
    }

    companion object {

        private val SELECT_DAY_DIALOG_FRAGMENT_TAG = "selectDayDialogTag"

        /**
         * The same key is written by newInstance, read by computeInitialProgram and removed once
         * onCreateView has used it.
         */
        private const val ARG_INITIAL_PROGRAM = "initialProgram"
        private const val SHOW_PROGRESS_BAR_DELAY = 1000L
        private const val REFRESH_INTERVAL_MS = 60000

        /**
         * Arguments are set only when a program is given, so an argument-less instance falls back
         * to playback or live time.
         */
        private fun newInstance(program: Program? = null) = EpgFragment().apply {
            // pass argument with initial program in bundle, if any
            program?.let {
                val bundle = Bundle()
                bundle.putParcelable(ARG_INITIAL_PROGRAM, it)
                arguments = bundle
            }
        }
    }

    /* Initialization helpers */

    private fun computeInitialProgram(): Program? {
        // get program descriptor from arguments, if any
        val arguments = arguments
        // An explicit program takes priority over whatever is playing.
        if(arguments != null && arguments.containsKey(ARG_INITIAL_PROGRAM)) {
            // initial program provided explicitly

            return arguments.getParcelable<Program>(ARG_INITIAL_PROGRAM)
        }

        // else decide if we need to get the current program based on current playback
        val numericCurrentPlayback = mediaComponent.getCurrentPlayback()
        // The current playback is used only if it is a broadcast that is not a PVR recording, is
        // on a TV channel, and its program ends at or after the start of the repository's max
        // range. A missing program or end time makes the comparison null rather than false, so
        // null is returned.
        val playable = numericCurrentPlayback?.let {
            it.playable
        }

        // we have channel to jump to, thus we DO have to compute initial program
        if(playable is BroadcastPlayable && playable !is PvrPlayable &&
                playable.channel.type == Channel.ChannelType.TV && // don't jump if it is not TV channel
        playable.program?.endTime?.isBefore(epgRepository.maxRange.start) == false // don't show program that ended before the EPG range
                ) {
            return playable.program
        }else// we don't know how to compute initial state now
            return null
    }

    /**
     * Analyze data we have and choose appropriate initial time, with priorities:
     * 1.) state to restore
     * 2.) initial program in arguments
     * 3.) live time
     *
     * @return center time for data loading
     */
    private fun computeInitialTime(): DateTime {
        // The saved state wins; next comes the center time of the initial program; now is used
        // last.
        return when {
            stateToRestore != null -> // restore state if needed
                stateToRestore!!.centerTime

            else -> // initial program, if provided, else live time
                computeInitialProgram()?.let { ProgramUtil.getCenterTime(it) } ?: timeInfo.now
        }
    }
}
