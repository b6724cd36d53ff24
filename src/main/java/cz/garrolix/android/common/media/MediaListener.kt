package cz.garrolix.android.common.media

/** Listens to a [MediaPlayer]'s playback (the players hand it on; no present code calls it). */
interface MediaListener
