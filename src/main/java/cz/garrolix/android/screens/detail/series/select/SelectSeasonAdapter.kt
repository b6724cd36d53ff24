/*
 * Renders each season as one text row and shows the row whose id equals selectedSeasonId at a
 * larger text size. The label comes from the season number, then its name, then a generic episodes
 * translation.
 */
package cz.garrolix.android.screens.detail.series.select

import android.util.TypedValue
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailSelectSeasonBinding
import cz.garrolix.android.entities.series.Season

class SelectSeasonAdapter(private val stringProvider: StringProvider) : ArrayRecyclerAdapter<Season<*>, DetailSelectSeasonBinding>() {

    /**
     * The default of -1L marks no selection. The value is read only in onItemBind, so a change
     * shows only on rows bound after it.
     */
    var selectedSeasonId = -1L

    override val itemLayoutRes = R.layout.detail_select_season

    override fun onItemBind(item: Season<*>, position: Int, binding: DetailSelectSeasonBinding) {
        val context = binding.root.context

        // A non-null number wins: 2 becomes SEASONS_D formatted with 2. Otherwise the season's
        // name is used, and the EPISODES translation covers seasons that have neither.
        val textString = item.number?.let { number ->
            stringProvider.translate(Translation.SEASONS_D, number)
        } ?: item.name ?: stringProvider.translate(Translation.EPISODES)
        val textSize = if (item.id == selectedSeasonId) {
            context.resources.getDimension(R.dimen.select_season_text_size_selected)
        } else {
            context.resources.getDimension(R.dimen.select_season_text_size_base)
        }

        binding.name.apply {
            text = textString
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

}
