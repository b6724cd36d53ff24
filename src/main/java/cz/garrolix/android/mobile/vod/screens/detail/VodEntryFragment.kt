/*
 * Shows one VOD entry's detail, driven by VodEntryViewModel's LiveData. The fragment hands the
 * entry from its arguments to the view model, observes its progress, content, detail, favourite
 * and failure values, and passes each button click to it. The detail is loaded only while the view
 * model holds none, and is refreshed on each resume. A bus subscription is kept in disposables and
 * cleared in onDestroyView; it sends buy clicks for this entry to the web detail.
 */
package cz.garrolix.android.mobile.vod.screens.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.vod.util.PriceUtil
import cz.garrolix.android.mobile.vod.util.SubscriptionDuration
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The detail of a VOD entry: its title, description and price (while it is to be bought), its
 * trailer, playing it once the user has it, buying it in the web shop, and the favourites.
 */
@AndroidEntryPoint(Fragment::class)
class VodEntryFragment : Hilt_VodEntryFragment() {

    private val viewModel: VodEntryViewModel by viewModels()

    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var stringProvider: StringProvider

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vod_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The entry must be set before the observers and loadVodEntry run. The !! throws when the
        // fragment was not made through newInstance.
        viewModel.entry = requireArguments().getParcelable(ENTRY)!!
        val progress = view.findViewById<View>(R.id.vodEntryProgress)
        val content = view.findViewById<View>(R.id.vodEntryContent)
        val favorite = view.findViewById<Button>(R.id.vodEntryFavorite)
        viewModel.isProgressBarDisplayed.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isContentDisplayed.observe(viewLifecycleOwner) { content.visibility = if (it) View.VISIBLE else View.GONE }
        // A null detail is ignored, so the views keep whatever was bound last.
        viewModel.vodEntryDetail.observe(viewLifecycleOwner) { it?.let { bind(view, it) } }
        viewModel.isFavorite.observe(viewLifecycleOwner) {
            favorite.text = stringProvider.translate(if (it) Translation.REMOVE_FROM_FAVORITES else Translation.ADD_TO_FAVOURITES)
        }
        // Both kinds of failure show the same toast.
        viewModel.loadingFailed.observe(viewLifecycleOwner) { showError() }
        viewModel.favoritesFailed.observe(viewLifecycleOwner) { showError() }
        button(view, R.id.vodEntryTrailer, Translation.PLAY_TRAILER) { viewModel.onTrailerButtonClicked() }
        button(view, R.id.vodEntryPlay, Translation.PLAY) { viewModel.onPlayButtonClicked() }
        button(view, R.id.vodEntryPurchase, Translation.PURCHASE) { viewModel.onBuyButtonClicked() }
        favorite.setOnClickListener { viewModel.onFavoriteButtonClicked() }
        // buying this entry goes to the web shop, signed in with the app's session
        disposables.add(mainRxBus.vodEntryBuyButtonClickedEvent.subscribe {
            // The bus carries clicks for any entry, so the id check keeps this screen from
            // reacting to another entry's buy button.
            if (it.id == viewModel.entry.id) viewModel.onWebDetailButtonClicked()
        })
        // The view model outlives the view, so a recreated view binds the detail it already holds
        // instead of loading again. onResume still refreshes it.
        if (viewModel.vodEntryDetail.value == null) viewModel.loadVodEntry()
    }

    /** Back from the web shop (or elsewhere): the entry is read again, bought or not. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private fun bind(view: View, detail: VodEntryFull) {
        val entry = detail.vodEntry
        view.findViewById<TextView>(R.id.vodEntryTitle).text = entry.name
        view.findViewById<TextView>(R.id.vodEntryDescription).text = entry.description
        // Takes the first order that has a price, and only while the entry is not accessible. An
        // accessible entry gets null here, which hides the price and the purchase button and shows
        // play. An entry with no priced order also gets null.
        val order = entry.order.firstOrNull { it.price != null }?.takeIf { !entry.accessible }
        val price = view.findViewById<TextView>(R.id.vodEntryPrice)
        price.text = order?.let { priceText(it) }
        price.visibility = visibleIf(order != null)
        view.findViewById<View>(R.id.vodEntryTrailer).visibility = visibleIf(entry.trailerEvent != null)
        view.findViewById<View>(R.id.vodEntryPlay).visibility = visibleIf(entry.accessible)
        view.findViewById<View>(R.id.vodEntryPurchase).visibility = visibleIf(order != null)
    }

    /** E.g. "99 Kč, 30 days after activation". */
    private fun priceText(order: VodEntry.Order): String {
        // The price is non-null because bind picks only priced orders. The subscription is not
        // checked, so a priced order without one throws.
        val price = order.price!!
        val duration = PriceUtil.convertSubscriptionDuration(order.subscription!!)
        val period = when (duration.period) {
            SubscriptionDuration.Period.DAY -> Translation.DAYS_AFTER_ACTIVATION_PLURAL
            SubscriptionDuration.Period.MONTH -> Translation.MONTHS_AFTER_ACTIVATION_PLURAL
            SubscriptionDuration.Period.YEAR -> Translation.YEARS_AFTER_ACTIVATION_PLURAL
        }
        // For example, a DAY period with a count of 30 uses the days plural translation for 30.
        return "${price.price} ${PriceUtil.currencyCodeToSymbol(price.currency)}, ${stringProvider.translatePlural(period, duration.count)}"
    }

    /**
     * Each button gets its translated label and forwards its click to the given lambda.
     */
    private fun button(view: View, id: Int, text: Translation, onClick: () -> Unit) {
        view.findViewById<Button>(id).apply {
            this.text = stringProvider.translate(text)
            setOnClickListener { onClick() }
        }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private fun showError() =
        Toast.makeText(requireContext(), stringProvider.translate(Translation.ERROR), Toast.LENGTH_LONG).show()

    override fun onDestroyView() {
        // Clears before super so the bus subscription ends with the view. clear, unlike dispose,
        // leaves the composite usable for a recreated view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ENTRY = "entry"

        /**
         * The only shown place that stores the ENTRY argument that onViewCreated requires.
         */
        fun newInstance(entry: VodEntry) = VodEntryFragment().apply {
            arguments = Bundle().apply { putParcelable(ENTRY, entry) }
        }
    }
}
