/*
 * Answers which program airs on a channel at a given moment by asking the shared program guide
 * held by ServerDataContainer. Only that cached guide data is consulted, with no repository or
 * network call made here.
 */
package cz.garrolix.android.media

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import javax.inject.Inject
import org.joda.time.DateTime

class PlayableLiveDataProviderImpl @Inject
constructor(val timeInfo: TimeInfo) : PlayableLiveDataProvider {
    // Picks the program from the cached guide that airs at the given liveTime.
    override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program? {
        return ServerDataContainer.programGuide.getCurrentProgramOnChannel(channel, liveTime)
    }
}
