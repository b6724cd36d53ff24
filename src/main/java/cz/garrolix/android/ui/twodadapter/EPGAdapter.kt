/*
 * Rebuilds the day's whole grid as plain views in twoDContent on every render; init, the setters
 * and refreshOnNextLayout call it, and nothing is recycled. Rows are stacked by top margin.
 * Programmes are placed with x, which turns minutes since dayStart into pixels, shifted right by
 * the channel column. Each row's name cell is its last child, and the scroll listener moves it by
 * the scroll x to keep it at the left edge. Today's grid also gets a now line and, once per
 * adapter, an automatic scroll to the present.
 */
package cz.garrolix.android.ui.twodadapter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cz.garrolix.android.R
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * The programme guide of one day as a grid in [twoDContent]: a row per channel (its programmes of the
 * day from the shared guide, placed and sized by their time, and its name kept at the left edge), and a vertical line
 * at the present time on today's grid. A programme on air now plays its channel (after the
 * parental PIN where the channel is locked); any other opens its detail through [openEpgEvent].
 */
class EPGAdapter<C : Channel>(
    private val mainRxBus: MainRxBus,
    private val openEpgEvent: SingleLiveEvent.Data<Program>,
    private val twoDScrollView: TwoDScrollView,
    private val twoDContent: FrameLayout,
    private val activity: Activity?,
    private val playableFactory: PlayableFactory,
    private val pinInfo: PinInfo,
    private var dayStart: DateTime,
    private var channels: List<C>,
    private var lastPlayback: Playback?,
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider
) {
    private val res = twoDContent.resources
    private val rowHeight = res.getDimensionPixelSize(R.dimen.epg_row_height)
    private val channelWidth = res.getDimensionPixelSize(R.dimen.epg_channel_width)
    /**
     * Pixels per minute, kept as a float so x multiplies before it rounds.
     */
    private val minuteWidth = res.getDimension(R.dimen.epg_minute_width)
    private var verticalLine: View? = null
    /**
     * Makes the automatic scroll to now happen once per adapter, so later renders do not jump
     * back.
     */
    private var scrolledToNow = false

    init {
        // Indices 0 until channels.size are the rows, because render adds them first and the now
        // line after them. Each row's last child is its name cell.
        twoDScrollView.setOnScrollChangeListener { _, x, _, _, _ ->
            for (i in 0 until channels.size) (twoDContent.getChildAt(i) as? FrameLayout)?.let { row -> row.getChildAt(row.childCount - 1).translationX = x.toFloat() }
        }
        render()
    }

    fun setDayStart(day: DateTime) {
        // Normalised to midnight so that x counts from the day's start and render's today check
        // can match.
        dayStart = day.withTimeAtStartOfDay()
        render()
    }

    fun setLastPlayback(playback: Playback?) {
        lastPlayback = playback
        render()
    }

    fun updateChannels(channels: List<C>) {
        this.channels = channels
        render()
    }

    fun removeVerticalLine() {
        verticalLine?.let { twoDContent.removeView(it) }
        verticalLine = null
    }

    /** Lays the grid out again once the views have their new size (after a rotation, or shown again). */
    fun refreshOnNextLayout() {
        // Posted so the rebuild runs after the pending layout, when the views have their new
        // sizes.
        twoDScrollView.post { render() }
    }

    private fun render() {
        // Removing every view also removes the now line, so its reference is dropped too.
        twoDContent.removeAllViews()
        verticalLine = null
        val now = timeInfo.now
        // The channel of the last playback, but only for a BroadcastPlayable; otherwise null, and
        // no name is highlighted by it.
        val playing = (lastPlayback?.playable as? BroadcastPlayable)?.channel?.id
        twoDContent.layoutParams = twoDContent.layoutParams.apply {
            // Covers the channel column plus the whole day. At 4 px a minute, a 1440-minute day is
            // 5760 px wide.
            width = channelWidth + x(dayStart.plusDays(1))
            height = rowHeight * channels.size
        }
        channels.forEachIndexed { index, channel ->
            val row = FrameLayout(twoDContent.context)
            val programs = ServerDataContainer.programGuide.getDayProgramsOnChannel(channel, dayStart).orEmpty()
            // A channel with no programmes that day gets one full-day cell with the no-EPG text.
            if (programs.isEmpty()) {
                row.addView(cell(stringProvider.translate(Translation.NO_EPG_INFO), COLOR_PROGRAM), place(dayStart, dayStart.plusDays(1)))
            }
            for (program in programs) {
                val color = if (program.isLive(now)) COLOR_LIVE else COLOR_PROGRAM
                val view = cell(program.startTime.toString("HH:mm") + " " + program.title.orEmpty(), color)
                view.setOnClickListener { onProgramClicked(channel, program) }
                row.addView(view, place(program.startTime, program.endTime))
            }
            // the channel's name last, over its programmes: it stays at the left edge while the grid scrolls
            val name = cell(channel.title.orEmpty(), if (channel.id == playing) COLOR_PLAYING else COLOR_CHANNEL)
            // New name cells start at the current scroll offset; the listener only moves them when
            // the scroll changes.
            name.translationX = twoDScrollView.scrollX.toFloat()
            row.addView(name, FrameLayout.LayoutParams(channelWidth, rowHeight))
            twoDContent.addView(row, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, rowHeight).apply { topMargin = index * rowHeight })
        }
        // Matches only when dayStart is midnight of the current day.
        if (now.withTimeAtStartOfDay() == dayStart) {
            val line = View(twoDContent.context).apply { setBackgroundColor(COLOR_NOW) }
            twoDContent.addView(line, FrameLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.epg_now_line), FrameLayout.LayoutParams.MATCH_PARENT)
                .apply { leftMargin = channelWidth + x(now) })
            verticalLine = line
            if (!scrolledToNow) {
                scrolledToNow = true
                // Posted so it runs after layout. The line's left margin is channelWidth + x(now),
                // so scrolling to x(now) − channelWidth shows it 2 × channelWidth from the
                // viewport's left edge.
                twoDScrollView.post { twoDScrollView.doScrollTo(x(now) - channelWidth, 0) }
            }
        }
    }

    /** The programme's place in its row: from its start to its end, cut to the day. */
    private fun place(start: DateTime, end: DateTime): FrameLayout.LayoutParams {
        // Cuts the programme to the day. At 4 px a minute, 10:15–11:00 gives left 2460 and right
        // 2640, a width of 180; a start on the previous evening gives left 0.
        val left = x(maxOf(start, dayStart))
        val right = x(minOf(end, dayStart.plusDays(1)))
        // A programme with no length, or one lying outside the day, still gets a 1 px cell.
        return FrameLayout.LayoutParams(maxOf(1, right - left), rowHeight).apply { leftMargin = channelWidth + left }
    }

    /**
     * minutesBetween counts whole minutes, and the product is truncated to an Int.
     */
    private fun x(time: DateTime): Int = (Minutes.minutesBetween(dayStart, time).minutes * minuteWidth).toInt()

    private fun cell(text: String, color: Int): TextView = TextView(twoDContent.context).apply {
        this.text = text
        setBackgroundColor(color)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 2
        setPadding(8, 0, 8, 0)
    }

    private fun onProgramClicked(channel: Channel, program: Program) {
        // A programme not on air opens its detail instead of playing.
        if (!program.isLive(timeInfo.now)) {
            openEpgEvent.call(program)
            return
        }
        val playable = playableFactory.createLivePlayable(channel)
        // Without a lock, or with a PIN lock already unlocked, the channel plays; with a PIN lock
        // still closed, the PIN dialog gets the playable; any other lock only shows the channel's
        // lockedMessage.
        when {
            channel.locked == Channel.Locked.NONE || (channel.locked == Channel.Locked.PIN && pinInfo.isPinUnlocked) ->
                mainRxBus.requestPlaybackEvent.post(RequestPlaybackEvent(playable, PlayContext.BROADCAST_EVENT))
            channel.locked == Channel.Locked.PIN && !pinInfo.isPinUnlocked ->
                mainRxBus.showPinDialogEvent.post(PinAction(playable, ScreenType.VIDEO, null))
            else -> Toast.makeText(activity, channel.lockedMessage, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private val COLOR_CHANNEL = Color.parseColor("#FF37474F")
        private val COLOR_PLAYING = Color.parseColor("#FF1976D2")
        private val COLOR_PROGRAM = Color.parseColor("#FF263238")
        private val COLOR_LIVE = Color.parseColor("#FF00796B")
        private val COLOR_NOW = Color.parseColor("#FFE53935")
    }
}
