/*
 * Pairs a channel with its optional program; MockType marks placeholder rows that views hide.
 */
package cz.garrolix.androidtv.channel.newlist.item

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

class ChannelProgram(val channel: Channel, var program: Program?, val mockType: MockType = MockType.NONE) : Comparable<ChannelProgram> {

    enum class MockType {
        NONE,
        REGULAR,
        LOADING
    }

    val channelPosition: Int = channel.channelPosition

    /**
     * Compares this program's start with the other's end, so a 10:00 start against a 09:30 end is
     * positive; any missing program or end gives 0.
     */
    override fun compareTo(other: ChannelProgram) = program?.let {
        it.startTime.compareTo(other.program?.endTime?:return 0)
    } ?: 0

    val isMock: Boolean
        get() = mockType != MockType.NONE

    override fun toString() = "{mock: $mockType | channel: ${channel.title} | program: ${program?.title}}"
}
