/*
 * Shows the current channel's programs on one side of the selected program, using keys from the
 * injected EPG core. A left adapter shows at each position the key one index earlier, with a
 * placeholder at position 0. A right adapter shows the key one index later, with a placeholder at
 * the last position. connect builds the placeholders and registers the notifier with the core, and
 * cleanup undoes both.
 */
package cz.garrolix.androidtv.channel.newlist.scroll

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import cz.garrolix.androidtv.channel.newlist.item.ProgramView
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.extensions.isEqualOrAfter

import javax.inject.Inject

import timber.log.Timber

class ChannelListProgramAdapter(private val context: Context, private val isLeft: Boolean)
  : RecyclerView.Adapter<ChannelListProgramAdapter.ViewHolder>() {

  @Inject
  lateinit var core: EpgArrayAdapterCore

  @Inject
  lateinit var epgRepository: EpgRepository

  init {
    ComponentUtil.getApplicationComponent(context).inject(this)
  }

  /**
   * getMock picks REGULAR when the core already reaches the repository's max range at that edge,
   * and LOADING otherwise.
   */
  private var regularMock: ChannelProgram? = null
  private var loadingMock: ChannelProgram? = null

  private val notifier = object : EpgArrayAdapterCore.Notifier {

    // Besides the inserted range, one neighbouring row is refreshed, because each row draws an
    // adjacent key. Left refreshes row count; right refreshes row size-1-count, so size 10 and
    // count 3 gives row 6.
    override fun notifyItemRangeInserted(start: Int, count: Int) {
      Timber.d("#notifier notifyItemRangeInserted($start, $count)")
      this@ChannelListProgramAdapter.notifyItemRangeInserted(start, count)
      if (isLeft && count < itemCount) {
        this@ChannelListProgramAdapter.notifyItemChanged(count)
      }
      if (!isLeft && core.size() - count > 0) {
        notifyItemChanged(core.size() - 1 - count)
      }
    }

    override fun notifyChanged() {
      this@ChannelListProgramAdapter.notifyDataSetChanged()
    }

    override fun notifyChannelChanged(channel: Channel) {
      Timber.d("#notifier notifyChannelChanged(${channel.title})")
      setupMocks(channel)
      this@ChannelListProgramAdapter.notifyDataSetChanged()
    }
  }

  fun connect(channel: Channel) {
    setupMocks(channel)
    core.connect(notifier)
  }

  fun cleanup() {
    loadingMock = null
    regularMock = null
    core.disconnect(notifier)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(ProgramView(context)
        .apply { isFocusable = false })
  }

  override fun getItemCount() = core.size()

  private fun setupMocks(channel: Channel) {
    regularMock = ChannelProgram(channel, null, ChannelProgram.MockType.REGULAR)
    loadingMock = ChannelProgram(channel, null, ChannelProgram.MockType.LOADING)
  }

  private fun getMock(isFirst: Boolean = true): ChannelProgram? {
    // An empty core always yields the regular placeholder.
    if (itemCount == 0) {
      return regularMock
    }
    return if (isFirst) {
      if (core[0]?.startTime?.let { epgRepository.maxRange.start.isEqualOrAfter(it) } == true) regularMock else loadingMock
    } else {
      if (core[core.size() - 1]?.endTime?.isEqualOrAfter(epgRepository.maxRange.end) == true) regularMock else loadingMock
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The empty case is checked first, so the edge rows never index into an empty core.
    val item = when {
      itemCount == 0 -> getMock()
      isLeft && position == 0 -> getMock(true)
      !isLeft && position == core.size() - 1 -> getMock(false)
      isLeft -> core[position - 1]
      else -> core[position + 1]
    }
    Timber.d("#cl #bind isLeft $isLeft && onBindViewHolder() @ $position | item $item")
    holder.bind(item)
  }

  inner class ViewHolder(itemView: ProgramView) : RecyclerView.ViewHolder(itemView) {

    /**
     * A ProgramKey is drawn only when the core has a current channel; otherwise nothing is bound
     * and the view keeps its old content.
     */
    fun bind(item: Any?) {
      with(itemView as ProgramView) {
        if (item is ChannelProgram) {
          bind(item)
        } else if (item is ProgramKey) {
          core.channel?.let { channel ->
            bind(channel, item)
          }
        }
      }
    }
  }

}
