/*
 * Shows a Playable's channel, time, title, progress and description in a frame that takes no
 * focus, filled through data binding. While attached to a window it subscribes to the home screen
 * bus's continue-watching updates and rebinds on each one; detaching clears that subscription, so
 * a reattached view subscribes afresh. bindView fills the fields and applies the active colour,
 * while the two mark methods switch the four texts between active and inactive colours, leaving
 * the progress bar alone.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenContinueWatchingDetailViewBinding
import cz.garrolix.androidtv.homescreen.HomeScreenBus
import cz.garrolix.androidtv.homescreen.HomeScreenUtils
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ContinueWatchingDetailView(
        context: Context
) : FrameLayout(context) {

    @Inject
    lateinit var homeScreenBus: HomeScreenBus
    @Inject
    lateinit var timeInfo: TimeInfo

    private val disposables = CompositeDisposable()
    private val binding: HomeScreenContinueWatchingDetailViewBinding

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
        // attachToRoot true puts the inflated layout inside this frame, so the view carries its
        // own content.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.home_screen_continue_watching_detail_view,
                this,
                true
        )

        // Disabled and not focusable, so this view cannot take focus itself.
        isEnabled = false
        isFocusable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables += homeScreenBus
                .continueWatchingUpdater
                .subscribe { update(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the CompositeDisposable usable for the next attach.
        disposables.clear()
    }

    fun update(playable: Playable) {
        // The false is the series flag, and timeInfo.now is read afresh on every update.
        HomeScreenUtils.bindPlayable(
                playable,
                false,
                context,
                timeInfo.now,
                binding.channel,
                binding.time,
                binding.title,
                binding.eventProgress,
                binding.description
        )
    }

    fun bindView(playable: Playable) {
        update(playable)
        markAsFocused()
    }

    fun markAsFocused() {
        val color = ContextCompat.getColor(context, R.color.home_screen_active_text)
        binding.description.setTextColor(color)
        binding.time.setTextColor(color)
        binding.channel.setTextColor(color)
        binding.title.setTextColor(color)
    }

    fun markAsNotFocused() {
        val color = ContextCompat.getColor(context, R.color.home_screen_inactive_text)
        binding.description.setTextColor(color)
        binding.time.setTextColor(color)
        binding.channel.setTextColor(color)
        binding.title.setTextColor(color)
    }
}
