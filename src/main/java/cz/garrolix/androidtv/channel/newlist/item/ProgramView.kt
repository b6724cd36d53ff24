/*
 * Shows one programme cell in a TV channel list: its title (or a PIN-locked text), time range,
 * progress bar and backdrop, or a placeholder or spinner instead. Each bind call takes one path: a
 * mock placeholder, a ready Program, or a ProgramKey that is looked up in the repository's memory
 * and otherwise awaited on the bus's newProgramsUpdate stream. While the view is attached, channel
 * loading and loaded events from the bus freeze and then release the loading state through
 * allowLoadingStateChange, which both markAsLoading and markAsReady obey. Detaching clears both
 * subscription sets.
 */
package cz.garrolix.androidtv.channel.newlist.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.ChannelListProgramViewBinding
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.repository.epg.getRepositoryType
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PinInfo
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class ProgramView(context: Context) : LinearLayout(context) {

    @Inject
    lateinit var pinInfo: PinInfo

    @Inject
    lateinit var timeInfo: TimeInfo

    @Inject
    lateinit var epgArrayAdapterBus: EpgArrayAdapterBus

    @Inject
    lateinit var epgRepository: EpgRepository

    private val lockedText = context.getString(R.string.pin_locked_text)

    /**
     * Holds the ProgramKey only while its program is still awaited. Every other bind path sets it
     * to null, so bus updates that arrive later are ignored.
     */
    private var currentObject: Any? = null

    private val channelUpdateDisposables = CompositeDisposable()
    private val programUpdateDisposables = CompositeDisposable()

    /**
     * False between a channelLoadingUpdate and the next channelLoadedUpdate. While it is false,
     * markAsLoading and markAsReady return early. Attach and detach reset it to true, so a view
     * that is detached in the middle of a load does not stay frozen.
     */
    private var allowLoadingStateChange: Boolean = true
    private var isLoading = true

    init {
        // Injection runs here, before any of the lateinit fields are read.
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    val binding: ChannelListProgramViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.channel_list_program_view, this, true)

    val connectedModel: ChannelProgram?
        get() = currentObject as? ChannelProgram

    private fun isLocked(channel: Channel): Boolean {
        return channel.locked == Channel.Locked.PIN && !pinInfo.isPinUnlocked()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        allowLoadingStateChange = true

        // While a whole channel is loading, the loading state is kept until the channel has loaded
        channelUpdateDisposables += epgArrayAdapterBus.channelLoadingUpdate.subscribe {
            markAsLoading()
            // This runs after markAsLoading; if the flag were cleared first, that call would do
            // nothing.
            allowLoadingStateChange = false
        }

        channelUpdateDisposables += epgArrayAdapterBus.channelLoadedUpdate.subscribe {
            allowLoadingStateChange = true

            // A view that is still waiting for its ProgramKey stays in the loading state until its
            // own program arrives.
            if (currentObject !is ProgramKey) {
                markAsReady()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        allowLoadingStateChange = true

        channelUpdateDisposables.clear()
        programUpdateDisposables.clear()
    }

    fun bind(channel: Channel, data: Any?, mockType: ChannelProgram.MockType = ChannelProgram.MockType.NONE) {
        // Drops any subscription left from the previous binding, so a recycled view cannot be
        // filled with the old key's program.
        programUpdateDisposables.clear()

        currentObject = null

        when {
            mockType != ChannelProgram.MockType.NONE -> bindMock(mockType)
            data is Program -> bindProgram(channel, data)
            data is ProgramKey -> subscribeForProgram(channel, data)
            // Non-null data of any other type is rejected. Null data with no mock type shows the
            // REGULAR placeholder.
            data != null -> throw IllegalArgumentException("Unsupported data passed $data")
            else -> bindMock(ChannelProgram.MockType.REGULAR)
        }
    }

    private fun bindProgram(channel: Channel, program: Program) {
        markAsReady()

        // Clearing the key makes the filter in subscribeForProgram skip any later updates for this
        // view.
        currentObject = null

        Timber.d("#cl #bind Program ready ${program.title}")

        binding.eventTitle.text = if (isLocked(channel)) lockedText else program.title

        if (ProgramUtil.isCurrentlyPlayingProgram(program, timeInfo.now)) {
            binding.eventProgress.visibility = View.VISIBLE
            // Example: for a programme from 20:00 to 21:00, max is 3,600,000 ms; at 20:15 progress
            // is 900,000, so the bar is a quarter full.
            binding.eventProgress.max = (program.endTime.millis - program.startTime.millis).toInt()
            binding.eventProgress.progress = (timeInfo.now.millis - program.startTime.millis).toInt()
        } else {
            binding.eventProgress.visibility = View.GONE
        }

        binding.time.text = "${program.startTime.toString("HH:mm")} - ${program.endTime.toString("HH:mm")}"

        Glide.with(context)
                .load(program.backdrop)
                .into(binding.backdrop)
    }

    private fun bindMock(mockType: ChannelProgram.MockType) {
        markAsReady()

        currentObject = null

        // markAsReady above has just made the content visible; each branch then overrides the
        // visibility of both frames.
        when(mockType) {
            ChannelProgram.MockType.REGULAR -> {
                // INVISIBLE keeps the cell's layout space but shows nothing.
                binding.contentFrame.visibility = View.INVISIBLE
                binding.progressFrame.visibility = View.INVISIBLE
            }
            ChannelProgram.MockType.LOADING -> {
                binding.contentFrame.visibility = View.GONE
                binding.progressFrame.visibility = View.VISIBLE
            }
            ChannelProgram.MockType.NONE -> {}
        }
    }

    private fun subscribeForProgram(channel: Channel, key: ProgramKey) {
        Timber.d("#cl #bind ${channel.title} - ${key.startTime} - ${key.endTime}")

        markAsLoading()

        currentObject = key

        // If the program is found in memory, it is bound at once and no subscription is made.
        val programFromMemory = epgRepository.getProgramFromMemory(channel.getRepositoryType(), key)

        if (programFromMemory != null) {
            Timber.d("#cl #bind Program is in memory -> ${programFromMemory.title}")
            bindProgram(channel, programFromMemory)
        } else {
            Timber.d("#cl #bind Program not in memory -> subscribing ...")

            programUpdateDisposables += epgArrayAdapterBus.newProgramsUpdate.subscribe {
                currentObject?.let { currentObject ->

                    if (currentObject is ProgramKey && it.channel.id == currentObject.channelId) {
                        val program = it.programs.firstOrNull { program ->
                            program.eventId == currentObject.id
                        }

                        if (program != null) {
                            // Uses the channel captured at subscribe time; bindProgram then clears
                            // currentObject.
                            bindProgram(channel, program)
                        }
                    }
                }
            }
        }
    }

    private fun markAsLoading() {
        if (!allowLoadingStateChange) return

        isLoading = true

        binding.progressFrame.visibility = View.VISIBLE
        binding.contentFrame.visibility = View.GONE
    }

    private fun markAsReady() {
        if (!allowLoadingStateChange) return

        isLoading = false

        binding.progressFrame.visibility = View.GONE
        binding.contentFrame.visibility = View.VISIBLE
    }

    /**
     * Unpacks the model into the three-argument bind.
     */
    fun bind(model: ChannelProgram) {
        bind(model.channel, model.program, model.mockType)
    }
}
