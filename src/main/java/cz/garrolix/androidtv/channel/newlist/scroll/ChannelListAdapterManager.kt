/*
 * Holds the two channel adapters and two program adapters of the channel list and answers position
 * queries against the injected EPG core. setupChannelAdapters fills the index and channel maps and
 * hands the index map itself to the top and bottom adapters. setupProgramAdapters clears the core,
 * connects the left and right adapters, then reports the channel to the core.
 */
package cz.garrolix.androidtv.channel.newlist.scroll

import android.content.Context

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.extensions.isEqualOrBefore

import javax.inject.Inject

import org.joda.time.DateTime

class ChannelListAdapterManager(
  context: Context,
  val topAdapter: ChannelListChannelAdapter,
  val bottomAdapter: ChannelListChannelAdapter,
  val leftAdapter: ChannelListProgramAdapter,
  val rightAdapter: ChannelListProgramAdapter
) {

  @Inject
  lateinit var core: EpgArrayAdapterCore
  @Inject
  lateinit var timeInfo: TimeInfo

  /**
   * Keyed by channel for live-program lookup; if a channel appears twice in the list, the later
   * entry wins.
   */
  val channels: LinkedHashMap<Channel, ChannelProgram> = LinkedHashMap()
  val channelIndexes: LinkedHashMap<Int, ChannelProgram> = LinkedHashMap()

  init {
    ComponentUtil.getApplicationComponent(context).inject(this)
  }

  fun cleanup() {
    leftAdapter.cleanup()
    rightAdapter.cleanup()
  }

  fun setupChannelAdapters(channels: List<ChannelProgram>) {
    this.channels.clear()
    channelIndexes.clear()

    // Indexes run from 0 to n-1 in list order, which matches the modulo lookup in
    // ChannelListChannelAdapter.
    channels.onEachIndexed { i, channelProgram ->
      channelIndexes[i] = channelProgram
      this.channels[channelProgram.channel] = channelProgram
    }
    this.channels.putAll(channels.associateBy { it.channel })

    topAdapter.setup(channelIndexes)
    bottomAdapter.setup(channelIndexes)
  }

  fun changeChannel(channel: Channel, centerTime: DateTime) {
    core.onChannelChanged(channel, centerTime)
  }

  fun getLiveProgramOnChannel(channel: Channel) = channels[channel]?.program
  fun getCurrentChannel() = core.channel
  fun getChannelModel(position: Int) = channelIndexes[position]
  fun setupProgramAdapters(channel: Channel, centerTime: DateTime) {
    // The adapters are connected before changeChannel, so their notifiers are already registered
    // when the core learns of the new channel.
    core.clear()

    leftAdapter.connect(channel)
    rightAdapter.connect(channel)
    changeChannel(channel, centerTime)
  }

  fun getKeyByPosition(position: Int) = core[position]

  /**
   * Returns the index of the first key with start ≤ now < end, else -1. A program ending exactly
   * at now does not count as live.
   */
  fun getLiveProgramPosition(): Int {
    val now = timeInfo.now
    val liveProgramKey = core.find {
      it.startTime.isEqualOrBefore(now) && it.endTime.isAfter(now)
    }
    return if (liveProgramKey != null) core.indexOf(liveProgramKey) else -1
  }

  fun getProgramPosition(program: Program?): Int {
    program ?: return -1
    return core.channel?.let { core.indexOf(ProgramKey(it, program)) } ?: -1
  }

}
