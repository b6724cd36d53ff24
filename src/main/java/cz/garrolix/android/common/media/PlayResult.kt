package cz.garrolix.android.common.media

/** What [MediaPlayer.play] did with the request. */
sealed class PlayResult {
    /** The player took the stream and plays it. */
    object Success : PlayResult()
}
