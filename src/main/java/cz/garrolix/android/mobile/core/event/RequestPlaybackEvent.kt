package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.Playable

/** Asks the player to play [playable], started as [playContext]. */
class RequestPlaybackEvent(val playable: Playable, val playContext: PlayContext)
