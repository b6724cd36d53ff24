/*
 * Shows one recommended item as a focusable poster tile. Construction injects dependencies,
 * inflates the poster layout and makes focus recolor the disabled overlay. bindView keeps the
 * wrapper, loads its poster and sets up the availability overlay. While the view is attached, each
 * emission of the bus's recommendedContentTimerUpdater runs the overlay setup again for the kept
 * wrapper, using the current time. Detaching drops that subscription.
 */
package cz.garrolix.androidtv.homescreen.recommended

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.squareup.picasso.Picasso

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenPosterViewBinding
import cz.garrolix.androidtv.homescreen.HomeScreenBus
import cz.garrolix.androidtv.homescreen.HomeScreenUtils
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.plusAssign
import cz.garrolix.androidtv.util.TimeInfo

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RecommendedContentView(context: Context) : FrameLayout(context) {

    @Inject
    lateinit var homeScreenBus: HomeScreenBus
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var timeInfo: TimeInfo

    private val binding: HomeScreenPosterViewBinding

    /**
     * Stays null until bindView runs, so timer ticks before binding change nothing.
     */
    private var boundWrapper: RecommendationWrapper? = null
    /**
     * Holds the timer subscription for as long as the view is attached to a window.
     */
    private val disposables = CompositeDisposable()

    init {
        // Must run before anything reads the lateinit fields, which attach and bind both use.
        ComponentUtil.getApplicationComponent(context).inject(this)

        isFocusable = true
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen_poster_view, this, true)

        // Only the overlay colour follows focus: a focused tile gets the focused transparent
        // colour, any other tile the plain transparent one.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.disabledOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_poster_focused_transparent))
            }
            else {
                binding.disabledOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_poster_transparent))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new subscription is made on every attach, and detach clears it, so repeated attach and
        // detach cycles never leave two listeners.
        disposables += homeScreenBus.recommendedContentTimerUpdater.subscribe{
            boundWrapper?.let { wrapper ->
                setupShadowOverlay(wrapper.playable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // clear() rather than dispose() keeps the composite usable, so the next attach can add to
        // it.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Setups shadow overlay according to [playable] availability params
     *
     * @param playable recommended content
     */
    private fun setupShadowOverlay(playable: Playable) {
        // Passing timeInfo.now on every call lets the countdown and availability views follow the
        // clock, not the time of binding.
        HomeScreenUtils.setupShadowOverlay(playable, resources, timeInfo.now,
                HomeScreenUtils.ShadowOverlayParams(
                        shadowOverlay = binding.disabledOverlay,
                        countdownContainer = binding.countdownContainer,
                        countdownTime = binding.countdownTime,
                        purchasableView = binding.purchasableView,
                        unavailableView = binding.unavailableView
                )
        )
    }

    /**
     * Binds recommended [wrapper] to the itself view
     *
     * @param wrapper recommended content wrapper
     */
    fun bindView(wrapper: RecommendationWrapper) {
        // Stored before the overlay setup so later timer ticks refresh this same item.
        boundWrapper = wrapper

        HomeScreenUtils.bindPoster(wrapper.playable, context, binding.poster, picasso = picasso)
        setupShadowOverlay(wrapper.playable)
    }
}
