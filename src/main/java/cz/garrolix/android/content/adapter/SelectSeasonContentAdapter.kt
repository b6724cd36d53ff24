/*
 * Shows seasons as text rows, using a larger text size for the row whose id equals
 * selectedSeasonId. The caller sets that field; rows already drawn keep their old size until they
 * are bound again.
 */
package cz.garrolix.android.content.adapter

import android.util.TypedValue
import cz.garrolix.android.R
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailSelectSeasonBinding
import cz.garrolix.android.entities.content.Content

class SelectSeasonContentAdapter : ArrayRecyclerAdapter<Content, DetailSelectSeasonBinding>() {

	override val itemLayoutRes = R.layout.detail_select_season

	/**
	 * Starts empty, so no row is enlarged unless an item's id is also empty.
	 */
	var selectedSeasonId: String = ""

	override fun onItemBind(item: Content, position: Int, binding: DetailSelectSeasonBinding) {
		val context = binding.root.context

		val textSize = when (item.id) {
			selectedSeasonId -> context.resources.getDimension(R.dimen.select_season_text_size_selected)
			else -> context.resources.getDimension(R.dimen.select_season_text_size_base)
		}

		// Uses the short title when showMeta and its shortTitle exist, otherwise the full title.
		val name = item.showMeta?.shortTitle ?: item.title

		with(binding.name) {
			text = name
			// getDimension already returns pixels, so the PX unit keeps the size from being scaled
			// a second time.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
		}
	}

}
