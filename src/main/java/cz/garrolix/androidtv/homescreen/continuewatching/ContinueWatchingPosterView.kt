/*
 * Shows the poster cell of a continue-watching row and, when the autoplay listener asks, a
 * six-second countdown whose end calls onComplete. bindView draws the poster and registers UI
 * callbacks with the wrapper's listener. onStart runs two timers over the shared progress
 * container, and onCancel or detaching stops them. While attached, the view redraws its poster for
 * every playable the bus emits.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenPosterViewBinding
import cz.garrolix.androidtv.homescreen.HomeScreenBus
import cz.garrolix.androidtv.homescreen.HomeScreenUtils
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ContinueWatchingPosterView(context: Context) : FrameLayout(context) {

    @Inject
    lateinit var homeScreenBus: HomeScreenBus
    @Inject
    lateinit var picasso: Picasso

    internal val binding: HomeScreenPosterViewBinding

    private val disposables = CompositeDisposable()

    // timers
    internal var progressBarTimer: CountDownTimer? = null
    internal var progressTextTimer: CountDownTimer? = null

    init {
        isFocusable = true

        // Injection runs before anything reads homeScreenBus or picasso, since reading a lateinit
        // field earlier throws.
        ComponentUtil.getApplicationComponent(context).inject(this)

        // attachToRoot is true, so the layout becomes this frame's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen_poster_view, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //subscribe to update for this row
        disposables.plusAssign(
            homeScreenBus.continueWatchingUpdater
                .subscribe { playable -> update(playable) }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // clear, unlike dispose, keeps the container usable, so a later attach can subscribe
        // again.
        disposables.clear()

        // Stop the countdown so it cannot finish and start autoplay once the view is gone.
        progressBarTimer?.cancel()
        progressTextTimer?.cancel()
        binding.progressContainer.visibility = View.GONE
    }

    internal fun setProgressText(timeMs: Long){
        // Rounds up to whole seconds, so 5980 ms shows 6 and 5001 ms also shows 6.
        val timeLeft = Math.ceil(timeMs / 1000.0).toInt()
        binding.progressText.text = resources.getString(R.string.continue_in) + " " + timeLeft
    }

    fun update(playable: Playable){
        HomeScreenUtils.bindPoster(playable, context, binding.poster, this, binding.root, picasso)
    }

    fun bindView(wrapper: PosterPlaybackWrapper) {
        update(wrapper.playable)

        // With no listener on the wrapper, no callback is registered and no countdown can start.
        wrapper.autoplayListener?.onCreateUIListener(object: ContinueWatchingAutoplayListener.UI {
            override fun onStart() {
                // Six seconds; the literal 6000 passed to setProgressText must match it so the
                // first text agrees with the timers.
                val nextTime = 6000L

                // set progress text (time)
                setProgressText(6000)
                val progressBar = binding.progressBar
                progressBar.max = nextTime.toInt()
                progressBar.progress = 0
                // show progress
                binding.progressContainer.visibility = View.VISIBLE

                // Ticks every 20 ms and writes the remaining time as progress, so the bar moves
                // from full toward empty; only this timer's onFinish hides the bar and calls
                // onComplete.
                progressBarTimer = object : CountDownTimer(nextTime, 20) {
                        override fun onTick(millisUntilFinished: Long) {
                            progressBar.progress = millisUntilFinished.toInt()
                        }

                        override fun onFinish() {
                            binding.progressContainer.visibility = View.GONE
                            wrapper.autoplayListener?.onComplete()
                        }
                    }
                progressBarTimer?.start()

                // Refreshes the seconds text once per second; its onFinish is empty because the
                // bar timer ends the countdown.
                progressTextTimer = object : CountDownTimer(nextTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        setProgressText(millisUntilFinished)
                    }

                    override fun onFinish() { }
                }
                progressTextTimer?.start()
            }

            // Cancelling both timers before they finish keeps onComplete from firing.
            override fun onCancel() {
                progressBarTimer?.cancel()
                progressTextTimer?.cancel()
                binding.progressContainer.visibility = View.GONE
            }
        })
    }
}
