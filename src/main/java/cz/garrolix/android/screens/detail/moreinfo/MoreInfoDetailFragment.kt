/*
 * Fills the more-info part of an event detail screen with a summary card, a description, cast and
 * crew rows, an origins row and a tinted poster. All data comes from the EventDetailViewModel
 * scoped to the nearest EventDetailFragment ancestor, so this fragment shares that model with the
 * parent. The lifecycle order is fixed: onAttach resolves the ViewModel, onCreateView inflates the
 * binding, onViewCreated starts observing, and onDestroyView drops the binding. Any bind call that
 * runs without a binding returns early and does nothing.
 */
package cz.garrolix.android.screens.detail.moreinfo

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentEventDetailMoreInfoBinding
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.people.Person
import cz.garrolix.android.screens.detail.CardUtils
import cz.garrolix.android.screens.detail.EventDetailViewModel
import cz.garrolix.android.screens.detail.EventDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MoreInfoDetailFragment : Hilt_MoreInfoDetailFragment() {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var cardUtils: CardUtils

    private lateinit var mainViewModel: EventDetailViewModel

    private var binding: FragmentEventDetailMoreInfoBinding? = null

    /**
     * The search walks from this fragment up the parentFragment chain and takes the first
     * EventDetailFragment it meets. If there is none it throws, so the fragment has to be hosted
     * somewhere under one. ViewModelProvider(parent) then scopes the model to that ancestor rather
     * than to this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // get shared ViewModel from parent Fragment
        val parent = generateSequence<Fragment>(this) { it.parentFragment }
            .firstOrNull { it is EventDetailFragment }
            ?: throw IllegalStateException("Parent EventDetailFragment of ${this.javaClass.simpleName} does not exist")
        mainViewModel =
            ViewModelProvider(parent).get(EventDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEventDetailMoreInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * start again with the next view. A model that is neither a movie nor a series is ignored.
     */
    fun observeData() {
        mainViewModel.model.observe(viewLifecycleOwner) { model ->
            if (model is DetailModel.OfMovie) {
                bindMovieInfo(model)
            } else if (model is DetailModel.OfSeries) {
                bindSeriesInfo(model)
            }
        }

        // A null drawable hides the poster with gone visibility and also clears its image.
        mainViewModel.tintedPosterBackground.observe(viewLifecycleOwner) { drawable ->
            binding?.tintedPoster?.setVisibleOrGone(drawable != null)
            binding?.tintedPoster?.setImageDrawable(drawable)
        }
    }

    private fun bindMovieInfo(m: DetailModel.OfMovie) {
        val bind = binding ?: return

        val evt = m.playable
        cardUtils.bindPlayable(evt, bind.cardInfo)
        bind.description.setTextOrHide(m.playable.description)

        bindMoreInfo(m)
    }

    private fun bindSeriesInfo(m: DetailModel.OfSeries) {
        val bind = binding ?: return

        val evt = m.series
        cardUtils.bindSeries(evt, bind.cardInfo)
        bind.description.setTextOrHide(m.series.description)

        bindMoreInfo(m)
    }

    /**
     * Each people list is reduced to the names, while origins are passed as they are and rendered
     * through joinToString's toString.
     */
    private fun bindMoreInfo(model: DetailModel) {
        val bind = binding ?: return

        bindInfoRow(bind.actors, Translation.ACTORS, model.people.actor.map(Person::name))
        bindInfoRow(bind.directors, Translation.DIRECTORS, model.people.director.map(Person::name))
        bindInfoRow(bind.music, Translation.MUSIC, model.people.music.map(Person::name))
        bindInfoRow(bind.screenwriters, Translation.SCREENWRITERS, model.people.screenwriter.map(Person::name))
        bindInfoRow(bind.origins, Translation.COUNTRY_OF_ORIGIN, model.origins)
    }

    /**
     * An empty list hides the row and leaves its old text alone. Otherwise the row shows the
     * translated caption, ": ", and the items joined by ", ". For example, a caption "Cast" with
     * data [A, B] gives "Cast: A, B". The bold span covers 0 until capt.length, which is 6, so the
     * colon and the space are bold too.
     */
    private fun bindInfoRow(view: TextView, caption: Translation, data: List<Any>) {
        view.setVisibleOrGone(data.isNotEmpty())
        if (data.isNotEmpty()) {
            val capt = stringProvider.translate(caption) + ": "
            val dat = data.joinToString(", ")
            val both = SpannableStringBuilder(capt + dat)
            both.setSpan(StyleSpan(Typeface.BOLD), 0, capt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = both
        }
    }

    /**
     * Clearing the binding here keeps the views from being held past their destruction, and it
     * makes the bind methods skip work until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
