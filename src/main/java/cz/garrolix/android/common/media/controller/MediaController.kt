package cz.garrolix.android.common.media.controller

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.mobile.core.util.MainRxBus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val DELAY_ON_RETRY_CONNECTION_ACQUIRED = 1000L
/**
 * Same time unit as the other delays in this file is assumed, none is named.
 */
private const val LIVE_TO_TIMESHIFT_TRANSITION_SHIFT = 72000L
private const val DEFAULT_RETRY_DELAY = 1000L
private const val MAX_RETRY_ATTEMPTS = 3
private const val BITRATE_UPDATE_INTERVAL_MS = 1000

/** What the player is doing. */
enum class PlayerState { IDLE, BUFFERING, PLAYING, PAUSED, ENDED, ERROR }

/**
 * The app's one player (media3): plays a [Playback] in the surface that the main screen gives it,
 * and tells the app when the playback changes. The screens and the background audio service
 * control playback through it. A playback that fails is tried again [MAX_RETRY_ATTEMPTS] times,
 * [DEFAULT_RETRY_DELAY] apart, before its error shows; a failed one is tried again
 * [DELAY_ON_RETRY_CONNECTION_ACQUIRED] after the network comes back.
 */
@Singleton
class MediaController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mainRxBus: MainRxBus
) {
    private val handler = Handler(Looper.getMainLooper())
    private var retryAttempts = 0
    private val retry = Runnable { player.prepare() }
    private val retryOnConnection = Runnable {
        if (lastError != null && playback != null) {
            lastError = null
            retryAttempts = 0
            player.prepare()
        }
    }

    val player: ExoPlayer by lazy {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    handler.postDelayed(retryOnConnection, DELAY_ON_RETRY_CONNECTION_ACQUIRED)
                }
            })
        ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) retryAttempts = 0
                    mainRxBus.updateAudioService.post()
                }
                override fun onIsPlayingChanged(isPlaying: Boolean) = mainRxBus.updateAudioService.post()
                override fun onPlayerError(error: PlaybackException) {
                    if (retryAttempts < MAX_RETRY_ATTEMPTS) {
                        retryAttempts++
                        handler.postDelayed(retry, DEFAULT_RETRY_DELAY)
                    } else {
                        lastError = error
                        mainRxBus.playbackErrorEvent.post(error)
                    }
                    mainRxBus.updateAudioService.post()
                }
            })
        }
    }

    var playback: Playback? = null
        private set

    /** The playback that an ad interrupted (none: the app plays no ads). */
    val capturedPlaybackBeforeAd: Playback? get() = null

    var lastError: PlaybackException? = null
        private set

    val state: PlayerState
        get() = when {
            playback == null -> PlayerState.IDLE
            lastError != null -> PlayerState.ERROR
            player.playbackState == Player.STATE_ENDED -> PlayerState.ENDED
            player.playbackState == Player.STATE_BUFFERING -> PlayerState.BUFFERING
            player.playWhenReady -> PlayerState.PLAYING
            else -> PlayerState.PAUSED
        }

    /** The position in the current playback, for a playback with an end. */
    val currentMediaPosition: Long? get() = playback?.durationMs?.let { player.currentPosition }

    fun play(newPlayback: Playback) {
        playback = newPlayback
        lastError = null
        retryAttempts = 0
        handler.removeCallbacks(retry)
        player.setMediaItem(MediaItem.fromUri(newPlayback.url))
        player.prepare()
        player.playWhenReady = true
        mainRxBus.playbackChangedEvent.post(newPlayback)
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun resume() {
        player.playWhenReady = true
    }

    fun pauseResume() = if (player.playWhenReady) pause() else resume()

    fun seekToInCurrentPlayback(positionMs: Long) {
        if (playback?.playable?.canBeSeeked == true) player.seekTo(positionMs)
    }

    /** Stops and frees the player; a later playback builds it again. */
    fun releasePlayer() {
        handler.removeCallbacks(retry)
        player.stop()
        player.clearMediaItems()
        playback = null
        mainRxBus.updateAudioService.post()
    }
}
