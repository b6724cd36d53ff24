/*
 * Shows one channel row's middle panel: the channel logo, number and title, plus the details of
 * one program, with a delayed cross-fade from the logo to the program backdrop. bind() is the
 * entry point: it drops earlier bus subscriptions, fills the channel part, then shows a program
 * directly, resolves a ProgramKey (live program, then repository memory, then waits on the EPG
 * bus), or blanks the program fields. currentObject records what is currently bound, so late bus
 * updates are applied only while a key is still pending. Subscriptions are cleared on every bind
 * and on detach.
 */
package cz.garrolix.androidtv.channel.newlist.item

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListAdapterManager
import cz.garrolix.androidtv.databinding.ChannelListMiddleViewBinding
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.repository.epg.getRepositoryType
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PinInfo
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.plusAssign
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.extensions.isToday

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MiddleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?=null,
        defStyle: Int=0
) : FrameLayout(context, attrs, defStyle) {

    private val lockedText = context.getString(R.string.pin_locked_text)
    /**
     * Runs from 0 to 1 after TRANSITION_DELAY (1000 ms) for TRANSITION_DURATION (300 ms). Halfway
     * through, the logo and the backdrop are both at alpha 0.5.
     */
    internal val animator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Holds a ChannelProgram once a program is bound, a ProgramKey while one is being looked up,
     * or null.
     */
    private var currentObject: Any? = null
    private var adapterManager: ChannelListAdapterManager? = null
    private var isLoading: Boolean = true
    private val disposables = CompositeDisposable()
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var timeInfo: TimeInfo
    @Inject lateinit var epgArrayAdapterBus: EpgArrayAdapterBus
    @Inject lateinit var epgRepository: EpgRepository
    internal val binding: ChannelListMiddleViewBinding

    init {
        // Injection has to come before anything that reads pinInfo, timeInfo or the bus.
        ComponentUtil.getApplicationComponent(context).inject(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.channel_list_middle_view,
                this, true)
        // Cross-fade from the channel logo to the program backdrop
        animator.apply {
            animator.startDelay = TRANSITION_DELAY
            animator.duration = TRANSITION_DURATION
            animator.addUpdateListener { _ ->
                binding.logoFrame.alpha = 1f - animator.animatedFraction
                binding.backdrop.alpha = animator.animatedFraction
            }
            // At the end the backdrop is fully shown. On cancel the logo state is restored. On
            // start, the backdrop is made visible at alpha 0 so the fade can show it.
            animator.addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    showProgramImage()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    showChannelLogo()
                }

                override fun onAnimationStart(animation: Animator?) {
                    showChannelLogo()
                    binding.backdrop.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Non-null only after bindProgram has run. It is null while a ProgramKey is still pending and
     * after bindNothing.
     */
    val connectedModel : ChannelProgram? get() {
        val value = currentObject
        return when (value) {
            is ChannelProgram -> value
            else -> null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending bus subscription from updating a view that is no longer on screen.
        disposables.clear()
    }

    fun bindAdapterManager(adapterManager: ChannelListAdapterManager?) {
        this.adapterManager = adapterManager
    }

    internal fun showChannelLogo() {
        binding.logoFrame.alpha = 1f
        binding.logoFrame.visibility = View.VISIBLE
        binding.backdrop.alpha = 0f
        binding.backdrop.visibility = View.GONE
    }

    internal fun showProgramImage() {
        binding.backdrop.alpha = 1f
        binding.backdrop.visibility = View.VISIBLE
        binding.logoFrame.alpha = 0f
        binding.logoFrame.visibility = View.GONE
    }

    private fun isChannelLocked(channel: Channel): Boolean {
        // A channel counts as locked only when it is PIN-locked and the PIN has not been unlocked
        // yet.
        if (channel.locked == Channel.Locked.PIN && !pinInfo.isPinUnlocked())
            return true
        return false
    }

    private fun bindChannel(channel: Channel, animateChannel: Boolean) {
        // Cancelling first means a cross-fade left over from the previous binding cannot change
        // the alphas after the visibilities below are set.
        animator.cancel()
        // Without animation, the backdrop is shown straight away and the logo frame stays hidden.
        if (animateChannel) {
            binding.logoFrame.alpha = 1f
            binding.logoFrame.visibility = View.VISIBLE
            binding.backdrop.visibility = View.GONE
        } else {
            binding.logoFrame.visibility = View.GONE
            binding.backdrop.visibility = View.VISIBLE
        }

        binding.channelNumber.text = channel.channelPosition.toString()
        binding.channelTitle.text = channel.title

        Glide.with(context).load(channel.logoUrl).into(binding.logo)
    }

    private fun bindProgram(channel: Channel, program: Program, animateChannel: Boolean) {
        // Swaps the progress frame for the program frame. It is also reached from a bus update
        // that arrives after loading.
        markAsReady()
        // Because this is no longer a ProgramKey, later bus updates for the same key are ignored
        // by the subscriber.
        currentObject = ChannelProgram(channel, program)
        // Locked channels never fade to the backdrop, and their backdrop image is never loaded.
        if (animateChannel && !isChannelLocked(channel)) {
            animator.start()
        }

        binding.eventTitle.visibility = View.VISIBLE
        binding.eventTitle.text = if (isChannelLocked(channel)) lockedText else program.title
        if (!isChannelLocked(channel))
            Glide.with(context).load(program.backdrop).into(binding.backdrop)
        binding.time.visibility = View.VISIBLE
        binding.description.visibility = View.VISIBLE

        if (ProgramUtil.isCurrentlyPlayingProgram(program, timeInfo.now)) {
            binding.eventProgress.visibility = View.VISIBLE
            // Both values are in milliseconds. For a 20:00–21:00 program viewed at 20:15, max is
            // 3,600,000 and progress is 900,000, so the bar shows a quarter.
            binding.eventProgress.max = (program.endTime.millis - program.startTime.millis).toInt()
            binding.eventProgress.progress = (timeInfo.now.millis - program.startTime.millis).toInt()
        } else {
            binding.eventProgress.visibility = View.INVISIBLE
        }

        // The day and month are added only when neither the start nor the end falls on today. A
        // program running from 23:00 yesterday to 01:00 today therefore shows only times.
        val pattern = if (!program.startTime.isToday(timeInfo.now) && !program.endTime.isToday(timeInfo.now)) {
            "d.M. HH:mm"
        } else {
            "HH:mm"
        }

        binding.time.text = "${program.startTime.toString(pattern)} - ${program.endTime.toString(pattern)}"
        binding.description.text = if (isChannelLocked(channel)) lockedText else program.description
    }

    private fun subscribeForProgram(channel: Channel, key: ProgramKey, animateChannel: Boolean) {
        markAsLoading()
        currentObject = key

        // The live program from the adapter manager is used only when its eventId matches the key.
        // Otherwise the repository's in-memory copy is tried.
        val program = (adapterManager?.getLiveProgramOnChannel(channel)).let {
            if (key.id == it?.eventId)
                it
            else
                epgRepository.getProgramFromMemory(channel.getRepositoryType(), key)
        }
        if (program != null) {
            bindProgram(channel, program, animateChannel)
        } else {
            // Nothing was found synchronously, so the panel keeps showing progress until an update
            // lists this event.
            disposables +=
                epgArrayAdapterBus.newProgramsUpdate.subscribe { update ->
                    val value = currentObject
                    // Skips the update if this view has since been bound to a program or to
                    // nothing.
                    if (value !is ProgramKey || currentObject !is ProgramKey)
                        return@subscribe
                    // Updates for other channels are ignored. Within the right channel, the
                    // program is matched by event id.
                    if (update.channel.id != value.channelId)
                        return@subscribe
                    update.programs.firstOrNull { it.eventId == value.id }?.let { program ->
                        bindProgram(channel, program, animateChannel)
                    }
                }
        }
    }

    /**
     * Marks the panel as ready with the program fields hidden, and drops any pending key.
     */
    private fun bindNothing() {
        markAsReady()
        currentObject = null
        binding.eventTitle.visibility = View.INVISIBLE
        binding.eventProgress.visibility = View.INVISIBLE
        binding.time.visibility = View.INVISIBLE
        binding.description.visibility = View.INVISIBLE
    }

    private fun markAsLoading() {
        isLoading = false
        binding.progressFrame.visibility = View.VISIBLE
        binding.programFrame.visibility = View.GONE
    }

    private fun markAsReady() {
        isLoading = true
        binding.progressFrame.visibility = View.GONE
        binding.programFrame.visibility = View.VISIBLE
    }

    fun bind(channel: Channel, data: Any?, animateChannel: Boolean) {
        // Clearing first stops a subscription from an earlier binding, possibly for another
        // channel, from filling this view.
        disposables.clear()
        currentObject = null
        bindChannel(channel, animateChannel)

        when (data) {
            is Program -> {
                bindProgram(channel, data, animateChannel)
            }
            is ProgramKey -> {
                subscribeForProgram(channel, data, animateChannel)
            }
            // A null value leaves only the channel information visible.
            null -> {
                bindNothing()
            }
            else -> {
                // Only Program, ProgramKey or null are accepted. Any other value throws an
                // IllegalArgumentException.
                throw IllegalArgumentException("Unsupported data passed $data")
            }
        }
    }

    companion object {
        private const val TRANSITION_DELAY: Long = 1000
        private const val TRANSITION_DURATION: Long = 300
    }
}
