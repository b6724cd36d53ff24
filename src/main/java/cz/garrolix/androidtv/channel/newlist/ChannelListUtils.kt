/*
 * Builds one row model per program of a channel, sorted by ChannelProgram's natural order; a null
 * collection gives an empty list.
 */
package cz.garrolix.androidtv.channel.newlist

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram

class ChannelListUtils {

    companion object {
        @JvmStatic
        fun createModelList(channel: Channel, programs: Collection<Program>?): List<ChannelProgram> {
            return programs?.map { program ->
                ChannelProgram(channel, program)
            }?.toMutableList()?.apply { sort() } ?: mutableListOf<ChannelProgram>().apply { sort() }
        }
    }

}
