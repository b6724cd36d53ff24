package cz.garrolix.android.entities.playable

import javax.inject.Inject

/** Turns a playable into another form of the same broadcast. */
class PlayableConverter @Inject constructor(private val playableFactory: PlayableFactory) {

    /** The live stream of the broadcast's channel. */
    fun convertBroadcastPlayableToLivePlayable(playable: BroadcastPlayable): LivePlayable =
        playableFactory.createLivePlayable(playable.channel)
}
