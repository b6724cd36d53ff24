/*
 * Shows the recordings of one series rule, loaded from PvrRepository by the ruleId argument and
 * listed under season headers. A click on a recording or on the title navigates to the buttons
 * dialog and passes an action source: OfRecord for one recording, OfSeries for the whole rule. The
 * handler registered in onViewCreated gets the chosen button and that source back. It runs the
 * matching Completable through run, then reloads the list or closes the screen. Every subscription
 * goes into disposables, which onDestroyView clears together with the binding.
 */
package cz.garrolix.android.screens.pvr.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.databinding.FragmentPvrSeriesBinding
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.screens.detail.ErrorToMessageConverter
import cz.garrolix.android.screens.pvr.buttons.PvrButton
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import cz.garrolix.android.screens.pvr.onButtonsDialogResult
import cz.garrolix.android.screens.pvr.recordAction
import cz.garrolix.android.screens.pvr.recordButtons
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The recordings of a series rule by season. Its title opens the series' buttons (prolong all, stop recording, remove
 * recorded), each recording its own (prolong, remove).
 */
@AndroidEntryPoint(Fragment::class)
class PvrSeriesFragment : Hilt_PvrSeriesFragment() {

    @Inject lateinit var pvrRepository: PvrRepository
    @Inject lateinit var eventRepository: EventRepository
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var errorToMessageConverter: ErrorToMessageConverter

    /**
     * Set in onCreateView and nulled in onDestroyView; the !! reads only run while the view
     * exists.
     */
    private var binding: FragmentPvrSeriesBinding? = null
    private lateinit var adapter: PvrSeriesAdapter
    private val disposables = CompositeDisposable()
    /**
     * The last loaded list; it stays empty until the first load succeeds, so until then the
     * title's dialog offers no ProlongAll and OfSeries carries no records.
     */
    private var records: List<Record> = emptyList()

    /**
     * Throws when the ruleId argument is missing; the loads and the series actions all depend on
     * it.
     */
    private val ruleId: String get() = requireArguments().getString(ARG_RULE_ID)!!
    private val title: String? get() = requireArguments().getString(ARG_TITLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPvrSeriesBinding.inflate(inflater, container, false)
        adapter = PvrSeriesAdapter(stringProvider)
        // The dialog gets the buttons recordButtons picks for this record and the record itself as
        // the source, so the result handler knows which recording to act on.
        adapter.onItem2ClickListener = { record, _, _ ->
            findNavController().navigate(PvrSeriesFragmentDirections.actionPvrSeriesFragmentToPvrButtonsDialogFragment(
                recordButtons(record), record.program?.title, PvrActionSource.OfRecord(record)))
        }
        binding!!.title.text = title
        binding!!.title.setOnClickListener {
            // takeIf yields null when no loaded record canProlong, and listOfNotNull drops it;
            // such a series is offered only StopRecording and RemoveRecorded.
            val buttons = listOfNotNull(PvrButton.ProlongAll.takeIf { records.any { it.recordInfo.canProlong } },
                PvrButton.StopRecording, PvrButton.Red.RemoveRecorded)
            // The source carries the records as loaded now, and ProlongAll later filters this list
            // without reloading it.
            findNavController().navigate(PvrSeriesFragmentDirections.actionPvrSeriesFragmentToPvrButtonsDialogFragment(
                buttons.toTypedArray(), title, PvrActionSource.OfSeries(ruleId, records)))
        }
        binding!!.back.setOnClickListener { findNavController().navigateUp() }
        binding!!.recordings.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PvrSeriesFragment.adapter
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Record actions and ProlongAll reload the list so it shows the new state, while stopping
        // or deleting the series closes the screen. Any series button other than ProlongAll and
        // StopRecording falls to deleteSeries.
        onButtonsDialogResult { button, source ->
            when (source) {
                is PvrActionSource.OfRecord -> run(recordAction(eventRepository, button, source.record)) { load() }
                is PvrActionSource.OfSeries -> when (button) {
                    is PvrButton.ProlongAll -> run(pvrRepository.prolongAll(source.records.filter { it.recordInfo.canProlong })) { load() }
                    is PvrButton.StopRecording -> run(pvrRepository.stopRecording(source.ruleId)) { close() }
                    else -> run(pvrRepository.deleteSeries(source.ruleId)) { close() }
                }
            }
        }
        // Runs each time the view is created, so returning to this screen from the back stack
        // loads the recordings again.
        load()
    }

    override fun onDestroyView() {
        // clear(), not dispose(), so the same CompositeDisposable still accepts subscriptions when
        // the view is created again.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        // Records are grouped by season and the groups sorted with null first. A non-null season
        // adds its own item before its episodes, which are ordered by start time; seasonless
        // records get no header. For example, groups null:[a] and one season s:[c, b] with b
        // starting first give [a, s, b, c].
        Rx.subscribeSingle(pvrRepository.getSeriesRecordings(ruleId), onSuccess = { records ->
            this.records = records
            // Recordings without a season first, then each season under its title.
            adapter.setData(records.groupBy { it.recordInfo.season }.toSortedMap(nullsFirst())
                .flatMap { (season, episodes) -> listOfNotNull(season) + episodes.sortedBy { it.recordInfo.startTime } })
        }, onError = { showError(it) }, disposables = disposables)
    }

    /** Back to the recordings, the buttons dialog with it where the server answered before it closed. */
    private fun close() = findNavController().popBackStack(R.id.pvrSeriesFragment, true)

    /**
     * The subscription joins disposables, so destroying the view drops a pending callback; a
     * failure shows a toast, and onDone runs only on completion.
     */
    private fun run(action: Completable, onDone: () -> Unit) =
        Rx.subscribeCompletable(action, onComplete = onDone, onError = { showError(it) }, disposables = disposables)

    private fun showError(throwable: Throwable) =
        Toast.makeText(context, errorToMessageConverter.handleError(throwable), Toast.LENGTH_SHORT).show()

    /**
     * Argument keys of this screen; ARG_RULE_ID must be present, and ARG_TITLE may be absent,
     * which leaves the title empty.
     */
    companion object {
        const val ARG_RULE_ID = "ruleId"
        const val ARG_TITLE = "title"
    }
}
