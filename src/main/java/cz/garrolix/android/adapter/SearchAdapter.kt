/*
 * Fills each search-result row with a TsPlayable's title and a detail line. The group indicator
 * and the left line are hidden on every bind.
 */
package cz.garrolix.android.adapter

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.print
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.SearchPvrGroupRowBinding
import cz.garrolix.android.entities.playable.TsPlayable

import javax.inject.Inject

class SearchAdapter @Inject constructor() : ArrayRecyclerAdapter<TsPlayable, SearchPvrGroupRowBinding>() {

    override val itemLayoutRes = R.layout.search_pvr_group_row

    override fun onItemBind(item: TsPlayable, position: Int, binding: SearchPvrGroupRowBinding) {
        binding.pvrGroupIndicator.setGone()
        binding.leftLine.setGone()
        binding.pvrGroupTitle.text = item.title

        // Channel title, start time as day.month. hour:minute, and the duration's printed form,
        // joined with " | ".
        val pvrDetail = item.channel.title + " | " +
                item.startTime.toString("dd.MM. HH:mm") + " | " +
                item.duration.print(false)

        binding.pvrGroupDetail.text = pvrDetail
    }
}
