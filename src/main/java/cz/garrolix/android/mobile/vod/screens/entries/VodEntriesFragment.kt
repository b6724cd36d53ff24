/*
 * Lists the entries of one VOD category. The category id comes from the fragment's arguments. The
 * repository's single runs through Rx.subscribeSingle, which ends in either the list or the
 * no-items view. Each show or hide method toggles one view's visibility by id, and tapping a row
 * posts that entry to the bus.
 */
package cz.garrolix.android.mobile.vod.screens.entries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import cz.garrolix.android.R
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.VodRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** The entries of a VOD category chosen in the drawer; a chosen entry goes to the bus. */
@AndroidEntryPoint(Fragment::class)
class VodEntriesFragment : Hilt_VodEntriesFragment(), VodEntriesView {

    @Inject lateinit var vodRepository: VodRepository
    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var stringProvider: StringProvider

    private val disposables = CompositeDisposable()
    /**
     * Assigned in onViewCreated, so setCategoryEntries must not run before the view exists.
     */
    private lateinit var list: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vod_entries, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.vodEntries)
        // The screen starts with only the progress bar visible.
        showProgressBar()
        hideVodEntriesView()
        hideNoItemsView()
        // getLong gives 0 when the argument is missing. On failure the progress bar is hidden and
        // the no-items view and an error toast are shown.
        Rx.subscribeSingle(vodRepository.getCategoryEntries(requireArguments().getLong(CATEGORY_ID)), onSuccess = {
            hideProgressBar()
            if (it.isEmpty()) showNoItemsView() else setCategoryEntries(it)
        }, onError = {
            hideProgressBar()
            showNoItemsView()
            Toast.makeText(requireContext(), stringProvider.translate(Translation.ERROR), Toast.LENGTH_LONG).show()
        }, disposables = disposables)
    }

    override fun setCategoryEntries(entries: List<VodEntry>) {
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, entries.map { it.name })
        // The listener uses the same list the adapter was built from, so a position maps straight
        // to its entry.
        list.setOnItemClickListener { _, _, position, _ -> mainRxBus.vodEntryClickedEvent.post(entries[position]) }
        showVodEntriesView()
    }

    override fun showNoItemsView() = show(R.id.vodNoItems, true)
    override fun hideNoItemsView() = show(R.id.vodNoItems, false)
    override fun showProgressBar() = show(R.id.vodProgress, true)
    override fun hideProgressBar() = show(R.id.vodProgress, false)
    override fun showVodEntriesView() = show(R.id.vodEntries, true)
    override fun hideVodEntriesView() = show(R.id.vodEntries, false)

    private fun show(id: Int, visible: Boolean) {
        requireView().findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Clearing cancels a load still in flight, so its callbacks do not touch a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val CATEGORY_ID = "categoryId"

        fun newInstance(categoryId: Long) = VodEntriesFragment().apply {
            arguments = Bundle().apply { putLong(CATEGORY_ID, categoryId) }
        }
    }
}
