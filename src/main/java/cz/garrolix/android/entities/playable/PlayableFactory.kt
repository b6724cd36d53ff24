package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.vod.VodEntryFull
import javax.inject.Inject

/** Makes the playables of channels and programmes, with the programme on air now for a live one. */
class PlayableFactory @Inject constructor(
    private val playableLiveDataProvider: PlayableLiveDataProvider,
    private val timeInfo: TimeInfo
) {
    fun createLivePlayable(channel: Channel): LivePlayable =
        LivePlayable(channel, playableLiveDataProvider.getCurrentLiveProgram(channel, timeInfo.now))

    fun createTsPlayable(program: Program, channel: Channel): TsPlayable = TsPlayable(channel, program)

    fun createTsPlayable(channel: Channel, program: Program): TsPlayable = TsPlayable(channel, program)

    /** The entry's (first) event, playable once the user has the entry. */
    fun createVodPlayable(entry: VodEntryFull): VodPlayable =
        VodPlayable(entry.vodEntry, entry.events.first().id, entry.vodEntry.accessible)

    /** The entry's trailer, free to play. */
    fun createVodTrailerPlayable(entry: VodEntryFull): VodPlayable =
        VodPlayable(entry.vodEntry, entry.vodEntry.trailerEvent!!, true)
}
