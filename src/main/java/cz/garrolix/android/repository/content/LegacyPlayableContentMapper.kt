package cz.garrolix.android.repository.content

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.channel.ChannelRepository
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import javax.inject.Inject

/** Makes the app's older playables (channel and programme) of the Content API's programmes. */
class LegacyPlayableContentMapper @Inject constructor(private val channelRepository: ChannelRepository) {

    /** Sets the playable of [content] and of its sub-items: the programme on its channel (none for a series or season). */
    suspend fun setLegacyPlayables(content: Content) {
        val channels = channelRepository.getChannels().await()
        (listOf(content) + content.subItems?.nodes.orEmpty()).forEach { item ->
            val channel = channels.firstOrNull { it.id == item.channelId }
            val program = program(item)
            if (channel != null && program != null) item.legacyPlayable = TsPlayable(channel, program)
        }
    }

    /** The live stream of the channel of [content] (a programme that is on air now). */
    fun createLegacyLivePlayable(content: Content): LivePlayable? =
        (content.legacyPlayable as? TsPlayable)?.let { LivePlayable(it.channel, it.program) }

    private fun program(content: Content): Program? {
        val start = content.start ?: return null
        val end = content.end ?: return null
        return IpProgram().also {
            it.eventId = content.id
            it.channelId = content.channelId ?: ""
            it.title = content.title
            it.description = content.description
            it.poster = content.poster?.url
            it.startTime = DateTime(start * 1000)
            it.endTime = DateTime(end * 1000)
            it.availability = when {
                content.availability?.pvrAllowed == true && content.recordingMeta != null -> Program.Availability.PVR
                content.availability?.pvrAllowed == true -> Program.Availability.PVR_ALLOWED
                content.availability?.accessProblem != null -> Program.Availability.NONE
                else -> Program.Availability.TS
            }
        }
    }
}
