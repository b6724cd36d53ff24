/*
 * Shows a side-drawer list of playables for one day, with previous/next buttons that ask the view
 * model to change the day. Bus events for playback changes and local EPG mode switch the adapter
 * between infinite and queue mode and refresh the view model. LiveData observers then draw the
 * loading state, the day title and the list. Tapping an item posts a detail event. The binding
 * exists only between onCreateView and onDestroyView, and the bus subscriptions are cleared in
 * onDestroyView.
 */
package cz.garrolix.android.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.adapter.ProgramAdapter
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.media.queue.LocalEpg
import cz.garrolix.android.common.media.queue.PlaybackQueue
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentRightDrawerProgramsBinding
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.mobile.core.event.OpenDetailEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.util.GeneralUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(Fragment::class)
class ProgramsDrawerFragment : Hilt_ProgramsDrawerFragment() {

    @Inject @Named("activity") lateinit var styledResourceProvider: StyledResourceProvider
    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var programAdapter: ProgramAdapter
    @Inject lateinit var timeInfo: TimeInfo
    @Inject lateinit var playbackQueue: PlaybackQueue

    private val viewModel: ProgramsDrawerViewModel by viewModels()

    /**
     * Null outside the view's lifetime, so every observer reaches views through safe calls.
     */
    private var binding: FragmentRightDrawerProgramsBinding? = null
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentRightDrawerProgramsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.daySwitch.dayPrevious.apply {
            // SRC_ATOP tints the icon with the styled colour while keeping its own alpha.
            setColorFilter(
                styledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon),
                PorterDuff.Mode.SRC_ATOP
            )
            setOnClickListener { viewModel.changeToPreviousDay() }
        }
        binding.daySwitch.dayNext.apply {
            setColorFilter(
                styledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon),
                PorterDuff.Mode.SRC_ATOP
            )
            setOnClickListener { viewModel.changeToNextDay() }
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = programAdapter
        }
        // Items whose parcelable is null, which are ad playables, post nothing. detailContext is
        // read at click time, so it reflects the adapter mode at that moment.
        programAdapter.setOnItemClickListener { item, _, _, _ ->
            getEventDetailParcelable(item)?.let { parcelable ->
                mainRxBus.openEventDetailEvent.post(OpenDetailEvent(parcelable, detailContext))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here rather than in onCreateView makes viewLifecycleOwner available for the
        // LiveData observers below.
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
        binding = null
    }

    private fun observeData() {
        viewDisposables.addAll(
            mainRxBus.playbackChangedEvent.subscribe {
                viewModel.onPlaybackChanged(programAdapter.isQueueActive(), it.playable)
            },
            mainRxBus.localEpgEvent.subscribe {
                // The adapter mode is set first, so that isQueueActive() in the next call already
                // reports the new mode.
                setupLocalEpgAdapter(it)
                viewModel.onPlaybackChanged(programAdapter.isQueueActive())
            }
        )

        // The progress bar and the data container are never shown together.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressBar?.setVisibleOrGone(isLoading)
            binding?.dataContainer?.setVisibleOrGone(!isLoading)
        }

        viewModel.currentDay.observe(viewLifecycleOwner) {
            val currentDay = it.orNull
            binding?.daySwitch?.root?.setVisibleOrGone(currentDay != null)
            // Without a day the whole switch is hidden, so the buttons are left as they are
            binding?.daySwitch?.dayTitle?.text =
                GeneralUtil.getDayTitle(stringProvider, currentDay ?: return@observe, timeInfo)
            // Invisible rather than gone keeps the title in the same place when one arrow is
            // hidden.
            binding?.daySwitch?.dayPrevious?.setVisibleOrInvisible(viewModel.isPreviousButtonVisible())
            binding?.daySwitch?.dayNext?.setVisibleOrInvisible(viewModel.isNextButtonVisible())
        }

        viewModel.data.observe(viewLifecycleOwner) { (playable, list) ->
            binding?.empty?.setVisibleOrGone(list.isEmpty())
            // In queue mode the empty text uses the queue-specific message instead of the general
            // one.
            binding?.empty?.text = stringProvider.translate(if (programAdapter.isQueueActive()) {
                Translation.NO_EPG_INFO_QUEUE
            } else {
                Translation.NO_EPG_INFO
            })
            programAdapter.setData(list)
            // The current item is set after setData, so it is matched against the new list.
            programAdapter.setCurrentItem(playable)
            setEmptyState()
            // An offset of 0 puts the current item at the top edge of the list. Nothing scrolls
            // when the adapter has no current index.
            programAdapter.currentIndex?.let {
                (binding?.list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0)
            }
        }
    }

    private fun setupLocalEpgAdapter(localEpg: LocalEpg) {
        // Infinite switches to infinite mode, while None and Queue both switch to queue mode. Any
        // other variant leaves the mode unchanged.
        when (localEpg) {
            is LocalEpg.Infinite -> programAdapter.setInfiniteMode()
            is LocalEpg.None, is LocalEpg.Queue -> programAdapter.setQueueMode()
            else -> Unit
        }
        // The current playback is reapplied because the mode change can alter which list item
        // counts as current.
        programAdapter.setCurrentItem(viewModel.mediaController.playback?.playable)
        setEmptyState()
    }

    private fun setEmptyState() {
        binding?.empty?.setVisibleOrGone(programAdapter.getListData().isEmpty())
    }

    /**
     * The when has no else branch, so it must cover every Playable subtype. Ads return null and so
     * never open a detail.
     */
    private fun getEventDetailParcelable(playable: Playable): Parcelable? = when (playable) {
        is PvrPlayable -> playable.record
        is VodPlayable -> playable.vodEntry
        is BroadcastPlayable -> playable.program
        is AdPlayable -> null
    }

    /**
     * Evaluated on each access. The && checks initialization first, so playContext is read only
     * once it exists. Otherwise the context falls back to the EPG broadcast context.
     */
    private val detailContext: DetailContext get() =
        if (playbackQueue.isPlayContextInitialized() && programAdapter.isQueueActive()) {
            DetailContext.Companion.fromPlayContext(playbackQueue.playContext)
        } else {
            DetailContext.BROADCAST_FROM_EPG
        }
}
