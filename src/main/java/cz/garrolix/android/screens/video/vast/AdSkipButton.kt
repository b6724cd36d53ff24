/*
 * Shows a label over an ad that turns the reported remaining seconds, plus the skippable and
 * free-seek flags, into one of four modes. Each mode has its own title, countdown and click
 * behaviour. The caller feeds onRemainingTimeChanged on each tick, and changeMode redraws only
 * when the new mode differs from the stored one. Clicks reach the initSkipMode listener only in
 * AdSkip, and setAsHidden clears the stored mode so the next tick redraws.
 */
package cz.garrolix.android.screens.video.vast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.RemainingTimeFormatter
import cz.garrolix.android.databinding.AdSkipButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.ranges.coerceAtLeast

@AndroidEntryPoint(FrameLayout::class)
class AdSkipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): Hilt_AdSkipButton(context, attrs, defStyleAttr) {
    private val binding = AdSkipButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var remainingTimeFormatter: RemainingTimeFormatter

    var mode: Mode? = null
        private set
    private var skipOnClickListener: (() -> Unit)? = null

    /**
     * Free seek wins over skipping, so free seek at 5 seconds gives FreeSeekCountdown(5) even when
     * skippable. Skippable at 0 gives AdSkip, skippable at 3 gives AdSkipCountdown(3), and
     * otherwise the result is AdPlayingCountdown. A negative timeSeconds matches no branch, so the
     * mode and views stay as they were.
     */
    fun onRemainingTimeChanged(timeSeconds: Int, isSkippable: Boolean, isFreeSeekActive: Boolean) {
        if (isFreeSeekActive && timeSeconds >= 0) {
            changeMode(Mode.FreeSeekCountdown(timeSeconds))
        } else if (isSkippable && timeSeconds == 0) {
            changeMode(Mode.AdSkip)
        } else if (isSkippable && timeSeconds > 0) {
            changeMode(Mode.AdSkipCountdown(timeSeconds))
        } else if (!isSkippable && timeSeconds >= 0) {
            changeMode(Mode.AdPlayingCountdown(timeSeconds))
        }
    }

    private fun changeMode(newMode: Mode) {
        // The modes that carry seconds are data classes, so the same second reported twice
        // compares equal and causes no redraw.
        if (mode == newMode) return // ignore repeated mode

        mode = newMode
        when (newMode) {
            is Mode.AdPlayingCountdown -> {
                binding.title.text = tr(stringProvider, Translation.VAST_AD_PLAYING)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
            is Mode.AdSkipCountdown -> {
                binding.title.text = tr(stringProvider, Translation.VAST_SKIP_AD_IN)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
            is Mode.AdSkip -> {
                binding.title.text = tr(stringProvider, Translation.VAST_SKIP_AD)
                // The lambda reads skipOnClickListener at click time, so a listener given to
                // initSkipMode after this point is still used.
                setOnClickListener { skipOnClickListener?.invoke() }
            }
            is Mode.FreeSeekCountdown -> {
                binding.title.text = tr(stringProvider, Translation.AD_FOLLOWS)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
        }

        // Only AdSkip makes the view focusable and clickable and swaps the countdown for the
        // divider and skip icon.
        val isAdSkip = newMode is Mode.AdSkip
        isFocusable = isAdSkip
        isClickable = isAdSkip
        binding.divider.isVisible = isAdSkip
        binding.skipIcon.isVisible = isAdSkip
        binding.countdown.isVisible = !isAdSkip
    }

    private fun setCountdownText(remainingSeconds: Int) {
        binding.countdown.text = remainingTimeFormatter.formatTimeLeft(remainingSeconds.coerceAtLeast(0).toLong())
    }

    fun initSkipMode(skipOnClickListener: () -> Unit) {
        this.skipOnClickListener = skipOnClickListener
    }

    fun setAsHidden() {
        // Only forgets the mode; the texts, visibility and click listener keep their last state.
        mode = null
    }

    sealed class Mode {
        data class AdPlayingCountdown(val remainingSeconds: Int) : Mode()
        data class AdSkipCountdown(val remainingSeconds: Int) : Mode()
        data class FreeSeekCountdown(val remainingSeconds: Int) : Mode()
        data object AdSkip : Mode()
    }
}
