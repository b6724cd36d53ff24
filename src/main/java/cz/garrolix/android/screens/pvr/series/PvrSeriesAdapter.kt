/*
 * Binds a flat list that mixes season numbers and recordings: each Int becomes a season heading,
 * and each Record becomes a recording row drawn by the same bindRecord as the recordings list. The
 * list's order alone puts each recording under the heading before it.
 */
package cz.garrolix.android.screens.pvr.series

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.HeterogeneousArrayRecycleAdapter
import cz.garrolix.android.databinding.PvrRecordBinding
import cz.garrolix.android.databinding.PvrSeasonTitleBinding
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.screens.pvr.bindRecord

/** A series' recordings under the title of their season (an Int, the season's number). */
class PvrSeriesAdapter(private val stringProvider: StringProvider) :
    HeterogeneousArrayRecycleAdapter<Int, PvrSeasonTitleBinding, Record, PvrRecordBinding>() {

    /**
     * javaObjectType gives java.lang.Integer, the class of a boxed Int in the list;
     * Int::class.java would be the primitive int, which no list element has.
     */
    override fun getItem1Class() = Int::class.javaObjectType

    override fun getItem1LayoutRes() = R.layout.pvr_season_title

    override fun onItem1Bind(item: Int, position: Int, binding: PvrSeasonTitleBinding) {
        binding.title.text = stringProvider.translate(Translation.SEASONS_D, item)
    }

    override fun getItem2Class() = Record::class.java

    override fun getItem2LayoutRes() = R.layout.pvr_record

    override fun onItem2Bind(item: Record, position: Int, binding: PvrRecordBinding) = bindRecord(item, binding)
}
