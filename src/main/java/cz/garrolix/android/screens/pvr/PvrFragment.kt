/*
 * Shows the recorder's capacity, then the series rules, then the recordings that no rule made,
 * fetched from pvrRepository once each view is created and again after every completed action. A
 * rule click navigates to the series screen with the rule's id and name. A recording click opens
 * the buttons dialog with that recording's buttons. The clicked button comes back through the
 * parent fragment manager, and recordAction turns it into a Completable that run subscribes to,
 * reloading on success and showing the converted error in a toast on failure.
 */
package cz.garrolix.android.screens.pvr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentPvrBinding
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.Recordings
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.screens.detail.ErrorToMessageConverter
import cz.garrolix.android.screens.pvr.buttons.PvrButton
import cz.garrolix.android.screens.pvr.buttons.PvrButtonsDialogFragment
import cz.garrolix.android.screens.pvr.buttons.PvrButtonsDialogFragmentArgs
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import cz.garrolix.android.screens.pvr.series.PvrSeriesFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The recordings (the channel drawer's PVR tab): the recorder's used and whole time, the series rules (each opens its
 * series) and the recordings that no rule made (each opens the buttons dialog: prolong, remove).
 */
@AndroidEntryPoint(Fragment::class)
class PvrFragment : Hilt_PvrFragment() {

    @Inject lateinit var pvrRepository: PvrRepository
    @Inject lateinit var eventRepository: EventRepository
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var errorToMessageConverter: ErrorToMessageConverter

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree between
     * the two; callbacks that may arrive later read it with ?. instead.
     */
    private var binding: FragmentPvrBinding? = null
    private lateinit var adapter: PvrAdapter
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPvrBinding.inflate(inflater, container, false)
        adapter = PvrAdapter(stringProvider)
        adapter.onItem1ClickListener = { rule, _, _ ->
            findNavController().navigate(R.id.action_pvrFragment_to_pvrSeriesFragment,
                bundleOf(PvrSeriesFragment.ARG_RULE_ID to rule.id, PvrSeriesFragment.ARG_TITLE to rule.name))
        }
        adapter.onItem2ClickListener = { record, _, _ ->
            findNavController().navigate(R.id.action_pvrFragment_to_pvrButtonsDialogFragment,
                PvrButtonsDialogFragmentArgs(recordButtons(record), record.program?.title, PvrActionSource.OfRecord(record)).toBundle())
        }
        binding!!.recordings.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PvrFragment.adapter
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is tied to the view's lifecycle, so it stops at onDestroyView and is
        // registered again for each new view; results whose source is a series are ignored here.
        onButtonsDialogResult { button, source ->
            if (source is PvrActionSource.OfRecord) run(recordAction(eventRepository, button, source.record)) { load() }
        }
        load()
    }

    override fun onDestroyView() {
        // Disposes of pending loads and actions, so their callbacks do not reach a destroyed view.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        Rx.subscribeSingle(pvrRepository.getRecordings(), onSuccess = { show(it) }, onError = { showError(it) }, disposables = disposables)
    }

    private fun run(action: Completable, onDone: () -> Unit) =
        Rx.subscribeCompletable(action, onComplete = onDone, onError = { showError(it) }, disposables = disposables)

    private fun showError(throwable: Throwable) =
        Toast.makeText(context, errorToMessageConverter.handleError(throwable), Toast.LENGTH_SHORT).show()

    private fun show(recordings: Recordings) {
        // A result that arrives after the view is gone is dropped.
        val capacity = binding?.capacity ?: return
        // Capacity and free time are in seconds, and the text divides them by 3600 into whole
        // hours. For example, a capacity of 36000 and 9000 free give 27000 used, shown as the
        // plural texts for 7 (7.5 truncated) and 10 hours.
        val used = recordings.capacity - recordings.free
        capacity.capacityText.text = stringProvider.translatePlural(Translation.HOURS_PLURAL, used / 3600) + " / " +
                stringProvider.translatePlural(Translation.HOURS_PLURAL, recordings.capacity / 3600)
        // The bar takes seconds directly, so it stays exact where the hour text is truncated.
        capacity.capacityProgress.max = recordings.capacity
        capacity.capacityProgress.progress = used
        val ruleIds = recordings.rules.map { it.id }.toSet()
        // Recordings with no rule are counted under the empty id; the adapter looks counts up by
        // rule id only.
        adapter.episodeCounts = recordings.records.groupingBy { it.recordInfo.ruleId.orEmpty() }.eachCount()
        // Rules come first, followed only by the recordings whose ruleId is null or names no
        // listed rule. A recording of a listed rule shows up here only in its rule's episode
        // count.
        adapter.setData(recordings.rules + recordings.records.filter { it.recordInfo.ruleId !in ruleIds })
    }
}

/** The buttons that a recording offers: prolong while the recorder lets it, and remove. */
fun recordButtons(record: Record): Array<PvrButton> =
    listOfNotNull(PvrButton.Prolong.takeIf { record.recordInfo.canProlong }, PvrButton.Red.Remove).toTypedArray()

/** What [button] of the buttons dialog does to [record]. */
fun recordAction(eventRepository: EventRepository, button: PvrButton, record: Record): Completable = when (button) {
    is PvrButton.Prolong -> eventRepository.prolongAndGetRecord(record).ignoreElement()
    else -> eventRepository.delete(record)
}

/** Hands each click of the buttons dialog, while this fragment's view lives, to [handle]. */
fun Fragment.onButtonsDialogResult(handle: (PvrButton, PvrActionSource) -> Unit) {
    // Listens on the parent fragment manager under the dialog's result key; both values are read
    // with !!, so a result missing either one throws.
    parentFragmentManager.setFragmentResultListener(PvrButtonsDialogFragment.RESULT_BUTTONS_DIALOG, viewLifecycleOwner) { _, result ->
        handle(BundleCompat.getParcelable(result, PvrButtonsDialogFragment.RESULT_KEY_CLICKED_BUTTON, PvrButton::class.java)!!,
            BundleCompat.getParcelable(result, PvrButtonsDialogFragment.RESULT_KEY_ACTION_SOURCE, PvrActionSource::class.java)!!)
    }
}
