/*
 * Shows a list of seasons and lets the user pick one; a pick sends the chosen id back as a
 * fragment result and pops the back stack. onAttach marks the current season from the navigation
 * arguments and binds to the view model owned by the nearest RootDetailContentFragment ancestor,
 * so the season list and the tinted poster come from that shared state. onCreateView builds the
 * list and the close button, and onViewCreated starts observers tied to the view lifecycle. The
 * binding lives only between onCreateView and onDestroyView.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.content.adapter.SelectSeasonContentAdapter
import cz.garrolix.android.databinding.FragmentEventDetailSelectSeasonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelectSeasonDetailContentFragment : Hilt_SelectSeasonDetailContentFragment() {

    companion object {
        /**
         * Both keys form the contract with the listener: it registers for RESULT_KEY and reads the
         * chosen id under NEW_SELECTED_SEASON_ID_KEY.
         */
        const val NEW_SELECTED_SEASON_ID_KEY = "newSelectedSeasonId"
        const val RESULT_KEY = "selectSeasonDialogFragmentRequestKey"
    }

    private val args: SelectSeasonDetailContentFragmentArgs by navArgs()

    private val seasonAdapter = SelectSeasonContentAdapter().apply {
        // The result is set before popping, so the previous screen gets the new id; the close
        // button pops without setting a result, so no id is sent.
        setOnItemClickListener { item, _, _, _ ->
            setFragmentResult(RESULT_KEY, bundleOf(NEW_SELECTED_SEASON_ID_KEY to item.id))
            findNavController().popBackStack()
        }
    }

    private var binding: FragmentEventDetailSelectSeasonBinding? = null

    private lateinit var rootDetailContentViewModel: RootDetailContentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach so the adapter knows the current season before any items arrive; navArgs
        // throws if seasonId is missing.
        seasonAdapter.selectedSeasonId = args.seasonId
        // The view model is shared with the closest RootDetailContentFragment ancestor
        val parentFragment = generateSequence<Fragment>(this) { fragment ->
            fragment.parentFragment
        }.find { parent ->
            parent is RootDetailContentFragment
        } ?: error("Parent RootDetailContentFragment of ${javaClass.simpleName} does not exist")
        // Using the ancestor as owner returns the instance that ancestor already holds instead of
        // one scoped to this fragment; with no such ancestor, the error call throws
        // IllegalStateException during attach.
        rootDetailContentViewModel = ViewModelProvider(parentFragment)[RootDetailContentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventDetailSelectSeasonBinding.inflate(inflater, container, false)
        binding!!.seasons.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = seasonAdapter
            setSpaceBetweenItems(32)
        }
        binding!!.closeButton.setOnClickListener { findNavController().popBackStack() }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed while the fragment stays alive; the !! uses
        // in onCreateView rely on the assignment just before them.
        binding = null
    }

    private fun observeData() {
        // Each new content detail triggers a poster load on the view model, and the result comes
        // back through tintedPosterBackground below.
        rootDetailContentViewModel.contentDetail.observe(viewLifecycleOwner) { contentDetail ->
            rootDetailContentViewModel.loadBackgroundPosterIfNeeded(contentDetail.poster?.url)
        }
        rootDetailContentViewModel.seasons.observe(viewLifecycleOwner) { seasons ->
            seasons?.let {
                seasonAdapter.update(it)
            }
        }
        rootDetailContentViewModel.tintedPosterBackground.observe(viewLifecycleOwner) { posterBackground ->
            binding?.tintedPoster?.let {
                // A null drawable hides the view entirely instead of leaving an empty image.
                it.setVisibleOrGone(posterBackground != null)
                it.setImageDrawable(posterBackground)
            }
        }
    }
}
