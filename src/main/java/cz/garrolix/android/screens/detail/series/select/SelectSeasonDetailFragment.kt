/*
 * Shows a series' seasons in a list, with the season passed in the navigation arguments enlarged.
 * It reads its data from the view model of an enclosing EventDetailFragment. onAttach builds the
 * adapter and finds that shared view model by walking up the parent fragments. onCreateView wires
 * the list and the close button, and onViewCreated subscribes to the model and the tinted poster
 * background for the lifetime of the view.
 */
package cz.garrolix.android.screens.detail.series.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.databinding.FragmentEventDetailSelectSeasonBinding
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.screens.detail.EventDetailFragment
import cz.garrolix.android.screens.detail.EventDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SelectSeasonDetailFragment : Hilt_SelectSeasonDetailFragment() {

    companion object {
        const val RESULT_KEY = "selectSeasonDialogFragmentRequestKey"
        const val NEW_SELECTED_SEASON_ID_KEY = "newSelectedSeasonId"
    }

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * navArgs reads the arguments lazily on first access, which here happens in onAttach.
     */
    private val args by navArgs<SelectSeasonDetailFragmentArgs>()

    private lateinit var seasonAdapter: SelectSeasonAdapter
    private lateinit var mainViewModel: EventDetailViewModel

    /**
     * The binding is held only between onCreateView and onDestroyView, so the fragment keeps no
     * reference to a destroyed view.
     */
    private var binding: FragmentEventDetailSelectSeasonBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        seasonAdapter = SelectSeasonAdapter(stringProvider)
        seasonAdapter.selectedSeasonId = args.seasonId

        // The search starts at this fragment and follows parentFragment until an
        // EventDetailFragment appears. The view model is then scoped to that ancestor, so this
        // screen shares its state instead of getting its own instance. If no such ancestor exists,
        // attaching fails with IllegalStateException.
        val parent = generateSequence<Fragment>(this) { it.parentFragment }.filter { it is EventDetailFragment }.firstOrNull()
            ?: throw IllegalStateException("Parent EventDetailFragment of ${javaClass.simpleName} does not exist")

        mainViewModel = ViewModelProvider(parent).get(EventDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentEventDetailSelectSeasonBinding.inflate(inflater, container, false).apply {
            binding = this

            seasons.layoutManager = LinearLayoutManager(requireContext())
            seasons.adapter = seasonAdapter
            seasons.setSpaceBetweenItems(32)

            closeButton.setOnClickListener {
                findNavController().popBackStack()
            }

            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
    }

    private fun observeData() {
        // Only DetailModel.OfSeries updates the list. Any other model leaves the adapter's current
        // data as it is.
        mainViewModel.model.observe(viewLifecycleOwner, Observer {
            when (it) {
                is DetailModel.OfSeries -> seasonAdapter.setData(it.series.seasons)
            }
        })

        mainViewModel.tintedPosterBackground.observe(viewLifecycleOwner, Observer { backgroundDrawable ->
            binding?.tintedPoster?.setVisibleOrGone(backgroundDrawable != null)
            binding?.tintedPoster?.setImageDrawable(backgroundDrawable)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
