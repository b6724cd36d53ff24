package cz.garrolix.android.screens.pvr

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.print
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.HeterogeneousArrayRecycleAdapter
import cz.garrolix.android.databinding.PvrRecordBinding
import cz.garrolix.android.databinding.SearchPvrGroupRowBinding
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.Recordings

/** The recordings: a row for each series rule (opening the series), then each recording that no rule made. */
class PvrAdapter(private val stringProvider: StringProvider) :
    HeterogeneousArrayRecycleAdapter<Recordings.Rule, SearchPvrGroupRowBinding, Record, PvrRecordBinding>() {

    /** How many recordings each rule made, by rule id. */
    var episodeCounts: Map<String, Int> = emptyMap()

    override fun getItem1Class() = Recordings.Rule::class.java

    override fun getItem1LayoutRes() = R.layout.search_pvr_group_row

    override fun onItem1Bind(item: Recordings.Rule, position: Int, binding: SearchPvrGroupRowBinding) {
        binding.leftLine.setGone()
        binding.pvrGroupTitle.text = item.name
        binding.pvrGroupDetail.text = stringProvider.translate(Translation.EPISODES) + ": " + (episodeCounts[item.id] ?: 0)
    }

    override fun getItem2Class() = Record::class.java

    override fun getItem2LayoutRes() = R.layout.pvr_record

    override fun onItem2Bind(item: Record, position: Int, binding: PvrRecordBinding) = bindRecord(item, binding)
}

/** A recording's row: its programme's title, and "dd.MM. HH:mm | duration". */
fun bindRecord(record: Record, binding: PvrRecordBinding) {
    binding.title.text = record.program?.title.orEmpty()
    binding.detail.text = record.recordInfo.startTime.toString("dd.MM. HH:mm") +
            (record.program?.let { " | " + it.duration.print(false) } ?: "")
}
