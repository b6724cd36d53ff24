/*
 * Hosts a nested navigation graph that shows the event detail once its view model has loaded a
 * model. Arguments from newInstance are read in onAttach and onCreate and handed to the view model
 * before the view is built. onViewCreated then subscribes to the live data and starts loading.
 * Loading flags toggle an overlay and a progress bar, and a loaded model moves the nested host
 * from the empty fragment to the content detail. Errors show a toast, and critical ones also post
 * a go-back event on the main bus.
 */
package cz.garrolix.android.screens.detail

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentEventDetailRootBinding
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.mobile.core.util.MainRxBus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Container fragment with a nested nav host, used to display the detail content
 * once the detail model has been loaded.
 */
@AndroidEntryPoint(Fragment::class)
class EventDetailFragment : Hilt_EventDetailFragment() {

	/**
	 * Set only between onCreateView and onDestroyView, so the observers reach it through safe
	 * calls.
	 */
	private var binding: FragmentEventDetailRootBinding? = null

	@Inject
	lateinit var mainBus: MainRxBus

	@Inject
	lateinit var cardUtils: CardUtils

	@Inject
	lateinit var errorToMessageConverter: ErrorToMessageConverter

	@Inject
	lateinit var playableFactory: PlayableFactory

	private lateinit var parcelable: Parcelable
	private lateinit var detailContext: DetailContext

	private val viewModel by viewModels<EventDetailViewModel>()
	/**
	 * Resolved lazily because the child NavHostFragment exists only after the layout is inflated.
	 * The cast throws if that id is absent or holds another fragment type.
	 */
	private val navController: NavController by lazy {
		(childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		parcelable = arguments?.getParcelable(ARG_DETAIL_PARCELABLE) ?: throw IllegalArgumentException("Please provide valid argument")

		detailContext = arguments?.getInt(ARG_DETAIL_DETAIL_CONTEXT)?.let {
			// The context travels as an enum ordinal, so any value outside 0 until the value count
			// is rejected rather than indexed. A missing key reads as 0 through getInt and so
			// yields the first value.
			if (it in 0 until DetailContext.values().size) DetailContext.values()[it]
			else throw IllegalArgumentException("Please provide valid argument")
		} ?: throw IllegalArgumentException("Please provide valid argument")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// getBoolean returns false for a missing key, so this throws only when the whole arguments
		// bundle is null.
		val isUpsaleDetail = arguments?.getBoolean(ARG_IS_UPSALE_DETAIL) ?: throw IllegalArgumentException("Please provide valid argument")
		viewModel.initialize(detailContext, parcelable, isUpsaleDetail)

		mainBus.toolbarTitleChangedEvent.post()
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = FragmentEventDetailRootBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeData()
		load()
	}

	private fun observeData() {
		viewModel.loadingOverlayDisplayed.observe(viewLifecycleOwner) { visible -> binding?.loadingOverlay?.setVisibleOrGone(visible) }
		viewModel.progressBarDisplayed.observe(viewLifecycleOwner) { visible -> binding?.progressBar?.setVisibleOrGone(visible) }

		viewModel.model.observe(viewLifecycleOwner) {
			// Every model emission requests this same action, including the last value
			// re-delivered when a recreated view starts observing.
			navController.safeNavigate(EmptyFragmentDirections.actionEmptyFragmentToContentDetailFragment())
		}

		viewModel.criticalErrorEvent.observe(viewLifecycleOwner) { handleError(it, true) }
		viewModel.regularErrorEvent.observe(viewLifecycleOwner) { handleError(it, false) }
	}

	fun load() {
		viewModel.load()
	}

	private fun handleError(throwable: Throwable, isCritical: Boolean) {
		Toast.makeText(context, errorToMessageConverter.handleError(throwable), Toast.LENGTH_SHORT).show()

		if (isCritical) {
			mainBus.screenManagerGoBackEvent.post()
		}
	}

	fun onBackPressed(): Boolean {
		// Back is consumed only while started and when the nested graph had an entry to pop.
		// Returning false leaves it to the caller.
		return if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) navController.popBackStack()
		else false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	companion object {
		const val ARG_DETAIL_PARCELABLE = "arg_detail_parcelable"
		const val ARG_DETAIL_DETAIL_CONTEXT = "arg_detail_detail_context"
		const val ARG_IS_UPSALE_DETAIL = "arg_is_upsale_detail"

		fun newInstance(parcelable: Parcelable?, detailContext: DetailContext, isUpsaleDetail: Boolean) =
			EventDetailFragment().apply {
				// The context is stored as its ordinal to match the range check in onAttach. A
				// null parcelable makes onAttach throw.
				arguments = bundleOf(ARG_DETAIL_PARCELABLE to parcelable, ARG_DETAIL_DETAIL_CONTEXT to detailContext.ordinal, ARG_IS_UPSALE_DETAIL to isUpsaleDetail)
			}
	}
}
