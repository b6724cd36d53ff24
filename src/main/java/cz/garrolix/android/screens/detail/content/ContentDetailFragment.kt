/*
 * Renders the content part of an event detail screen: the card, description, action buttons,
 * season picker and episode list. It finds the shared EventDetailViewModel on the nearest
 * EventDetailFragment ancestor in onAttach and hands it to its own ContentDetailViewModel in
 * onCreate. It then observes both models on the view lifecycle. Clicks on buttons and episodes go
 * back to the view models, while navigation, purchase and favorites changes leave through
 * safeNavigate or MainRxBus posts. The binding exists only between onCreateView and onDestroyView,
 * so every callback reaches views through safe calls.
 */
package cz.garrolix.android.screens.detail.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentEventDetailContentBinding
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.screens.detail.CardUtils
import cz.garrolix.android.screens.detail.EventDetailFragment
import cz.garrolix.android.screens.detail.EventDetailViewModel
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.screens.detail.buttons.DetailButtonsAdapter
import cz.garrolix.android.screens.detail.series.EpisodeItem
import cz.garrolix.android.screens.detail.series.EpisodeItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ContentDetailFragment
: Hilt_ContentDetailFragment() {

    // Comes from the ancestor's ViewModelProvider, not this fragment's store, so it is shared with
    // the parent screen and outlives this fragment's views.
    private lateinit var mainViewModel: EventDetailViewModel
    private val viewModel: ContentDetailViewModel by viewModels()

    private var binding: FragmentEventDetailContentBinding? = null
    private var buttonsAdapter: DetailButtonsAdapter? = null

    @Inject lateinit var stringProvider: StringProvider

    @Inject lateinit var episodeAdapter: EpisodeItemAdapter

    @Inject lateinit var cardUtils: CardUtils

    @Inject lateinit var mainBus: MainRxBus

    // The search starts at this fragment itself and climbs parentFragment links. If no
    // EventDetailFragment is found, error throws IllegalStateException, so this fragment can only
    // be hosted under one.
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The shared view model lives in the nearest EventDetailFragment ancestor
        mainViewModel = generateSequence<Fragment>(this) { it.parentFragment }
            .filterIsInstance<EventDetailFragment>()
            .firstOrNull()
            ?.let { ViewModelProvider(it).get(EventDetailViewModel::class.java) }
            ?: error("Parent ${EventDetailFragment::class.java.simpleName} of ${javaClass.simpleName} does not exist")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on mainViewModel already being set, which holds because onAttach always runs
        // before onCreate.
        viewModel.initialize(mainViewModel)

        // The injected adapter gets its listener once, in onCreate, so the listener survives view
        // recreation without being registered again.
        episodeAdapter.setOnItemClickListener { item, _, _, _ ->
            viewModel.playEpisode(item.episode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailContentBinding.inflate(inflater, container, false).apply {
            buttonsAdapter = DetailButtonsAdapter(stringProvider).apply {
                setOnItemClickListener { button, _, _, _ ->
                    if (button.enabled && !button.frozen) {
                        button.click()
                    }
                }
            }.also { adapter ->
                with(buttonsContainer) {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                    setSpaceBetweenItems(32)
                }
            }

            with(episodesContainer) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = episodeAdapter
                setSpaceBetweenItems(96)
            }
        }

        // binding was assigned just above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragmentResultListeners()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks that are still pending see a null binding and do nothing; LiveData
        // observers stop with viewLifecycleOwner.
        binding = null
    }

    private fun setupFragmentResultListeners() {
        // Both the request key and the bundle key must match the ones used by whoever sets this
        // result. A missing long reads as 0 from the Bundle.
        setFragmentResultListener("selectSeasonDialogFragmentRequestKey") { _, bundle ->
            val newSeasonId = bundle.getLong("newSelectedSeasonId")
            viewModel.changeSelectedSeason(newSeasonId)
        }
    }

    private fun observeData() {
        mainViewModel.apply {
            // The parent model decides the card, the description and whether the season row is
            // shown.
            model.observe(viewLifecycleOwner) { onModelLoaded(it) }
            background.observe(viewLifecycleOwner) {
                binding?.backdrop?.setImageDrawable(it)
            }
        }

        viewModel.apply {
            buttons.observe(viewLifecycleOwner) { onButtonsChanged(it) }

            goToMoreInfoEvent.observe(viewLifecycleOwner) {
                safeNavigate(
                    ContentDetailFragmentDirections.actionContentDetailFragmentToMoreInfoDetailFragment(),
                )
            }

            freezeButtonEvent.observe(viewLifecycleOwner) { button ->
                buttonsAdapter?.freezeButton(button)
            }
            unfreezeButtonsEvent.observe(viewLifecycleOwner) {
                buttonsAdapter?.unfreezeButtons()
            }
            selectedSeason.observe(viewLifecycleOwner) { onSelectedSeasonChanged(it) }
            selectedSeasonEpisodes.observe(viewLifecycleOwner) { onSelectedEpisodeItemsChanged(it) }

            episodeUpdatedEvent.observe(viewLifecycleOwner) {
                episodeAdapter.notifyEpisodeChanged(it)
            }
            allEpisodesUpdatedEvent.observe(viewLifecycleOwner) {
                // Marks every current row as changed without replacing the list, so rows rebind
                // against their updated data.
                episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.itemCount)
            }
            favoritesUpdatedEvent.observe(viewLifecycleOwner) {
                mainBus.favoritesChangedEvent.post()
            }
            goToPurchaseScreen.observe(viewLifecycleOwner) {
                // Only VodPlayable results are forwarded to the bus; any other playable is ignored
                // here.
                if (it is VodPlayable) {
                    mainBus.vodEntryBuyButtonClickedEvent.post(it.vodEntry)
                }
            }
        }
    }

    private fun onModelLoaded(model: DetailModel) {
        binding?.let { binding ->
            when (model) {
                is DetailModel.OfMovie -> {
                    cardUtils.bindPlayable(model.playable, binding.cardInfo)

                    binding.description.setTextOrHide(model.playable.description)
                    // Movies have no seasons, so the season row is always hidden.
                    binding.seasonContainer.setGone()
                }
                is DetailModel.OfSeries -> {
                    cardUtils.bindSeries(model.series, binding.cardInfo)

                    binding.description.setTextOrHide(model.series.description)
                    // Series show the season row unless they are a TV show.
                    binding.seasonContainer.setVisibleOrGone(model.series.isTvShow.not())
                    // The toolbar is told to refresh only for series; the movie branch does not
                    // post this event.
                    mainBus.toolbarTitleChangedEvent.post()
                }
            }
        }
    }

    private fun onSelectedSeasonChanged(season: Season<*>) {
        binding?.seasonName?.apply {
            // The label text comes from the shared model, so both fragments format seasons the
            // same way.
            mainViewModel.getSeasonText(season).let {
                Timber.d("Season text $it")
                text = it
            }
        }
        // The listener is replaced on every season change, so the picker always opens with the
        // currently selected season id.
        binding?.seasonContainer?.setOnClickListener {
            safeNavigate(
                ContentDetailFragmentDirections.actionContentDetailFragmentToSelectSeasonDetailFragment(
                    season.id,
                ),
            )
        }
    }

    private fun onSelectedEpisodeItemsChanged(episodeItems: List<EpisodeItem>) {
        episodeAdapter.update(episodeItems)
    }

    // Splits one list across three places: buttons that are not DetailBigButton go to the
    // horizontal row, the first big button other than PlayLive goes to bigButton, and the first
    // PlayLive goes to playLiveButton. For example, with both a big button and a PlayLive present,
    // both big views, the separator and the outer container are shown. With only PlayLive,
    // bigButton and the separator are hidden but the container stays visible.
    private fun onButtonsChanged(buttonList: List<DetailButton>) {
        binding?.let { binding ->
            val smallButtons = buttonList.filter { it !is DetailButton.DetailBigButton }
            buttonsAdapter?.update(smallButtons)
            // Hides the whole row when it would be empty.
            binding.buttonsContainer.setVisibleOrGone(smallButtons.isNotEmpty())

            val bigButton = buttonList.firstOrNull { it is DetailButton.DetailBigButton && it !is DetailButton.PlayLive }
            bindDetailBigButton(bigButton, binding.bigButton)
            // let runs on a null result too, so the separator and container visibility are updated
            // even when there is no PlayLive button.
            buttonList.firstOrNull { it is DetailButton.PlayLive }.let { playLiveButton ->
                binding.playButtonSeparator.setVisibleOrGone(bigButton != null && playLiveButton != null)
                bindDetailBigButton(playLiveButton, binding.playLiveButton)
                binding.playButtonsContainer.setVisibleOrGone(bigButton != null || playLiveButton != null)
            }
        }
    }

    // A null button only hides the view. A non-null one rebinds it and replaces the click listener
    // so that a click always calls the latest button's click.
    private fun bindDetailBigButton(detailButton: DetailButton?, buttonView: DetailBigButtonView) {
        buttonView.setVisibleOrGone(detailButton != null)
        if (detailButton != null) {
            buttonView.bind(detailButton)
            buttonView.setOnClickListener { detailButton.click() }
        }
    }
}
