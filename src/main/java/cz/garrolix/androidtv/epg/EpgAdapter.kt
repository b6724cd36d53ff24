package cz.garrolix.androidtv.epg

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.model.LoadingDirection
import cz.garrolix.androidtv.testing.ContentDescription
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder
import cz.garrolix.androidtv.util.KeyMapping
import cz.garrolix.androidtv.util.PinInfo
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.extensions.hourFloor

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.TreeSet

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes

import timber.log.Timber

/**
 * TwoD Adapter, right now very coupled to EPG, which is kinda correct, but allows to decouple Adapter from TwoDView.
 */
class EpgAdapter<V : View, Data>(
        private val controller: EpgAdapterContract.Controller,
        private val onEpgDpadLeftRightListener: OnEpgDpadLeftRightListener,
        twoDScrollView: TwoDScrollView,
        twoDContent: FrameLayout,
        private val context: Context,
        private val pinInfo: PinInfo,
        private val timeInfo: TimeInfo,
        private val initialProgram: Program?,
        private var stateToRestore: EpgState?
) : TwoDAdapter<V, Data>(twoDScrollView, twoDContent), EpgAdapterContract.EpgAdapter {

    // should be set to true AFTER all channels/events are added to maps
    private var isInitialized = false
    /**
     * A non-null value also reserves detail space under that channel's row.
     */
    private var lastFocusedChannelId: String? = null
    /**
     * Set when focus was requested before the first scroll. scrollToNow then requests the focus
     * itself.
     */
    private var didFirstFocusRequestEarly = false
    /**
     * Non-null while waiting for the next memory segment. Keys are consumed during this time.
     */
    private var frozenTime: DateTime? = null

    /* Key press tracking used for showing the calendar */
    private var lastCalendarDisplayTimeMs: Long = 0
    private var lastKeyEvent: KeyEvent? = null
    private var firstHorizontalKeyPushTime: DateTime? = DateTime()
    private var lastKeyPressedTime: DateTime? = null

    // set when the detail view is hidden by Back or Red key, so the first focus goes back to the last focused program
    private var isRestoredFromMenuHiddenByBackKey = false

    /**
     * Higher z-index values are drawn on top: programs, then channel backgrounds and headers, then
     * the hour strip and its labels, then the date corner, with the detail view topmost.
     */
    companion object {
        private const val PROGRAM_ELEMENT_Z_INDEX = 1
        private const val CHANNEL_ELEMENT_Z_INDEX = 3
        private const val HOUR_BACKGROUND_Z_INDEX = 4
        private const val HOUR_ELEMENT_Z_INDEX = 5
        private const val TOP_LEFT_ELEMENT_Z_INDEX = 6
        private const val DETAIL_VIEW_Z_INDEX = 7

        private const val CHANNEL_BACKGROUND_Z_INDEX = 2
        private const val ROW_ELEMENTS_Z_INDEX = 0
        private const val RESTORE_STATE_RENDER_DELAY = 50 // prevents empty screen after restoring state

        private const val RESTORE_STATE_THRESHOLD_MS = 250 // How long we have to wait until scrollview is rendered after restoring state

        // Minimum interval between handled consecutive DPAD Left or Right presses.
        private const val HORIZONTAL_KEY_PRESS_THRESHOLD_MS = 100

        // How long in millis do we have to hold the center key on DPAD to be considered wanting to open calendar.
        private const val CALENDAR_SHOW_THRESHOLD_MS = 500

        // How long in millis should we wait before rerendering the views
        private const val RERENDER_THRESHOLD_MS = 25
    }

    /**
     * Each created EpgItem gets the next id, so ids never repeat within this adapter.
     */
    private var maxViewId = 0

    private val minutePx: Int = context.resources.getDimensionPixelSize(R.dimen.epg_minute_width)
    /**
     * For example, a minutePx of 5 gives a 300 px hour.
     */
    private val hourPx: Int = minutePx * 60
    internal val elementHeightPx: Int = context.resources.getDimensionPixelSize(R.dimen.epg_item_height)
    internal val hourHeightPx: Int = context.resources.getDimensionPixelSize(R.dimen.epg_hour_height)
    private val channelLogoPadding: Int = context.resources.getDimensionPixelSize(R.dimen.epg_channel_logo_padding)
    private val channelBackgroundPaddingHorizontal: Int = context.resources.getDimensionPixelSize(R.dimen.epg_channel_background_padding_horizontal)
    /**
     * A square logo area with padding on both sides. For example, padding 8 and a height of 60
     * give 76 px.
     */
    private val channelWidthPx: Int = channelBackgroundPaddingHorizontal * 2 + elementHeightPx // square bg with padding
    private val channelHeightPx: Int = elementHeightPx
    private val dayLabelPaddingHorizontal: Int = context.resources.getDimensionPixelSize(R.dimen.epg_day_label_padding_horizontall)
    private val timeStripOffset: Int = context.resources.getDimensionPixelOffset(R.dimen.epg_time_strip_offset) // Offset for first strip, so the strip is centered under name of day
    private val timeStripEdgeOffset: Int = context.resources.getDimensionPixelOffset(R.dimen.epg_time_strip_edge_offset) // How much should we offset strips of first and last hour, so they aren't displayed off screen
    private val timeStripTextPaddingTop: Int = context.resources.getDimensionPixelOffset(R.dimen.epg_time_strip_text_padding_top)
    private val timeStripTextPaddingBottom: Int = context.resources.getDimensionPixelOffset(R.dimen.epg_time_strip_text_padding_bottom)

    private val transparentColor: Int = ContextCompat.getColor(context, android.R.color.transparent)

    private val oddLineColor: Int = ContextCompat.getColor(context, R.color.grey_light)
    private val evenLineColor: Int = ContextCompat.getColor(context, R.color.grey_light)
    private val timeStripColor: Int = ContextCompat.getColor(context, R.color.epg_time_strip)

    // map -> list of programs is sorted by startTime
    private val channels: MutableList<Channel> = mutableListOf()
    private val channelProgramMap: MutableMap<Channel, TreeSet<Program>> = mutableMapOf()
    private val channelPositionMap: MutableMap<Channel, Int> = mutableMapOf()
    private val channelIdMap: MutableMap<String, Channel> = mutableMapOf()

    private var lastFocusedChannelHeader: EpgChannelHeader? = null
    private var detailView: EpgItemDetail? = null

    private var isDetailViewDisplayed = false
    private var isCleanupProcessActive = false

    /**
     * Stays true until the first global layout scrolls to now. Restoring a state turns it off.
     */
    private var pendingScroll = true

    private var shouldPerformDetailViewRerender = true

    /**
     * Runs every delayed runnable on the main looper.
     */
    private val handler: Handler = Handler(context.mainLooper)

    private val keyPublishSubject = PublishSubject.create<KeyInfo>()

    internal val detailHeightPx: Int

    override val isAdapterInitialized: Boolean
        get() = isInitialized

    /**
     * Handles global layout change, when this method is called, if all is good, the views have been filled an measured with their sizes etc.
     * It is overriden, so after scrollToNow, when we know the current scroll position and whatnot, we can go and figure out what focus would
     * make sense.
     */
    override fun onGlobalLayout() {
        super.onGlobalLayout()
        if (pendingScroll) {
            scrollToNow()
            pendingScroll = false
        }
    }

    /**
     * Initializes the layout offsets and the subscription for handling calendar hint.
     */
    init {
        detailHeightPx = context.resources.getDimensionPixelSize(R.dimen.epg_detail_height) // sets the height of detail view, i. e, how much the list should expand when detail is displayed
        setDetailHeight(detailHeightPx)
        setOffsetElementsLeft(channelWidthPx)
        setOffsetElementsTop(hourHeightPx)
        refreshOnNextLayout()
        handleCalendarHint()
    }

    /**
     * Before initialization every map is rebuilt and the channel rows are fixed. After that, only
     * the program sets of returned channels are replaced. A channel missing at first load gets
     * programs stored but never a row, since channels is not rebuilt.
     */
    override fun onDataChanged(centerTime: DateTime) {
        if (!isInitialized) {
            channels.clear()
            channelIdMap.clear()
            channelProgramMap.clear()
            channelPositionMap.clear()

            val data = controller.getData(centerTime)

            // Row order is the iteration order of the returned map's keys.
            channels.addAll(data.keys.toList())
            channelIdMap.putAll(channels.map { channel -> channel.id to channel }.toMap())
            channelProgramMap.putAll(data)
            channelPositionMap.putAll(channels.mapIndexed { index, channel -> channel to index }.toMap())

            refreshOnNextLayout()

            // set content dimensions to scroll view
            val minutes = Minutes.minutesBetween(controller.maxRange.start, controller.maxRange.end)
            // For example, a 48-hour range with minutePx 5 gives 2880 * 5 = 14400 px plus the
            // channel column. The height always reserves room for the detail view.
            mViewport.updateContentDimensions(channelWidthPx + minutes.minutes * minutePx, channels.size * elementHeightPx + hourHeightPx + detailHeightPx)

            mViewport.nextFocusX = -1
            mViewport.lastFocusedData = null

            removeElements(Channel::class.java)
            removeElements(Program::class.java)

            render()

            // scroll to now or current event
            pendingScroll = stateToRestore == null
            stateToRestore?.let { state -> delay(RESTORE_STATE_THRESHOLD_MS) { restoreState(state) } }
            // focus request is done in ViewTreeObserver.OnGlobalLayoutListener
        } else {
            // Checked before the sets are replaced, so the freeze lifts only when the controller
            // reports no more loading needed for frozenTime.
            tryUnfreeze()

            controller.getData(centerTime).forEach { entry ->
                val map = channelProgramMap[entry.key]
                map?.clear()
                channelProgramMap[entry.key] = entry.value
            }
        }

    }

    override fun delay(delayBy: Int, runnable: Runnable) {
        handler.postDelayed(runnable, delayBy.toLong())
    }

    /**
     * The row offset is position * elementHeightPx, for example 10 * 60 = 600. Past contentHeight
     * - viewportHeight - detailHeightPx it is clamped to that value, or to contentHeight -
     * viewportHeight when it also exceeds that limit plus detailHeightPx. An unknown channel gives
     * 0.
     */
    private fun computeChannelPositionToScroll(channel: Channel): Int {
        // height of screen - detailheight + detailheight because detail is rendered as overlay -> contentheight includes it
        var scrollY = 0
        channelPositionMap[channel]?.let { position ->
            scrollY = position * elementHeightPx

            // near the end of the content the scroll is limited, so the channel row stays reachable with the detail displayed
            if (scrollY.toFloat() > mViewport.contentHeight - mViewport.viewportHeight - detailHeightPx) {
                scrollY = if (scrollY.toFloat() > mViewport.contentHeight - mViewport.viewportHeight + detailHeightPx) {
                    (mViewport.contentHeight - mViewport.viewportHeight).toInt()
                } else {
                    (mViewport.contentHeight - mViewport.viewportHeight - detailHeightPx).toInt()
                }
            }
        }
        return scrollY
    }

    private fun scrollToNow() {
        if (channels.isEmpty()) {
            // Avoid scrolling for empty channel list
            return
        }

        if (stateToRestore != null) {
            return
        }

        val nowX = computeLiveX()
        var scrollX = max(0.0f, nowX.toFloat() - mViewport.viewportWidth / 2).toInt()
        var scrollY = 0

        if (initialProgram != null) {
            if (!isProgramCurrent(initialProgram)) {
                val minuteIndex = timeToX(initialProgram.startTime)
                scrollX = (minuteIndex + channelWidthPx - mViewport.viewportWidth / 2).toInt()
            }

            // If the channel of initialProgram is not loaded, nothing is scrolled and
            // initialization is not completed here.
            val channel = channelIdMap[initialProgram.channelId] ?: return
            scrollY = computeChannelPositionToScroll(channel)
        }

        // fire scrolls
        val didScroll = mViewport.scrollTo(scrollX, scrollY)

        // execute scroll new focus if scroll doesn't happen
        if ((scrollX > 0 && !didScroll) || didFirstFocusRequestEarly) {
            delay(RESTORE_STATE_THRESHOLD_MS) {
                if (!didScroll) {
                    // try to scroll again to the same position,
                    // so the scroll request is put to the end of event queue
                    scrollToNow()
                }
                didFirstFocusRequestEarly = false
                computeAndRequestFirstFocus()
            }
        } else {
            onInitializationComplete()
        }
    }

    /**
     * Retries every RESTORE_STATE_RENDER_DELAY until a view for the first focus exists.
     * Initialization completes only after focus was requested.
     */
    private fun computeAndRequestFirstFocus() {
        val view = computeFirstFocus()

        if (view != null) {
            delay(RESTORE_STATE_RENDER_DELAY) {
                view.requestFocus()
                delay(RERENDER_THRESHOLD_MS) {
                    onInitializationComplete()
                }
            }
        } else {
            delay(RESTORE_STATE_RENDER_DELAY) { computeAndRequestFirstFocus() }
        }
    }

    /**
     * Priority: the last focused program after Back or Red, then initialProgram, then the live
     * program of the first channel, otherwise null.
     */
    private fun computeFirstFocus(): View? =
        when {
            (isRestoredFromMenuHiddenByBackKey && mViewport.lastFocusedData != null) -> {
                // The flag is cleared 25 ms later, so calls made before then still return the last
                // focused program.
                delay(25) {
                    isRestoredFromMenuHiddenByBackKey = false
                }
                // lastFocusedData must hold a Program here, or the cast throws.
                mViewport.lastFocusedData as Program
            }
            (initialProgram != null) -> initialProgram
            (channels.size > 0) -> {
                channelProgramMap[channels[0]]?.firstOrNull { program -> isProgramCurrent(program) }
            }
            else -> null
        }.let { program ->
                if (program != null) {
                    // Remembering the channel reserves detail space under its row, see
                    // getCurrentDetailHeight.
                    lastFocusedChannelId = program.channelId
                }
                computeFocusNeighbors(program)
            }

    override
    /**
     * Returns null while the first scroll is pending or a state is being restored. An early
     * request is flagged so scrollToNow focuses later. During a restore, restoreState does the
     * focusing, so the flag is cleared.
     */
    fun onRequestFirstFocus(): View? {
        if (pendingScroll && stateToRestore == null) {
            didFirstFocusRequestEarly = true
            return null
        }

        if (stateToRestore != null) {
            didFirstFocusRequestEarly = false
            return null
        }

        return if (!isInitialized) {
            didFirstFocusRequestEarly = true
            null
        } else {
            computeFirstFocus()
        }
    }

    /**
     * If viewport left is at start of programs, we need viewport's absolute left, not where it is behind channel column.
     */
    override fun getLeftScrollLimit(): Int {
        if (!isInitialized) return -1

        // return standard scroll limit if there is no memory limit for that scene

        val startMemory = controller.getAvailableMemoryRangeFor(xToTime(mViewport.left.toInt()))
        val start = startMemory?.start

        return if (start != null) {
            timeToX(start) - channelWidthPx
        } else {
            -1
        }
    }

    /**
     * If viewport left is at start of programs, we need viewport's absolute right, not where it is behind channel column.
     */
    override fun getRightScrollLimit(): Int {
        if (!isInitialized) return -1

        // return standard scroll limit if there is no memory limit for that scene
        val endMemory = controller.getAvailableMemoryRangeFor(xToTime(mViewport.left.toInt()))
        val end = endMemory?.end
        return if (end != null) {
            timeToX(end) - mViewport.viewportWidth.toInt()
        } else {
            -1
        }
    }

    /**
     * @param x scroll limit that was reached
     */
    override fun onScrollLimitReached(x: Int, direction: LoadingDirection) {
        freeze(xToTime(x), direction)
    }

    override fun isFrozen(): Boolean = frozenTime != null

    /**
     * Only the first limit hit while frozen counts. Later hits are ignored until tryUnfreeze
     * clears frozenTime.
     */
    private fun freeze(centerTime: DateTime, direction: LoadingDirection) {
        if (frozenTime == null) {
            frozenTime = centerTime
            controller.getNextMemorySegment(centerTime, direction)
            controller.markAsFrozen()
            Timber.d("#epg #freeze Frozen on -> $frozenTime")
        }
    }

    private fun tryUnfreeze() {
        Timber.d("#epg #freeze Unfreeze attempt")
        if (frozenTime != null) {
            if (!controller.isLoadingNeeded(frozenTime!!)) {
                Timber.d("#epg #freeze Unfrozen")
                frozenTime = null
                controller.markAsReady()
            }
        }
    }

    override fun computeLiveX(): Int {
        return timeToX(timeInfo.now)
    }

    private fun getFocusedTime(): DateTime {
        return xToTime(mViewport.nextFocusX.toInt())
    }

    /**
     * Scrolls so the time sits at the left of the program area, then focuses the program on the
     * last focused channel with start <= time < end, if its view exists.
     */
    override fun jumpToTime(time: DateTime) {
        if (!isInitialized) return

        val lastFocus = lastFocusedChannelId

        mViewport.scrollToX(max(0, timeToX(time) - channelWidthPx))

        if (lastFocus != null) {
            channelIdMap[lastFocus]?.let { channel ->
                channelProgramMap[channel]?.let { programs ->
                    programs.firstOrNull { program ->
                        !program.startTime.isAfter(time) && program.endTime.isAfter(time)
                    }?.let { program ->
                        getViewByProgram(program)?.requestFocus()
                    }
                }
            }
        }
    }

    override fun jumpToLive() {
        jumpToTime(timeInfo.now)
        // jumpToTime focuses the program first, then the view is re-centred on the live time.
        mViewport.scrollToX(max(0.0f, computeLiveX().toFloat() - (mViewport.viewportWidth / 2)).toInt())
    }

    /**
     * Matches channelPosition, the channel number, not the row index. The probe carries only a
     * startTime, and floor returns the greatest program not after it in the set's ordering, or
     * null.
     */
    override fun getProgramForNumberJump(number: Int): Program? {
        if (!isInitialized) return null
        return channels.firstOrNull { channel -> channel.channelPosition == number }?.let { channel ->
            val selectedProgram = Program()
            selectedProgram.startTime = xToTime(mViewport.nextFocusX.toInt())
            channelProgramMap[channel]?.floor(selectedProgram)
        }
    }

    /**
     * Clearing stateToRestore lets scrollToNow and onRequestFirstFocus work normally afterwards.
     */
    override fun onInitializationComplete() {
        isInitialized = true
        stateToRestore = null
        controller.onInitializationComplete()
    }

    override fun refresh() {
        super.refreshViews()
        // While focus follows live, focus moves on to the next program only when it starts exactly
        // where the ended one finished.
        if (mViewport.isFocusedToLiveProgram) {
            mViewport.nextFocusX = computeLiveX()
            mViewport.scrollToX(max(0.0f, computeLiveX().toFloat() - (mViewport.viewportWidth / 2)).toInt())
            (mViewport.lastFocusedData as? Program)?.let { program ->
                if (!isProgramCurrent(program)) {
                    channelIdMap[program.channelId]?.let { channel ->
                        channelProgramMap[channel]?.firstOrNull { nextProgram ->
                            isProgramCurrent(nextProgram) && nextProgram.startTime.isEqual(program.endTime)
                        }?.let { nextProgram ->
                            mViewsInUse[nextProgram]?.requestFocus()
                        }
                    }
                }
            }
        }
        render()
    }

    /**
     * Gets the time for left viewport bound and notifies the controller.
     *
     * @param x Current X coordinate of the left edge of the view
     * @param y Current Y coordinate of the top edge of the view
     * @param oldx Previous X coordinate of the left edge of the view
     * @param oldy Previous Y coordinate of the top edge of the view
     */
    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        // Scroll events before initialization are not reported to the controller.
        if (!isInitialized) return

        controller.onViewportTimeChanged(xToTime(mViewport.left.toInt()))
    }

    override fun cleanup() {
        // Drops every runnable still queued by delay, including the focus retries.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Given date time, returns the x coordinate of the TwoDView where time T will start,
     * so it is used for x positioning of view represeting given time T.
     * The result is offset by the width of the channel column.
     *
     * @param dateTime timestamp
     *
     * @return X coordinate of position where given dateTime would be
     */
    private fun timeToX(dateTime: DateTime): Int {
        // Times outside maxRange are clamped to its edges. For example, with the range starting at
        // 00:00, a time of 01:30, minutePx 5 and a channel column of 76 px, the result is 90 * 5 +
        // 76 = 526.
        val length = Minutes.minutesBetween(controller.maxRange.start, controller.maxRange.end).minutes
        val minutesToX = Minutes.minutesBetween(controller.maxRange.start, dateTime)
        return max(0, min(length, minutesToX.minutes)) * minutePx +
                channelWidthPx // this offsets x so it starts after channel name width
    }

    /**
     * Oppostite of [timeToX].
     *
     * @param x position in TwoDView
     *
     * @return DateTime (Timestamp) for given x
     */
    private fun xToTime(x: Int): DateTime {
        // The inverse of timeToX, floored to whole minutes and never before maxRange.start. For
        // example, x = 526 gives (526 - 76) / 5 = 90 minutes after the start, and x = -1 gives
        // maxRange.start.
        return controller.maxRange.start.plusMinutes(
            MathUtils.clamp(
                (x - channelWidthPx) / minutePx, // this offsets x so it starts after channel name width
                0, // Custom Helper from core math utils -> x > 0
                timeToX(controller.maxRange.end)
            )
        )
    }

    /**
     * The end row excludes the detail height. For example, with y1 = 130, y2 = 700, rows of 60 and
     * a detail of 200, rows 2 until 8 (exclusive) are returned, since 500 / 60 rounds to 8.
     */
    private fun getVisibleChannels(y1: Float, y2: Float): List<Channel> {
        if (channels.isEmpty()) {
            return channels
        }

        val start = max(0, (y1 / elementHeightPx).toInt())

        val endHeight = y2 - getCurrentDetailHeight()
        val end = min(channels.size, (endHeight / elementHeightPx).roundToInt()) // rounding in case detail is expanded cuz we only get scrolling y2

        return channels.subList(start, end)
    }

    /**
     * Method that prepares EPG elements to be added to visible layer. It loads all visible channels and programs,
     * adds content background and top left corner elements.
     *
     * @param x1 X coordinate of the left bound of TwoDScrollView
     * @param x2 X coordinate of the right bound of TwoDScrollView
     * @param y1 Y coordinate of the top bound of TwoDScrollView
     * @param y2 Y coordinate of the bottom bound of TwoDScrollView
     * @return ArrayList of TwoDElements that represent the elements that can be visible determined by x1, x2, y1 and y2 parameters.
     */
    override fun prepareElements(x1: Float, x2: Float, y1: Float, y2: Float): ArrayList<TwoDElement<Data>> {
        // Rows below the row of lastFocusedChannelId are shifted down by the detail height. Only
        // the first matching row gets the detail. Without a visible focused row, the detail
        // element is still added at 0,0.
        val twoDElements = ArrayList<TwoDElement<Data>>() // Structure that will contain reference to elements and their positions
        val channelElementList = ArrayList<TwoDElement<Data>>()
        val visibleChannels = getVisibleChannels(y1, y2)

        if (visibleChannels.isNotEmpty()) {
            val ceil = (y1 / elementHeightPx).toInt()
            var detailLeftTopCoordinates = Point(0, 0)
            var isDetailViewOnScreen = false
            // for visible channels
            visibleChannels.forEachIndexed { index, channel ->

                var tempY = (((index + ceil) * elementHeightPx) + hourHeightPx).toFloat()
                tempY += if (isDetailViewOnScreen) getCurrentDetailHeight() else 0

                var tempChannelHeight = channelHeightPx

                if (!isDetailViewOnScreen && (channel.id == lastFocusedChannelId) && getCurrentDetailHeight() > 0) {
                    detailLeftTopCoordinates = Point(x1.toInt() + channelWidthPx, tempY.toInt() + elementHeightPx)
                    // The channel header is stretched to also cover the detail area beneath its
                    // row.
                    tempChannelHeight += detailHeightPx
                    isDetailViewOnScreen = true
                }

                channelElementList.add(obtain(x1, tempY, channelWidthPx.toFloat(), tempChannelHeight.toFloat(), channel as Data, CHANNEL_ELEMENT_Z_INDEX))

                // Computes visible programs.
                val programs = TreeSet<Program>(channelProgramMap[channel])

                val visiblePrograms = ArrayList<Program>()

                programs.forEach { program ->
                    if (timeToX(program.endTime) >= x1 && timeToX(program.startTime) <= x2) {
                        visiblePrograms.add(program)
                    }
                }
                visiblePrograms.forEach {
                    val positionX = timeToX(it.startTime)
                    // Widths are cut at the range edges because timeToX clamps. For example, a
                    // program from 23:00 to 02:00 with the range ending at 00:00 is 60 minutes
                    // wide.
                    val width = timeToX(it.endTime) - positionX
                    twoDElements.add(obtain(positionX.toFloat(), tempY, width.toFloat(), elementHeightPx.toFloat(), it as Data, PROGRAM_ELEMENT_Z_INDEX)) // Add program with its content to structure for rendering
                }
            }
            addHourElements(x1, x2, y1, twoDElements)
            // Add hour strip background to structure
            val width = x2 - x1
            // The hour background and the date corner are placed at x1 and y1 on every pass, so
            // they stay pinned while the content scrolls.
            twoDElements.add(obtain(x1, y1, width, hourHeightPx.toFloat(), HourBackground() as Data, HOUR_BACKGROUND_Z_INDEX))

            twoDElements.add(obtain(detailLeftTopCoordinates.x.toFloat(), detailLeftTopCoordinates.y.toFloat(), width - channelWidthPx, detailHeightPx.toFloat(), EpgItemDetail.Hash() as Data, DETAIL_VIEW_Z_INDEX))

            twoDElements.addAll(channelElementList)
            // Add top left corner element to structure
            twoDElements.add(obtain(x1, y1, channelWidthPx.toFloat(), hourHeightPx.toFloat(), DateElement() as Data, TOP_LEFT_ELEMENT_Z_INDEX))
        }

        return twoDElements
    }

    override fun isProgramCurrent(program: Program): Boolean {
        return ProgramUtil.isCurrentlyPlayingProgram(program, timeInfo.now)
    }

    /**
     * Helper to add hour elements to ArrayList of TwoDElements.
     *
     * @param x1 X left bound of TwoDScrollView
     * @param x2 X right bound of TwoDScrollView
     * @param y1 Y top bound of TwoDScrollView
     * @param twoDElements reference to twoDElements ArrayList
     */
    private fun addHourElements(x1: Float, x2: Float, y1: Float, twoDElements: ArrayList<TwoDElement<Data>>) {
        val leftTime = xToTime(x1.toInt()).minusMillis(1) // we remove one milli, because time after converting x to time will be skewed by x-channels offset after taking milis, dunno why
        val rightTime = xToTime(x2.toInt())

        // Labels start at the first full hour after leftTime. For example, from 10:20 to 12:50,
        // hoursBetween is 2 and the inclusive loop emits 11:00, 12:00 and 13:00.
        val hourRange = Hours.hoursBetween(leftTime, rightTime).hours

        for (i in 0..hourRange) {
            val time = leftTime.hourFloor().plusHours(i + 1)

            // Hours at or beyond the range edges are moved inward by timeStripEdgeOffset. They are
            // flagged by the second HourElement argument, which bindView uses to hide their line.
            val isLeftmostHour = time.isEqual(controller.maxRange.start) || time.isBefore(controller.maxRange.start)
            val isRightmostHour = time.isEqual(controller.maxRange.end) || time.isAfter(controller.maxRange.end)

            var offset = timeStripOffset

            if (isLeftmostHour) {
                offset += timeStripEdgeOffset
            } else if (isRightmostHour) {
                offset -= timeStripEdgeOffset
            }

            twoDElements.add(obtain((timeToX(time) + offset).toFloat(), y1, hourPx.toFloat(), hourHeightPx.toFloat(), HourElement(time.hourOfDay, isLeftmostHour || isRightmostHour) as Data, HOUR_ELEMENT_Z_INDEX))
        }
    }

    override fun createLayer(): ViewGroup {

        val result = RelativeLayout(context)
        result.layoutParams = RelativeLayout.LayoutParams(mViewport.contentWidth, mViewport.contentHeight)
        result.setBackgroundColor(transparentColor)
        return result
    }

    private fun styleTextView(textView: TextView) {
        textView.setTextColor(context.resources.getColor(R.color.white))
        textView.typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textMedium))
    }

    class ChannelRowBackground(position: Int)  : HashedObject(position)
    class ChannelIconBackground(val position: Int) : HashedObject(position)
    class HourBackground : HashedObject(-99997)

    override fun newView(data: Data): V {

        val view = when (data) {

            is Program -> {
                val result = EpgItem(context, twoDScrollView)
                result.setBackgroundColor(transparentColor)
                result.id = maxViewId++
                result.onFocusChangeListener = createOnItemFocusChangeListener()
                result.setOnKeyListener { _, keyCode, keyEvent -> handleItemKeyPress(keyCode, keyEvent) }
                result.setOffsetElementsLeft(offsetElementsLeft)
                result
            }

            is Channel -> {
                // The header receives both its collapsed height and its height with the detail
                // below.
                EpgChannelHeader(context, channelWidthPx, elementHeightPx, elementHeightPx + detailHeightPx, channelLogoPadding)
            }

            is HourElement -> {
                val inflater = LayoutInflater.from(context)
                val result = inflater.inflate(R.layout.epg_hour_item_view, null) as FrameLayout
                val hourTextView = result.findViewById<TextView>(R.id.hour_text)
                styleTextView(hourTextView)
                result.setPadding(channelLogoPadding, timeStripTextPaddingTop, channelLogoPadding, timeStripTextPaddingBottom)
                result
            }

            is DateElement -> {
                val result = TextView(context)
                styleTextView(result)
                result.setBackgroundColor(timeStripColor)
                result.setPadding(dayLabelPaddingHorizontal, timeStripTextPaddingTop, dayLabelPaddingHorizontal, timeStripTextPaddingTop)
                result.gravity = Gravity.CENTER_HORIZONTAL
                result.ellipsize = TextUtils.TruncateAt.END
                result.setSingleLine()
                result
            }

            is EpgItemDetail.Hash -> EpgItemDetail(context, detailHeightPx)

            is ChannelRowBackground -> {
                val result = View(context)
                result.setBackgroundColor(evenLineColor)
                result
            }

            is HourBackground -> {
                val result = View(context)
                result.setBackgroundColor(timeStripColor)
                result
            }

            else -> {
                View(context)
            }
        }

        return view as V
    }

    private fun hasJustDisplayedCalendar() = System.currentTimeMillis() - lastCalendarDisplayTimeMs < 1000

    /**
     * Binds view with given data to be shown to user.
     *
     * @param view base EpgElement
     * @param data Program information about whats displayed and when
     */
    override fun bindView(view: V, data: Data) {
        when (data) {
            is Program -> {
                val item = view as EpgItem
                val channel = channelIdMap[data.channelId] ?: return
                // The position only selects the even or odd stripe. A program whose channel is
                // unknown is left unbound.
                val position = channelPositionMap[channel] ?: return // we don't care about channel position, but we can use it as even indicator
                val isEven = position % 2 == 0
                view.setOnClickListener {

                    // hasJustDisplayedCalendar covers 1000 ms after the calendar opened.
                    if (hasJustDisplayedCalendar()) {
                        // if the calendar was just displayed, prevent showing the playback UI,
                        // that might otherwise happen, since both are shown by OK button hold
                        return@setOnClickListener
                    }

                    saveState()
                    // MOCK programs play their channel by its number instead of opening the event
                    // detail.
                    if (data.programType == Program.ProgramType.MOCK) {
                        controller.playChannel(saveState(), channel.channelPosition)
                    } else {
                        controller.showEventDetail(saveState(), data)
                    }

                }
                val now = timeInfo.now

                item.setEven(isEven)

                // A program has no catch-up when it is NONE or ORDER, or when it is TS and
                // availableTo has already passed.
                val notReleased = data.availability in setOf(Program.Availability.NONE, Program.Availability.ORDER)
                val tsMissing: Boolean = data.availability == Program.Availability.TS && data.availableTo?.isBefore(now) == true
                val noCatchup = notReleased || tsMissing

                // Future programs and programs without catch-up are both drawn inactive. Only past
                // programs with catch-up are drawn in timeshift.
                val upcoming = data.startTime.isAfter(now) && !noCatchup

                val stateString: String
                if (ProgramUtil.isCurrentlyPlayingProgram(data, now)) {
                    // The progress is measured within maxRange. For example, 20:00 to 21:00 with
                    // now at 20:15 gives 25.0.
                    var start = data.startTime
                    if (start.isBefore(controller.maxRange.start)) start = controller.maxRange.start
                    var end = data.endTime
                    if (end.isAfter(controller.maxRange.end)) end = controller.maxRange.end
                    val diff = end.millis - start.millis
                    val positionInPercents = (now.millis - start.millis) * 100.0 / diff
                    item.markAsCurrent(positionInPercents)
                    stateString = "live"
                } else if (upcoming || noCatchup) {
                    item.markAsNonActive()
                    stateString = "inactive"
                } else {
                    item.markAsInTimeshift()
                    stateString = "inTimeshift"
                }

                val lockable = channel.locked == Channel.Locked.PIN

                item.redraw(data, channel, pinInfo.isPinUnlocked(), controller.maxRange)

                item.setContentDescription(ContentDescriptionBuilder()
                        .add("id", ContentDescription.EPG_ITEM)
                        .add("state", stateString)
                        .add("isLocked", lockable)
                        .add("isLockable", channel.isLockable())
                        .add("title", data.title)
                        .add("startTime", data.startTime)
                        .add("endTime", data.endTime)
                        .add("channelId", channel.id)
                        .build()
                )
            }
            is Channel -> {
                val item = view as EpgChannelHeader
                item.bindView(data)
                val lastFocusedProgram = mViewport.lastFocusedData as? Program
                item.markAsFocused(lastFocusedProgram?.channelId == item.channel.id)
                item.setContentDescription(ContentDescriptionBuilder()
                        .add("id", ContentDescription.EPG_CHANNEL)
                        .add("channelId", data.id)
                        .add("position", channelPositionMap[data])
                        .add("isLocked", (data.locked == Channel.Locked.PIN))
                        .add("isLockable", data.isLockable())
                        .build()
                )
            }
            is HourElement -> {
                val item = view as FrameLayout
                val text = item.findViewById<TextView>(R.id.hour_text)
                text.text = data.toString()
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
                val lineWrapper = item.findViewById<FrameLayout>(R.id.hour_line_wrapper)
                lineWrapper.visibility = if (data.isEdgeHour) View.INVISIBLE else View.VISIBLE
                item.contentDescription = ContentDescription.EPG_TIMELINE_HOUR.toString()
            }
            is ChannelIconBackground -> {
                view.setBackgroundColor(if (data.position % 2 == 0) evenLineColor else oddLineColor)
            }
            is DateElement -> {
                // The date shows the day of the focused column, not of the viewport's left edge.
                data.dateTime = getFocusedTime()
                val textView = view as TextView
                textView.text = ProgramUtil.getProgramsDayOfWeekText(context.resources, timeInfo.now, data.dateTime)
                textView.contentDescription = ContentDescriptionBuilder()
                        .add("id", ContentDescription.EPG_DATE)
                        .add("date", data.dateTime?.toString("d.M.yyyy"))
                        .build()
            }
            is EpgItemDetail.Hash -> {
                detailView = view as EpgItemDetail
                detailView!!.setDisplayed(isDetailViewDisplayed)
            }
        }
    }

    /**
     * Sends key down events into PublishSubject, opens the calendar when the center key is held
     * and throttles consecutive DPAD Left or Right presses.
     *
     * @param keyCode int key code in KeyEvent
     * @param keyEvent holder of KeyEvent data
     *
     * @return true if the key event is consumed
     */
    private fun handleItemKeyPress(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // While uninitialized or frozen, every key is consumed, so no focus moves during loading.
        if (!isInitialized || isFrozen()) return true // return true otherwise event is transferred to default key handler

        if (KeyMapping.isRed(keyCode) || KeyMapping.isBack(keyCode)) {
            // The event is not consumed here, so Back or Red still reaches the default handling
            // unless throttled below.
            isRestoredFromMenuHiddenByBackKey = true
            hideDetailView()
        }

        Timber.d("onKey, keycode : $keyCode action : ${keyEvent.action}")

        // Only key-downs are published, so the calendar hint counts presses, not releases.
        if(keyEvent.action == KeyEvent.ACTION_DOWN) {
            keyPublishSubject.onNext(KeyInfo(keyCode, keyEvent))
        }

        // Repeated center ACTION_DOWN events while the key is held are timed from
        // firstHorizontalKeyPushTime. Once more than CALENDAR_SHOW_THRESHOLD_MS has passed, the
        // calendar opens for the focused time.
        lastKeyEvent?.let { lastKey ->
            if (KeyMapping.isCenter(keyCode)
                    && keyEvent.keyCode == lastKey.keyCode
                    && lastKey.action == KeyEvent.ACTION_DOWN
                    && keyEvent.action == KeyEvent.ACTION_DOWN) {
                firstHorizontalKeyPushTime?.let { firstTime ->

                    val now = DateTime.now()
                    val timePushDiff = now.millis - firstTime.millis

                    if (timePushDiff > CALENDAR_SHOW_THRESHOLD_MS) {
                        lastCalendarDisplayTimeMs = System.currentTimeMillis()
                        controller.showCalendar(getFocusedTime())
                    }
                } ?: run {
                    firstHorizontalKeyPushTime = DateTime.now()
                }
            } else {
                firstHorizontalKeyPushTime = null
            }
        } ?: run {
            // don't track
            firstHorizontalKeyPushTime = null
        }

        lastKeyEvent = keyEvent
        // prevent faster indication (both calendar popup, or longpress detection)
        if (KeyMapping.isLeft(keyCode) || KeyMapping.isRight(keyCode)) {
            val oldTime = lastKeyPressedTime
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                lastKeyPressedTime = DateTime.now()
            }
            lastKeyPressedTime?.let { newTime ->

                val timePushDiff = DateTime.now().minus(newTime.millis)

                if (timePushDiff.millis < HORIZONTAL_KEY_PRESS_THRESHOLD_MS) {
                    lastKeyPressedTime = oldTime
                    return true
                }
            }

            lastKeyPressedTime = DateTime.now()
        }
        return false
    }

    /**
     * Only reached with codes that passed the Left or Right filter in handleCalendarHint, so the
     * throw marks an input outside that contract.
     */
    private fun dpadLeftRightKeyCodeToKey(keyCode: Int) = when {
        KeyMapping.isLeft(keyCode) -> OnEpgDpadLeftRightListener.Key.LEFT
        KeyMapping.isRight(keyCode) -> OnEpgDpadLeftRightListener.Key.RIGHT
        else -> throw java.lang.IllegalArgumentException("Unexpected value: $keyCode. Only ${KeyEvent.KEYCODE_DPAD_LEFT} and ${KeyEvent.KEYCODE_DPAD_RIGHT} values are allowed.")
    }

    /**
     * Listens to PublishSubject's onNext emissions and buffers past 3 items, notifying the listener
     * when the same DPAD Left or Right key was pushed 3 times within 3 seconds.
     */
    private fun handleCalendarHint() {

        // buffer(3, 1) forms a sliding window over the last three key-downs, so every new press is
        // checked together with the two before it. The listener fires when all three are the same
        // DPAD Left or Right code and fall within 3000 ms by event time. A fourth press in a row
        // fires again.
        keyPublishSubject.buffer(3, 1).filter { keyInfoList ->
            keyInfoList.all { it.code == KeyEvent.KEYCODE_DPAD_LEFT } ||
                    keyInfoList.all { it.code == KeyEvent.KEYCODE_DPAD_RIGHT }
        }.filter { keyInfoList ->
            keyInfoList.last().event.eventTime - keyInfoList.first().event.eventTime <= 3000
        }.subscribe { keyInfoList ->
            onEpgDpadLeftRightListener.onDpadLeftRightPushedRepeatedly(dpadLeftRightKeyCodeToKey(keyInfoList[0].code))
        }
    }

    /**
     * [View.OnFocusChangeListener] that is attached to all [EpgItem]s and handles the current detail view.
     */
    private fun createOnItemFocusChangeListener(): View.OnFocusChangeListener {
        // Gaining focus shows the detail. The header mark follows focus, and render(true) moves
        // the detail under the newly focused row.
        return View.OnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                showDetailView()
            }

            if (view is EpgItem) {
                view.program?.let { currentProgram ->
                    channelIdMap[currentProgram.channelId]?.let { focusedChannel ->
                        val channelHeader = mViewsInUse[focusedChannel] as? EpgChannelHeader
                        channelHeader?.let { item ->
                            item.markAsFocused(hasFocus)
                            if (hasFocus) {
                                lastFocusedChannelHeader = item
                                lastFocusedChannelId = focusedChannel.id
                            }
                        }

                        render(true)

                        detailView?.updateProgram(focusedChannel, currentProgram, pinInfo.isPinUnlocked())
                    }
                }
            }
        }
    }

    /**
     * The detail space is reserved only while a channel is remembered as focused.
     */
    private fun getCurrentDetailHeight() = if (lastFocusedChannelId == null) 0 else detailHeightPx

    /**
     * Handles detailView movement and display.
     */
    private fun showDetailView() {
        // The content height grows only once per shown detail, until hideDetailView resets
        // shouldPerformDetailViewRerender. If the viewport already touches the content end after
        // 25 ms, it scrolls down by the detail height so the detail is visible.
        isDetailViewDisplayed = true
        if (!isCleanupProcessActive && shouldPerformDetailViewRerender) {
            shouldPerformDetailViewRerender = false
            mViewport.updateContentHeight(channels.size * elementHeightPx + hourHeightPx + detailHeightPx)
            detailView?.setExpanded(true)
            render()
            delay(RERENDER_THRESHOLD_MS) {
                if (mViewport.bottom >= mViewport.contentHeight) {
                    mViewport.scrollToY(max(mViewport.contentHeight - mViewport.viewportHeight + detailHeightPx, 0F).toInt())
                }
            }
        }
    }

    /**
     * Handles detailView movement and hide.
     */
    private fun hideDetailView() {
        // Collapsing waits until the focused header loses its mark, then waits 25 ms more. The
        // listener removes itself, so this runs once. Nothing happens if no header was ever
        // focused.
        lastFocusedChannelHeader?.let { channelHeader ->
            isCleanupProcessActive = true
            shouldPerformDetailViewRerender = true
            // the detail is collapsed once the channel header loses its focused mark
            channelHeader.setMarkAsFocusedChangedListener(EpgChannelHeader.MarkAsFocusedChangedListener { focused ->
                channelHeader.setMarkAsFocusedChangedListener(null) // we no longer care about its state now, so unlisten.
                if (!focused) {

                    delay(25) {

                        isDetailViewDisplayed = false
                        lastFocusedChannelId = null
                        mViewport.updateContentHeight(channels.size * elementHeightPx + hourHeightPx)
                        detailView?.setExpanded(false)
                        isCleanupProcessActive = false

                        val scrollY = mViewport.bottom

                        // Scrolls back when the viewport bottom lies a full detail height past the
                        // shrunk content. Otherwise only a render is needed.
                        if (scrollY >= mViewport.contentHeight + detailHeightPx) {
                            /* if we are that behind then scroll to (content height - viewport height) (that should fix the emty space) */
                            mViewport.scrollToY(max(mViewport.contentHeight - mViewport.viewportHeight + detailHeightPx, 0F).toInt())
                        } else {
                            render()
                        }
                    }
                }
            })
        }
    }

    /**
     * A focused program is stored only when the focused child of the content is a RelativeLayout
     * layer holding a focused EpgItem.
     */
    private fun saveState(): EpgState {
        Timber.d("saving current state")
        return EpgState(
                twoDScrollView.scrollX,
                twoDScrollView.scrollY,
                xToTime(mViewport.left.toInt()),
                if (mTwoDContent.focusedChild is RelativeLayout) {
                    ((mTwoDContent.focusedChild as RelativeLayout).focusedChild as? EpgItem)?.program
                } else {
                    null
                },
                mViewport.nextFocusX.toInt()
        )
    }

    /**
     * Scrolls to position and focuses appropriate view depending on input parameters.
     */
    internal fun restoreState(restoreFrom: EpgState?) {
        // A scroll of -1 restores nothing, and initialization is not completed here.
        restoreFrom ?: return
        Timber.d("#epg Restoring previous state $restoreFrom")
        if (restoreFrom.scrollX != -1 && restoreFrom.scrollY != -1) {
            mViewport.scrollTo(restoreFrom.scrollX, restoreFrom.scrollY)
            // Focus is requested only after twice RESTORE_STATE_RENDER_DELAY, so the scrolled
            // views exist.
            delay(RESTORE_STATE_RENDER_DELAY * 2) {
                restoreFrom.focusedProgram?.let { program ->

                    if (isProgramCurrent(program)) {
                        mViewport.nextFocusX = computeLiveX()
                        mViewport.isFocusedToLiveProgram = true
                    } else {
                        mViewport.nextFocusX = restoreFrom.nextFocusX
                        mViewport.isFocusedToLiveProgram = false
                    }

                    getViewByProgram(program)?.let { viewToFocus ->
                        delay(RESTORE_STATE_RENDER_DELAY) {
                            viewToFocus.requestFocus()
                            onInitializationComplete()
                        }

                    } ?: onInitializationComplete()

                } ?: onInitializationComplete()
            }
        }
    }

    /* Calendar listener (based on Left & Right key strokes) */
    interface OnEpgDpadLeftRightListener {
        fun onDpadLeftRightPushedRepeatedly(key: Key)

        enum class Key {
            LEFT,
            RIGHT
        }
    }
}
