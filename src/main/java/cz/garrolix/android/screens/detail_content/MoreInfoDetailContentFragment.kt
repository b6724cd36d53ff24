/*
 * Shows the extra-information panel of a content detail screen. In onAttach it walks up the
 * parent-fragment chain to the enclosing RootDetailContentFragment and takes the
 * RootDetailContentViewModel scoped to it, so this child shares the content detail and tinted
 * poster with the rest of the detail screen. Once the view exists, observeData subscribes to that
 * shared data and to this fragment's own view model, then requests the extra metadata for the
 * navigation id. Every UI write goes through a nullable binding, so callbacks arriving after
 * onDestroyView do nothing.
 */
package cz.garrolix.android.screens.detail_content

import android.content.Context
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentContentDetailMoreInfoBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.screens.detail.CardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MoreInfoDetailContentFragment : Hilt_MoreInfoDetailContentFragment() {
    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var cardUtils: CardUtils

    private var binding: FragmentContentDetailMoreInfoBinding? = null

    private val viewModel: MoreInfoDetailContentViewModel by viewModels()
    private lateinit var rootDetailContentViewModel: RootDetailContentViewModel

    private val args: MoreInfoDetailContentFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The sequence starts with this fragment itself and follows parentFragment until null, so
        // the nearest ancestor of the right type wins.
        val rootDetailContentFragment: RootDetailContentFragment? =
            generateSequence<Fragment>(this) { it.parentFragment }
                .firstOrNull { it is RootDetailContentFragment } as? RootDetailContentFragment

        // error throws IllegalStateException, so this fragment can only be hosted somewhere
        // beneath a RootDetailContentFragment.
        val contentDetailViewModelStoreOwner: ViewModelStoreOwner =
            rootDetailContentFragment ?: error("Parent RootDetailContentFragment of ${javaClass.simpleName} does not exist")
        // Because the provider uses the parent's ViewModelStore, this returns the parent's
        // existing instance instead of creating one per child fragment.
        rootDetailContentViewModel = ViewModelProvider(contentDetailViewModelStoreOwner)[RootDetailContentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentDetailMoreInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views; the observers
        // below use binding? so late emissions become no-ops.
        binding = null
    }

    fun observeData() {
        // Observers tied to viewLifecycleOwner are removed with the view. Each detail emission
        // also passes the poster url, which may be null, to the shared view model.
        rootDetailContentViewModel.contentDetail.observe(viewLifecycleOwner) { contentDetail ->
            rootDetailContentViewModel.loadBackgroundPosterIfNeeded(contentDetail.poster?.url)

            // ITEM and EPISODE bind through the legacy playable and SERIES through the series
            // card; any other view type leaves the card and description untouched.
            when (contentDetail.view) {
                ContentViewEnum.ITEM,
                ContentViewEnum.EPISODE -> bindMovieInfo(contentDetail)
                ContentViewEnum.SERIES -> bindSeriesInfo(contentDetail)
                else -> Unit
            }
        }

        rootDetailContentViewModel.tintedPosterBackground.observe(viewLifecycleOwner) { drawable ->
            binding?.tintedPoster?.let {
                // A null drawable hides the poster view instead of leaving an empty image.
                it.setVisibleOrGone(drawable != null)
                it.setImageDrawable(drawable)
            }
        }

        viewModel.moreInfoContent.observe(viewLifecycleOwner) { moreInfoContent ->
            bindMoreInfo(moreInfoContent)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorMessage ->
            showErrorMessage(errorMessage)
        }

        // Runs after all observers are attached, and again every time the view is recreated, for
        // example when returning from the back stack.
        viewModel.getMoreInfoContent(args.id)
    }

    private fun bindMoreInfo(item: Content) {
        // Without showMeta, no row is touched and all rows keep their layout state.
        val moreInfoNotNull = item.showMeta ?: return

        binding?.run {
            // Null node lists fall back to an empty list, which hides the row, and nodes with null
            // titles are dropped.
            cameramen.bindInfoRow(Translation.CAMERAMAN, moreInfoNotNull.cameramen?.nodes?.mapNotNull { it.title } ?: listOf())
            actors.bindInfoRow(Translation.ACTORS, moreInfoNotNull.actors?.nodes?.mapNotNull { it.title } ?: listOf())
            directors.bindInfoRow(Translation.DIRECTORS, moreInfoNotNull.directors?.nodes?.mapNotNull { it.title } ?: listOf())

            music.bindInfoRow(Translation.MUSIC, moreInfoNotNull.music?.nodes?.mapNotNull { it.title } ?: listOf())
            screenwriters.bindInfoRow(Translation.SCREENWRITERS, moreInfoNotNull.screenwriters?.nodes?.mapNotNull { it.title } ?: listOf())
            origins.bindInfoRow(Translation.COUNTRY_OF_ORIGIN, moreInfoNotNull.origins?.nodes?.mapNotNull { it.title } ?: listOf())
        }
    }

    // Shows "Caption: a, b, c" with the caption part in bold, or hides the row when there is no data
    private fun TextView.bindInfoRow(captionTranslation: Translation, data: List<Any?>) {
        setVisibleOrGone(data.isNotEmpty())

        if (data.isNotEmpty()) {
            // For example, a caption translated as "Actors" and data [A, B] give "Actors: A, B",
            // with the bold span covering the first 8 characters, ": " included.
            val caption = stringProvider.translate(captionTranslation) + ": "
            val dataString = data.joinToString(", ")

            text = SpannableStringBuilder("$caption$dataString").apply {
                setSpan(StyleSpan(BOLD), 0, caption.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun bindMovieInfo(item: Content) {
        // The local copy captures a non-null binding for the rest of the method.
        val binding: FragmentContentDetailMoreInfoBinding = binding ?: return

        // Without a legacy playable, the description is not set either.
        val playable: Playable = item.legacyPlayable ?: return

        cardUtils.bindPlayable(playable, binding.cardInfo)
        binding.description.setTextOrHide(item.description)
    }

    private fun bindSeriesInfo(item: Content) {
        val binding = binding ?: return

        cardUtils.bindSeries(item, binding.cardInfo, true)
        binding.description.setTextOrHide(item.description)
    }

    private fun showErrorMessage(errorMessage: String) {
        // The message is dropped if the view is already gone.
        binding?.root?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }
}
