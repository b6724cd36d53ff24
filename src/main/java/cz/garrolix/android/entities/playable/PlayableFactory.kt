package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import javax.inject.Inject

/** Makes the playables of channels and programmes, with the programme on air now for a live one. */
class PlayableFactory @Inject constructor(
    private val playableLiveDataProvider: PlayableLiveDataProvider,
    private val timeInfo: TimeInfo
) {
    fun createLivePlayable(channel: Channel): LivePlayable =
        LivePlayable(channel, playableLiveDataProvider.getCurrentLiveProgram(channel, timeInfo.now))

    fun createTsPlayable(program: Program, channel: Channel): TsPlayable = TsPlayable(channel, program)
}
