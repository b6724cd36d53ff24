package cz.garrolix.android.entities.playable

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime

/** The programme on [channel] at [liveTime], where the EPG knows it. */
interface PlayableLiveDataProvider {
    fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program?
}
