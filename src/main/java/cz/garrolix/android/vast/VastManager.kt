package cz.garrolix.android.vast

import com.google.android.exoplayer2.Player
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plays VAST ads around the content of the ExoPlayer it watches. Ads come from an ad service, which
 * is not rebuilt here: there is never an ad, so the content plays on its own.
 */
@Singleton
class VastManager @Inject constructor() {

    /** The player whose content the ads would go around. */
    var player: Player? = null
}
