/*
 * Identifies one program of one channel for the EPG adapter, carrying its id, channel, and start,
 * end and center times. Equality and hashing use the id alone, while ordering uses startTime, so
 * two keys with different ids but the same start compare as 0 yet are not equal.
 */
package cz.garrolix.androidtv.epg.arrayadapter

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.util.ProgramUtil
import org.joda.time.DateTime

class ProgramKey(
    val id: String,
    val channelId: String,
    val channelType: Channel.ChannelType?,
    val startTime: DateTime,
    val endTime: DateTime,
    val centerTime: DateTime
) : Comparable<ProgramKey> {

    /**
     * The center time is whatever ProgramUtil.getCenterTime computes for the program.
     */
    constructor(channel: Channel, program: Program) : this(
        program.eventId,
        channel.id,
        channel.type,
        program.startTime,
        program.endTime,
        ProgramUtil.getCenterTime(program)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramKey) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun compareTo(other: ProgramKey): Int {
        return startTime.compareTo(other.startTime)
    }

    override fun toString(): String {
        // Dates are shown as day and month without a year, so the text is for logging only.
        return "[$channelId] ${startTime.toString("d.M. HH:mm")} - ${endTime.toString("d.M. HH:mm")}"
    }
}
