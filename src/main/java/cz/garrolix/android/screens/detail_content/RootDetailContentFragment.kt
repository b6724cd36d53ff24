/*
 * Hosts a nested navigation graph for one event's detail. The event id is read from the arguments,
 * loading starts once the view exists, and a successful result hides the loading overlay and moves
 * from the empty placeholder to the detail screen. Errors appear as a long Snackbar, and the
 * binding is used null-safely because it is cleared in onDestroyView.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentDetailRootBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RootDetailContentFragment : Hilt_RootDetailContentFragment() {

    private var binding: FragmentDetailRootBinding? = null

    /**
     * Set in onAttach and read by onViewCreated and load, so the fragment must be created with
     * this argument, as newInstance does.
     */
    private lateinit var id: String

    private val detailContentViewModel: RootDetailContentViewModel by viewModels()

    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString(ARG_DETAIL_EVENT_ID)?.let { id = it } ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDetailRootBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        detailContentViewModel.getDetail(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeData() {
        detailContentViewModel.apply {
            contentDetail.observe(viewLifecycleOwner) {
                binding?.loadingOverlay?.setGone()
                // Every emission, including those after a later load(), requests this same action,
                // even when the detail screen may already be showing.
                navController.safeNavigate(
                    EmptyDetailContentFragmentDirections.actionEmptyDetailContentFragmentToDetailContentFragment()
                )
            }
            errorEvent.observe(viewLifecycleOwner) {
                showErrorMessage(it)
            }
        }
    }

    /**
     * Lets outside callers repeat the request with the same id, and the result arrives through the
     * observers attached in observeData.
     */
    fun load() {
        detailContentViewModel.getDetail(id)
    }

    /**
     * Returns true only when the nested graph actually popped a destination; before STARTED, or
     * with nothing to pop, it returns false so the caller handles back itself.
     */
    fun onBackPressed(): Boolean = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        navController.popBackStack()
    } else {
        false
    }

    private fun showErrorMessage(errorMessage: String) {
        binding?.root?.let { view ->
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        const val ARG_DETAIL_EVENT_ID = "arg.detail.event_id"

        /**
         * For example, newInstance("42") stores "42" under ARG_DETAIL_EVENT_ID for onAttach to
         * read.
         */
        fun newInstance(eventId: String): RootDetailContentFragment =
            RootDetailContentFragment().apply {
                arguments = bundleOf(ARG_DETAIL_EVENT_ID to eventId)
            }
    }

}
