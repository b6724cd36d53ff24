/*
 * Drives a TV channel and program grid of four RecyclerViews from D-pad and remote keys. Key
 * events on root go through onKeyPressed: a DOWN smoothly scrolls topList (channels) or leftList
 * (programs), and an UP snaps that list to a whole item. Scroll listeners on topList and leftList
 * copy every movement onto bottomList and rightList. They also work out the selected channel and
 * program and report changes to the controller. After each DOWN a synthetic UP is queued, so a
 * lost key-up still ends the scroll. Bus events block horizontal keys while a channel loads, and
 * cleanup releases the listener, posted callbacks and subscriptions.
 */
package cz.garrolix.androidtv.channel.newlist.scroll

import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus
import cz.garrolix.androidtv.util.KeyMapping
import cz.garrolix.androidtv.util.plusAssign

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

import kotlin.math.roundToInt

class ChannelListScrollManager(
        context: Context,
        private val controller: ChannelListScrollManagerController,
        epgArrayAdapterBus: EpgArrayAdapterBus,
        private val root: View,
        private val topList: RecyclerView,
        private val bottomList: RecyclerView,
        private val leftList: RecyclerView,
        private val rightList: RecyclerView) {

    companion object {
        private const val SCROLL_SPEED_X = 400
        private const val SCROLL_SPEED_Y = 100
        private const val KEY_DELAY_BETWEEN_UPS_MS = 130L
        private const val KEY_DELAY_TRIGGERING_UP_AFTER_DOWN_MS = 130L
        private const val KEY_LEAST_ALLOWED_UP_AFTER_DOWN_MS = 25L
        private const val PAGINATION_DELAY_BETWEEN_PAGES_MS = 500L
        private const val POSITION_CHANGE_MATH_THRESHOLD = 0.1
        private const val KEY_PRESS_LISTENER_SETUP_DELAY_MS = 250L
        /**
         * onLoaded starts topList near this adapter position, so the list can scroll far in both
         * directions; adapter positions are mapped to channels modulo channelCount.
         */
        private const val INITIAL_ADAPTER_POSITION_COEFFICIENT = 750000
    }

    enum class Direction {
        TOP, BOTTOM, LEFT, RIGHT
    }

    private var channelCount = 0
    private val channelListH: Int
    private val channelH: Int
    private val channelHTopOffset: Double
    private val programW: Int

    private val visibleChannelCount: Int
    private val fullyVisibleChannelCount: Int

    private var selectedChannel = 0

    private var selectedProgram = 0
    private var allowProgramChange = true

    private var scrollStartMs: Long? = null
    private var lastKeyDown: Int? = null
    private var lastKeyDownTimeMs: Long? = null
    private var lastKeyUpTimeMs: Long? = null
    private var lastPageChangeTimeMs: Long? = null

    private val missingKeyUpHandler: KeyUpHandler
    private val handler: Handler = Handler(context.mainLooper)
    private val disposables = CompositeDisposable()

    init {
        channelListH = context.resources.getDimensionPixelSize(R.dimen.channel_list_channel_list_height)
        programW = context.resources.getDimensionPixelSize(R.dimen.channel_list_program_width)
        channelH = context.resources.getDimensionPixelSize(R.dimen.channel_list_channel_height)

        // For example, a list height of 500 and a channel height of 120 give an offset of 20 (the
        // partly shown slice), 4 fully visible rows and 5 visible rows.
        channelHTopOffset = channelListH.toDouble() % channelH
        fullyVisibleChannelCount = Math.floor(channelListH.toDouble() / channelH).toInt()
        visibleChannelCount = Math.ceil(channelListH.toDouble() / channelH).toInt()

        missingKeyUpHandler = KeyUpHandler(context.getMainLooper())

        // GUARD program change while channel is loading
        disposables += epgArrayAdapterBus.channelLoadingUpdate.subscribe {
            // While this is false, onKeyPressed drops horizontal arrows, so the program row cannot
            // move until channelLoadedUpdate fires.
            allowProgramChange = false
        }
        disposables += epgArrayAdapterBus.channelLoadedUpdate.subscribe {
            allowProgramChange = true
        }
    }

    fun onLoaded(initialChannelPosition: Int) {
        setupKeyListeners()

        // channelCount comes from topList's adapter, so the adapter has to be attached before this
        // call; every later modulo divides by this count.
        channelCount = (topList.adapter as? ChannelListChannelAdapter)?.getRealItemCount() ?: 0

        // With 7 channels, 750000 % 7 = 6, which gives 749993: one below the multiple 749994, so
        // the first visible row is congruent to -1 modulo the channel count.
        val firstChannelPositionVisible = INITIAL_ADAPTER_POSITION_COEFFICIENT - INITIAL_ADAPTER_POSITION_COEFFICIENT % channelCount - 1

        val firstChannelPositionHidden = firstChannelPositionVisible + initialChannelPosition
        topList.scrollToPosition(firstChannelPositionHidden)
        // This places bottomList fullyVisibleChannelCount + 1 rows further on and shifts it by the
        // partial-row offset; after this, the topList listener keeps it in step by replaying each
        // dy.
        bottomList.scrollToPosition(firstChannelPositionHidden + fullyVisibleChannelCount + 1)
        bottomList.scrollBy(0, channelHTopOffset.toInt())

        // changeChannel does nothing when the position equals the current selectedChannel
        // (initially 0), so the live program is also requested explicitly below.
        changeChannel(initialChannelPosition)

        topList.addOnScrollListener(createTopListListener())
        leftList.addOnScrollListener(createLeftListListener())

        scrollToLiveProgram()
    }

    private fun setupKeyListeners() { // key listener is attached only with a delay after focus is gained
        val clickListener = View.OnKeyListener { v, _, keyEvent ->
            if (v.hasFocus()) {
                onKeyPressed(keyEvent.action, keyEvent.keyCode)
            } else {
                false
            }
        }

        val focusListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The key listener is attached only after KEY_PRESS_LISTENER_SETUP_DELAY_MS, so
                // keys that arrive within that time after focus is gained are not handled here.
                handler.postDelayed({
                    v.setOnKeyListener(clickListener)
                }, KEY_PRESS_LISTENER_SETUP_DELAY_MS)
            } else {
                v.setOnKeyListener(null)
            }
        }

        // The focus listener reacts only to later focus changes, so the current focus state is
        // applied now.
        if (root.hasFocus()) {
            root.setOnKeyListener(clickListener)
        } else {
            root.setOnKeyListener(null)
        }

        root.setOnFocusChangeListener(focusListener)
        root.setOnFocusChangeListener(focusListener)
    }

    private fun createTopListListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offsetY = recyclerView.computeVerticalScrollOffset()
            // For example, offset 260, top offset 20 and height 120 give 2.33; tup is floor(2.43)
            // = 2 and tdn is ceil(2.23) = 3, while 3.95 gives 4 for both.
            val exactChannel = (offsetY + channelHTopOffset) / channelH.toDouble()

            // the threshold lets floor/ceil snap to the nearest channel
            val tup = Math.floor(exactChannel + POSITION_CHANGE_MATH_THRESHOLD).toInt()
            val tdn = Math.ceil(exactChannel - POSITION_CHANGE_MATH_THRESHOLD).toInt()


            Timber.d("#cl on scrolled Y $offsetY by $dy Exact $exactChannel Curr $selectedChannel TUP$tup TDN$tdn")

            // Replaying dy keeps bottomList exactly aligned with topList.
            bottomList.scrollBy(0, dy)

            // Adding the fully visible row count moves from the top row index to the selected row,
            // and the modulo turns an adapter index into a channel index.
            val channelPositionUp = (tup + fullyVisibleChannelCount) % channelCount
            val channelPositionDn = (tdn + fullyVisibleChannelCount) % channelCount
            // Upward scrolls use the floored index and downward scrolls the ceiled one, so the
            // selection changes once a row comes within 0.1 of the next boundary in the direction
            // of travel.
            if (dy < 0 && channelPositionUp != selectedChannel) { // scroll top e.g. up
                changeChannel(channelPositionUp)
            } else if (dy > 0 && channelPositionDn != selectedChannel) { // scroll down
                changeChannel(channelPositionDn)
            }
        }
    }

    private fun createLeftListListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offsetY = recyclerView.computeHorizontalScrollOffset()

            // Integer division gives the index of the program at the left edge.
            var newProgramPosition = offsetY / programW

            rightList.scrollBy(dx, 0)

            if (dx < 0 && newProgramPosition != selectedProgram) { // scroll left
                changeProgram(newProgramPosition)
            } else if (dx > 0) {
                if (offsetY % programW != 0) {
                    changeProgram(++newProgramPosition)
                }
            }
        }
    }

    /**
     * On a real change this notifies the controller, then jumps the program lists to the new
     * channel's live program.
     */
    private fun changeChannel(position: Int) {
        if (selectedChannel != position) {
            selectedChannel = position
            Timber.d("#cl =========== CHANNEL POSITION | $position ============")
            controller.onChannelChanged(selectedChannel)
            scrollToLiveProgram()
        }
    }

    private fun changeProgram(position: Int) {
        if (selectedProgram != position) {
            selectedProgram = position
            controller.onProgramChanged(selectedProgram)
            Timber.d("#cl =========== PROGRAM POSITION | $position ============")
        }
    }

    fun scrollToLiveProgram() {
        val livePosition = controller.getSelectedLiveProgramPosition()
        scrollToProgramByPosition(livePosition)
    }

    fun scrollToProgram(program: Program) {
        val newPosition = controller.getProgramPosition(program)
        scrollToProgramByPosition(newPosition)
    }

    /**
     * A position of -1 is ignored; selectedProgram is updated directly without notifying the
     * controller.
     */
    private fun scrollToProgramByPosition(position: Int) {
        if (position != -1) {
            selectedProgram = position
            leftList.scrollToPosition(position)
            rightList.scrollToPosition(position)
        }
    }

    /**
     * Posts an UP marked as delayed, so a held key that never delivers its key-up still gets
     * snapped; the delayed flag bypasses the repeated-UP guard below.
     */
    private fun postDelayedKeyUp(keyCode: Int) {
        missingKeyUpHandler.postDelayed({
            onKeyPressed(KeyEvent.ACTION_UP, keyCode, true)
        }, KEY_DELAY_BETWEEN_UPS_MS)
    }

    private fun keycodeToDirection(keyCode: Int): Direction? = when {
        KeyMapping.isUp(keyCode) -> Direction.TOP
        KeyMapping.isDown(keyCode) -> Direction.BOTTOM
        KeyMapping.isLeft(keyCode) -> Direction.LEFT
        KeyMapping.isRight(keyCode) -> Direction.RIGHT
        else -> null
    }

    /**
     * Returns true only when an UP is swallowed by the guards below; every other path returns
     * false, including handled DOWNs.
     */
    private fun onKeyPressed(action: Int, keyCode: Int, isDelayed: Boolean = false): Boolean {
        if (KeyMapping.isBack(keyCode)) {
            return false
        }

        if (!allowProgramChange && KeyMapping.isHorizontalArrow(keyCode)) {
            return false
        }

        Timber.d("#cl KEY $action")
        val nowMs = System.currentTimeMillis()

        // Switching to a different key resets the hold timer, page debounce and key timing, so
        // acceleration and paging start fresh for the new key.
        if (lastKeyDown != null && lastKeyDown != keyCode) {
            lastKeyDown = null
            lastKeyDownTimeMs = null
            lastPageChangeTimeMs = null
            lastKeyUpTimeMs = null
            scrollStartMs = null
            missingKeyUpHandler.invokeCallback()
        }

        missingKeyUpHandler.remove()

        when (action) {
            KeyEvent.ACTION_DOWN -> { //move
                lastKeyDown = keyCode
                lastKeyDownTimeMs = nowMs

                // scrollStartMs is set on the first DOWN of a hold and cleared on an accepted UP,
                // so the elapsed time grows while auto-repeat continues and drives the speed
                // multiplier.
                if (scrollStartMs == null) {
                    scrollStartMs = nowMs
                }

                postDelayedKeyUp(keyCode)

                val direction = keycodeToDirection(keyCode)
                if (direction != null) {
                    scroll(direction = direction, scrollTimeMs = nowMs - (scrollStartMs ?: nowMs))
                } else {
                    if (KeyMapping.isCenter(keyCode)) {
                        controller.onMiddleClicked()
                    } else if (KeyMapping.isChannelUp(keyCode)) {
                        pageUp()
                    } else if (KeyMapping.isChannelDown(keyCode)) {
                        pageDown()
                    } else if (KeyMapping.isNumber(keyCode)) {
                        controller.handleNumberDialog(keyCode) {
                            scrollToChannelNumber(it)
                        }
                    }
                }
            }
            KeyEvent.ACTION_UP -> { //fling single screen
                missingKeyUpHandler.remove() // needed to remove for example UPS queued after repeated DOWNS

                // guards a fast DPAD-LEFT right after DPAD-RIGHT, two-times separation
                if (lastKeyDownTimeMs != null && (nowMs - lastKeyDownTimeMs!!) < KEY_LEAST_ALLOWED_UP_AFTER_DOWN_MS) { // sequence down, up, down is handled here
                    lastKeyUpTimeMs = nowMs // at least the pages (flings) wont be double executed
                    postDelayedKeyUp(keyCode)
                    return true
                }

                if (lastKeyUpTimeMs != null && (nowMs - lastKeyUpTimeMs!! < KEY_DELAY_TRIGGERING_UP_AFTER_DOWN_MS) && !isDelayed) { // sequences down, down, up and down, up, down are handled here => protect against simultaneous up (with small delay)
                    lastKeyUpTimeMs = nowMs // at least the pages (flings) wont be double executed
                    postDelayedKeyUp(keyCode)
                    return true
                }

                // An accepted UP ends the hold, and clearing lastPageChangeTimeMs lets the next
                // channel-page press act at once.
                lastKeyUpTimeMs = nowMs
                lastPageChangeTimeMs = null
                scrollStartMs = null

                val direction = keycodeToDirection(keyCode)
                if (direction != null) {
                    fling(direction)
                }
            }
        }
        return false
    }

    private fun scroll(direction: Direction, scrollTimeMs: Long) {
        // For example, a hold of 1.5 s gives multiplier 2, so each DOWN scrolls 200 px vertically;
        // horizontal scrolling stays at 400 px.
        val speedMultiplier = getScrollSpeedMultiplier(scrollTimeMs)

        val speedY = SCROLL_SPEED_Y * speedMultiplier
        Timber.d("#cl Scroll $direction ScrollTime $scrollTimeMs Speed $speedY")
        when (direction) {
            Direction.TOP -> topList.smoothScrollBy(0, -speedY)
            Direction.BOTTOM -> topList.smoothScrollBy(0, speedY)
            Direction.LEFT -> leftList.smoothScrollBy(-SCROLL_SPEED_X, 0) // TODO add scroll according to time
            Direction.RIGHT -> leftList.smoothScrollBy(SCROLL_SPEED_X, 0)
        }
    }

    private fun fling(direction: Direction) { // stops the scroll and snaps the list to a whole item
        Timber.d("#cl Fling $direction | lastChannelPosition $selectedChannel")

        // =========== stop complete scroll
        when (direction) {
            Direction.LEFT,
            Direction.RIGHT -> {
                leftList.stopScroll()
                rightList.stopScroll()
            }
            Direction.TOP,
            Direction.BOTTOM -> {
                topList.stopScroll()
                bottomList.stopScroll()
            }
        }

        // =========== fling after stop
        when (direction) {
            Direction.TOP -> {
                Timber.d("#cl flinging top by ${(-topList.computeVerticalScrollOffset() - channelHTopOffset) % channelH.toDouble()}")
                // Kotlin's remainder keeps the dividend's sign: an offset of 260 plus 20 gives
                // -280 % 120 = -40, scrolling up to the boundary at 240; when already aligned the
                // scroll is zero.
                topList.smoothScrollBy(0,
                        ((-topList.computeVerticalScrollOffset() - channelHTopOffset) % channelH.toDouble()).roundToInt())
            }
            Direction.BOTTOM -> {
                // With the same numbers, 120 - 40 = 80 scrolls down to 360; when already aligned
                // it moves a full channel height.
                topList.smoothScrollBy(0,
                        (channelH - (topList.computeVerticalScrollOffset() + channelHTopOffset) % channelH.toDouble()).roundToInt())
            }
            Direction.LEFT -> {
                leftList.smoothScrollBy(-leftList.computeHorizontalScrollOffset() % programW, 0)
            }
            Direction.RIGHT -> {
                // When already aligned on a program boundary, this moves one full program width.
                leftList.smoothScrollBy(programW - leftList.computeHorizontalScrollOffset() % programW, 0)
            }
        }
    }

    /**
     * Channel numbers start at 1, and numbers outside 1..channelCount are ignored. The list is
     * scrolled by the row difference, for example channel 5 from selected 2 gives 3 × 120 px, and
     * the scroll listener then updates the selection.
     */
    private fun scrollToChannelNumber(channelNumber: Int) {
        val position = channelNumber - 1
        if (position < 0 || channelCount <= position) {
            return
        }

        topList.scrollBy(0, (position - selectedChannel) * channelH)
    }

    private fun pageUp() {
        changePage(true)
    }

    private fun pageDown() {
        changePage(false)
    }

    /**
     * Presses within PAGINATION_DELAY_BETWEEN_PAGES_MS of the last page are dropped. Each page
     * moves two screens of visibleChannelCount rows, for example 2 × 5 × 120 = 1200 px.
     */
    private fun changePage(isUp: Boolean) { // TODO needs to be tested|debounced.
        val timeMs = System.currentTimeMillis()
        Timber.d("#cl #page $timeMs - $lastPageChangeTimeMs")

        lastPageChangeTimeMs?.let {
            val timeFromLast = timeMs - it
            Timber.d("#cl #page $timeFromLast")
            if (timeFromLast < PAGINATION_DELAY_BETWEEN_PAGES_MS) {
                return
            }
        }

        lastPageChangeTimeMs = timeMs

        val rows = visibleChannelCount
        val direction = if (isUp) -2 else 2
        topList.scrollBy(0, direction * rows * channelH)
    }

    /**
     * Detaches the key listener, drops callbacks posted on both handlers and ends the bus
     * subscriptions.
     */
    fun cleanup() {
        root.setOnKeyListener(null)
        handler.removeCallbacksAndMessages(null)
        missingKeyUpHandler.remove()
        disposables.clear()
    }

    /**
     * Hold times up to 1000 ms, including zero, give 1; 1001 to 2500 ms give 2; anything longer
     * gives 8.
     */
    private fun getScrollSpeedMultiplier(scrollTimeMs: Long): Int = when (scrollTimeMs) {
        in 1001..2500 -> 2
        in 2501..Long.MAX_VALUE -> 8
        else -> 1
    }
}
