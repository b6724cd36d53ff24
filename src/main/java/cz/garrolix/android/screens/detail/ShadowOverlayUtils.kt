/*
 * Decides which single badge a shadow overlay shows over a playable item: a play arrow, a
 * countdown to the start, a purchasable marker or an unavailable marker, or it hides the overlay
 * altogether. setupShadowOverlay picks a branch by the playable's type, and the timeshift and
 * recording branches compare start times with the current time from TimeInfo. Every marker ends in
 * showOnlyOne, so at most one of the four badge views is visible at a time. A separate Compose
 * path returns an AvailabilityState instead of touching views, and scaleBinding resizes the badge
 * icons and texts by given factors.
 */
package cz.garrolix.android.screens.detail

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ShadowOverlayBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Program

import javax.inject.Inject

import kotlin.math.ceil

import org.joda.time.DateTime
import org.joda.time.Minutes

class ShadowOverlayUtils @Inject constructor(
    private val stringProvider: StringProvider,
    private val timeInfo: TimeInfo,
    private val playableFactory: PlayableFactory,
) {
    /**
     * The label text is set on every call, before any branch, so a reused binding always gets it.
     * canBePlayed is checked before the type, so any playable that can be played shows as playable
     * whatever its type. A VOD that cannot be played is purchasable, and any other type is
     * unavailable.
     */
    fun setupShadowOverlay(playable: Playable, binding: ShadowOverlayBinding, showPlayArrow: Boolean = false)
    {
        with(binding) {
            availableInLabel.setText(stringProvider.translate(Translation.AVAILABLE_IN))
            when {
                playable.canBePlayed -> markAsPlayable(showPlayArrow)
                playable is TsPlayable -> setupShadowOverlayTsPlayable(playable, showPlayArrow)
                playable is PvrPlayable -> setupShadowOverlayPvrPlayable(playable, showPlayArrow)
                playable is VodPlayable -> markAsPurchasable()
                else -> markAsUnavailable()
            }
        }
    }

    private fun ShadowOverlayBinding.setupShadowOverlayTsPlayable(playable: TsPlayable, showPlayArrow: Boolean) {
        val now = timeInfo.now
        val program = playable.program
        // A live program whose channel has a live playable that can be played shows as playable,
        // even if its timeshift entry cannot be played. Otherwise the availability rules below
        // decide.
        if (program.isLive(now)) {
            val livePlayable = playableFactory.createLivePlayable(playable.channel)
            if (livePlayable.canBePlayed) {
                markAsPlayable(showPlayArrow)
                return
            }
        }
        // For TS, PVR_ALLOWED and PVR, a program that has not started yet shows a countdown. Once
        // it has started, only PVR_ALLOWED becomes purchasable. The empty else branch leaves the
        // binding as it was, so badges from an earlier bind stay visible.
        when (program.availability) {
            Program.Availability.TS ->
                if (program.startTime.isAfter(now))
                    markAsFuture(program)
                else markAsUnavailable()
            Program.Availability.PVR_ALLOWED ->
                if (program.startTime.isAfter(now))
                    markAsFuture(program)
                else markAsPurchasable()
            Program.Availability.PVR ->
                if (program.startTime.isAfter(now))
                    markAsFuture(program)
                else markAsUnavailable()
            Program.Availability.ORDER ->
                markAsPurchasable()
            Program.Availability.NONE ->
                markAsUnavailable()
            else -> {
            }
        }
    }

    private fun ShadowOverlayBinding.setupShadowOverlayPvrPlayable(playable: PvrPlayable, showPlayArrow: Boolean) {
        val now = timeInfo.now
        val recordInfo = playable.recordInfo
        when {
            // A recording that starts later shows a countdown to its program. Without a program
            // there is no start to count down to, so it is unavailable. Once the recording has
            // started, only a pin-protected one is shown as playable.
            recordInfo.startTime.isAfter(now) -> {
                playable.program?.let { markAsFuture(it) } ?: markAsUnavailable()
            }
            playable.isPinProtected -> markAsPlayable(showPlayArrow)
            else -> markAsUnavailable()
        }
    }

    /**
     * Without showPlayArrow, a playable item has no overlay at all: the whole container is gone,
     * not just the badges.
     */
    fun ShadowOverlayBinding.markAsPlayable(showPlayArrow: Boolean) {
        if (showPlayArrow) {
            container.setVisible()
            showOnlyOne(playView)
        } else {
            container.setGone()
        }
    }

    private fun ShadowOverlayBinding.markAsFuture(program: Program) {
        container.setVisible()

        showOnlyOne(countdownContainer)
        countdownTime.text = timeUntil(program.startTime)
    }

    /**
     * The availability of a Content API item for its poster: its first event still to come is
     * available in the time until its start; an item that the server offers no way to watch is
     * not available.
     */
    fun setupShadowOverlayCompose(content: Content): AvailabilityState {
        // Only the first event node counts. Its start is in seconds, so it is multiplied by 1000
        // to give the epoch milliseconds that DateTime expects.
        val start = content.events?.nodes?.firstOrNull()?.start?.let { DateTime(it * 1000) }
        return when {
            // A future start wins over an access problem, so an item that starts later shows a
            // countdown even if it has one.
            start != null && start.isAfter(timeInfo.now) -> AvailabilityState.AvailableIn(timeUntil(start))
            content.availability?.accessProblem != null -> AvailabilityState.NotAvailable
            else -> AvailabilityState.Available
        }
    }

    private fun timeUntil(startTime: DateTime): String {
        // Whole minutes, truncated: 59 seconds away gives 0, shown as "< 1" minute. Hours and days
        // round up, so 90 minutes gives ceil(1.5) = 2 hours, 1440 minutes gives 1 day and 1500
        // minutes gives 2 days.
        val minutes = Minutes.minutesBetween(timeInfo.now, startTime).minutes
        return when {
            minutes == 0 -> "< ${stringProvider.translatePlural(Translation.MINUTES_PLURAL, 1)}"
            minutes in 1..59 -> stringProvider.translatePlural(Translation.MINUTES_PLURAL, minutes)
            minutes in 60..1439 -> stringProvider.translatePlural(Translation.HOURS_PLURAL, ceil(minutes / 60.toDouble()).toInt())
            else -> stringProvider.translatePlural(Translation.DAYS_PLURAL, ceil(minutes / 1440.toDouble()).toInt())
        }
    }

    private fun ShadowOverlayBinding.markAsPurchasable() {
        container.setVisible()
        showOnlyOne(purchasableView)
    }

    private fun ShadowOverlayBinding.markAsUnavailable() {
        container.setVisible()
        showOnlyOne(unavailableView)
    }

    /**
     * show only view, hide all other views
     */
    private fun ShadowOverlayBinding.showOnlyOne(view: View) {
        // This set holds all four badges; a badge view left out of it would never be hidden by any
        // marker.
        val views = arrayOf(countdownContainer, purchasableView, unavailableView, playView).toSet()
        views.forEach { it.setVisibleOrGone(it == view) }
    }

    fun ShadowOverlayBinding.scaleBinding(iconScale: Float, fontScale: Float) {
        // only do work if scale is different from 1.0f
        if (iconScale != 1.0f)
            // The scaling multiplies the current size, so calling scaleBinding twice on the same
            // binding applies the factor twice.
            listOf(playView, unavailableView, purchasableView).forEach { scaleView(it, iconScale) }
        if (fontScale != 1.0f)
            listOf(availableInLabel, countdownTime).forEach { scaleText(it, fontScale)}
    }

    private fun scaleView(view: View, scale: Float) {
        with (view) {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = (params.width * scale).toInt()
            params.height = (params.height * scale).toInt()
            // The layout params are assigned back so that the view requests a new layout with the
            // scaled size.
            layoutParams = params
        }
    }

    private fun scaleText(view: TextView, scale: Float) {
        // textSize is read in pixels, so it has to be set in pixels as well
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
    }
}
