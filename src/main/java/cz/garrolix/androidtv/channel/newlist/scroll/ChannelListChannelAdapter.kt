/*
 * Feeds the top and bottom channel lists as an endlessly wrapping sequence: the reported item
 * count is huge, and each position maps to a channel by modulo over the manager's index map.
 */
package cz.garrolix.androidtv.channel.newlist.scroll

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import cz.garrolix.androidtv.channel.newlist.item.ChannelView

class ChannelListChannelAdapter(private val context: Context) : RecyclerView.Adapter<ChannelListChannelAdapter.ViewHolder>() {

  private var channelH = context.resources.getDimensionPixelSize(R.dimen.channel_list_channel_height)
  private var indexes: LinkedHashMap<Int, ChannelProgram> = linkedMapOf()

  /**
   * Keeps the caller's map rather than a copy, so the manager's later changes show after the next
   * notify.
   */
  fun setup(indexesReference: LinkedHashMap<Int, ChannelProgram>) {
    this.indexes = indexesReference
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(ChannelView(context)
        .apply { isFocusable = false })
  }

  fun getRealItemCount() = indexes.count()

  /**
   * Dividing by the row height keeps the total pixel height within Int; 100 px rows give
   * 21,474,836 rows.
   */
  override fun getItemCount(): Int {
    return Integer.MAX_VALUE / channelH
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Guards the modulo against division by zero before any channels are set.
    if (indexes.size > 0) {
      indexes[(position % indexes.size)]?.let {
        holder.bind(it)
      }
    }
  }

  inner class ViewHolder(itemView: ChannelView) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: ChannelProgram) {
      with(itemView as ChannelView) {
        bindView(item)
      }
    }
  }

}
