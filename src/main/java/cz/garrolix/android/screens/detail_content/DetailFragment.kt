/*
 * Shows the detail screen of one content item as a child of a RootDetailContentFragment, combining
 * that host's RootDetailContentViewModel with this fragment's own DetailViewModel. onAttach finds
 * the host view model, onCreate passes it to DetailViewModel and builds the episodes adapter,
 * onCreateView sets up the two RecyclerViews, and onViewCreated registers the season-picker result
 * listener and the LiveData observers. Each content update rebinds the backdrop, card and
 * description, then asks DetailViewModel to rebuild its buttons. The main buttons go to the big
 * buttons and the secondary buttons to the horizontal row. A season chosen in the picker dialog is
 * written into selectedSeason, whose observer passes the season's id to getSeason.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.content.adapter.ItemEpisodeCategoryContentAdapter
import cz.garrolix.android.databinding.FragmentDetailBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.copy
import cz.garrolix.android.screens.detail.CardUtils
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.screens.detail.buttons.DetailButtonsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetailFragment : Hilt_DetailFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every observer and helper reads it
     * through a null check and does nothing while no view exists.
     */
    private var binding: FragmentDetailBinding? = null

    private val viewModel: DetailViewModel by viewModels()

    /**
     * Assigned in onAttach, which runs before onCreate, so onCreate can already hand it to
     * viewModel.
     */
    private lateinit var rootDetailContentViewModel: RootDetailContentViewModel

    private var episodesAdapter: ItemEpisodeCategoryContentAdapter? = null

    @Inject
    lateinit var itemEpisodeCategoryContentAdapter: ItemEpisodeCategoryContentAdapter.Factory

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var cardUtils: CardUtils

    /**
     * Lazy because the adapter needs the injected stringProvider; it is first touched in
     * onCreateView, after Hilt has injected the fields during attach.
     */
    private val buttonsAdapter: DetailButtonsAdapter by lazy {
        DetailButtonsAdapter(stringProvider).apply {
            setOnItemClickListener { item, _, _, _ ->
                // do not allow frozen and disabled buttons
                if (item.enabled && !item.frozen) {
                    item.click()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // generateSequence yields this fragment, then its parent, grandparent and so on until
        // parentFragment is null. The view model is scoped to the nearest
        // RootDetailContentFragment, so sibling children share one instance; with no such
        // ancestor, error throws IllegalStateException and attaching fails.
        super.onAttach(context)
        // Walk up from this fragment through its parents to find the hosting root detail fragment
        rootDetailContentViewModel =
            generateSequence<Fragment>(this) { it.parentFragment }
                .filterIsInstance<RootDetailContentFragment>()
                .firstOrNull()
                ?.let { ViewModelProvider(it).get(RootDetailContentViewModel::class.java) }
                ?: error("Parent RootDetailContentFragment of ${this::class.java.simpleName} does not exist")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.rootDetailContentViewModel = rootDetailContentViewModel
        // The two function references let episode rows start or stop a recording through the
        // shared root view model. A row click plays the row's legacyPlayable, which is null when
        // the clicked item is null.
        episodesAdapter =
            itemEpisodeCategoryContentAdapter.create(
                ::recordEpisodeOnClick,
                ::stopRecordEpisodeOnClick,
                true,
            ).apply {
                setOnItemClickListener { item, _, _, _ ->
                    viewModel.play(item?.legacyPlayable)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentDetailBinding.inflate(inflater, container, false).apply {
                // Secondary buttons scroll horizontally with 32 between items; episodes below use
                // a vertical list with 96 between items.
                buttonsContainer.layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false,
                    )
                buttonsContainer.adapter = buttonsAdapter
                buttonsContainer.setSpaceBetweenItems(32)
                episodesContainer.layoutManager = LinearLayoutManager(requireContext())
                episodesContainer.adapter = episodesAdapter
                episodesContainer.setSpaceBetweenItems(96)
            }
        // The non-null assertion cannot fail here because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are tied to this view's lifecycle, so they are registered again
        // each time the view is recreated.
        setupFragmentResultListeners()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive after destruction, and later callbacks see
        // null and skip their UI work.
        binding = null
    }

    // region category content crud operations

    private fun recordEpisodeOnClick(episode: Content) {
        rootDetailContentViewModel.recordEpisode(episode)
    }

    private fun stopRecordEpisodeOnClick(episode: Content) {
        rootDetailContentViewModel.stopRecordEpisode(episode)
    }

    // endregion

    private fun setupFragmentResultListeners() {
        // The request key and the bundle key must match what the season picker sets. An id that
        // matches no loaded season, or seasons being null, leaves the selection unchanged. For
        // example, with seasons s1 and s2 and the id of s2, selectedSeason becomes s2, and the
        // observer in observeData then rebinds the season header.
        setFragmentResultListener("selectSeasonDialogFragmentRequestKey") { _, bundle ->
            val newSelectedSeasonId: String? = bundle.getString("newSelectedSeasonId")
            val returnedSeason =
                rootDetailContentViewModel.seasons.value?.firstOrNull { it.id == newSelectedSeasonId }
            val currentSelectedSeason = rootDetailContentViewModel.selectedSeason
            if (returnedSeason != null) {
                currentSelectedSeason.value = returnedSeason
            }
        }
    }

    /**
     * Runs for each selectedSeason value. A null season id skips getSeason, and tapping the
     * container then does nothing instead of navigating.
     */
    private fun onSelectedSeasonChanged(season: Content) {
        season.id?.let {
            rootDetailContentViewModel.getSeason(it)
        }
        binding?.seasonName?.text = season.showMeta?.shortTitle
        binding?.seasonContainer?.setVisible()
        binding?.seasonContainer?.setOnClickListener {
            val seasonId = season.id ?: return@setOnClickListener
            safeNavigate(
                DetailFragmentDirections.actionDetailContentFragmentToSelectSeasonContentDetailFragment(
                    seasonId,
                ),
            )
        }
    }

    private fun observeData() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { showErrorMessage(it) }
        viewModel.mainButtons.observe(viewLifecycleOwner) {
            val binding = this.binding ?: return@observe
            // Only the first match of each kind is shown. For example, from Play, PlayLive and
            // Trailer the big button gets Play and the live button gets PlayLive, and Trailer is
            // not shown here. The container is gone only when both are null.
            val bigButton = it.firstOrNull { buttonItem -> buttonItem !is DetailButton.PlayLive }
            val playLiveButton = it.firstOrNull { buttonItem -> buttonItem is DetailButton.PlayLive }
            bindDetailBigButton(bigButton, binding.bigButton)
            bindDetailBigButton(playLiveButton, binding.playLiveButton)
            binding.playButtonsContainer.setVisibleOrGone(bigButton != null || playLiveButton != null)
        }
        viewModel.secondaryButtons.observe(viewLifecycleOwner) {
            val binding = this.binding ?: return@observe
            // The row is hidden when the list is empty, so an empty update leaves no blank gap.
            buttonsAdapter.update(it)
            binding.buttonsContainer.setVisibleOrGone(it.isNotEmpty())
        }
        viewModel.moreInfoEvent.observe(viewLifecycleOwner) { id ->
            this.safeNavigate(DetailFragmentDirections.actionDetailContentFragmentToMoreInfoDetailContentFragment(id))
        }
        rootDetailContentViewModel.contentDetail.observe(viewLifecycleOwner) { content ->
            episodesAdapter?.setShowSeasonEpisodeNumber(content.isSeries)
            val binding = this.binding ?: return@observe
            val legacyPlayable = content.legacyPlayable

            val cardInfo = binding.cardInfo

            Glide.with(binding.backdrop).load(content.backdrop?.url).transition(
                DrawableTransitionOptions.withCrossFade(150),
            ).into(binding.backdrop)

            // Content with non-empty sub items is bound as a series. Otherwise, content with a
            // legacy playable is bound as single content. If neither holds, the card keeps its
            // previous state.
            when {
                !content.subItems?.nodes.isNullOrEmpty() -> cardUtils.bindSeries(content, cardInfo, true)
                legacyPlayable != null -> cardUtils.bindContent(content, legacyPlayable, cardInfo)
            }

            binding.description.setTextOrHide(content.description)
            // Rebuilding the buttons after every content update makes the mainButtons and
            // secondaryButtons observers run again with the new state.
            viewModel.setUpButtons()
        }
        rootDetailContentViewModel.episodes.observe(viewLifecycleOwner) {
            // The first list delivered to an empty adapter waits 200 ms before it is shown, and
            // later lists are submitted at once. The adapter gets it.copy() instead of the
            // observed value.
            lifecycleScope.launch {
                if (episodesAdapter?.itemCount == 0) {
                    delay(200)
                }
                episodesAdapter?.submitList(it.copy())
            }
        }
        rootDetailContentViewModel.selectedSeason.observe(viewLifecycleOwner) {
            onSelectedSeasonChanged(it)
        }
    }

    /**
     * When there is no view, the message is dropped instead of being shown.
     */
    private fun showErrorMessage(errorMessage: String) {
        binding?.root?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun bindDetailBigButton(
        detailButton: DetailButton?,
        buttonView: DetailBigButtonView,
    ) {
        // A null button hides the view and leaves its previous click listener unchanged. A present
        // button is bound and clicks call its click directly, without checking whether it is
        // enabled or frozen as the row adapter does.
        buttonView.setVisibleOrGone(detailButton != null)
        if (detailButton != null) {
            buttonView.bind(detailButton)
            buttonView.setOnClickListener {
                detailButton.click()
            }
        }
    }
}
