package cz.garrolix.android.common.media

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView
import com.google.android.exoplayer2.ui.SubtitleView
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import java.util.Locale

/**
 * A player of streams: plays a URL from a position, with its audio and subtitle tracks, into a
 * surface, and tells a [MediaListener] how the playback goes.
 */
interface MediaPlayer {
    /** The position within the broadcast (null where the stream has none). */
    val broadcastPositionMs: Long?
    val selectedAudioTrack: Int?
    val selectedSubtitleTrack: Int?
    val isPlaying: Boolean
    val currentPositionMs: Long
    val duration: Long?
    val supportsSeamlessAudioTrackSwitch: Boolean
    val isSubtitlesEnabled: Boolean
    val audioTrackLocales: List<Locale>
    val subtitleTrackLocales: List<Locale>
    val surfaceRenderView: SurfaceRenderView?
    val isPaused: Boolean

    fun containsMultipleAudioTracks(): Boolean

    fun containsSubtitleTracks(): Boolean

    /** Plays [url] from [seekTo] ms; [playback] is what it plays, handed on to the listeners. */
    fun play(url: String, seekTo: Int, isProgressive: Boolean, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult

    fun resume()

    fun seek(positionMs: Int)

    fun pause()

    fun stop()

    fun release()

    fun selectAudioTrack(index: Int)

    fun selectSubtitleTrack(index: Int)

    fun selectDefaultAudioTrack(defaultLanguage: String?)

    fun setVolume(volume: Float)

    fun setSubtitleView(subtitleView: SubtitleView?)

    fun setSubtitlesEnabled(isEnabled: Boolean)

    fun setSurfaceView(surfaceView: ScalableSurfaceView?)

    fun setSurface(surface: Surface?)

    fun setPlaybackParams(params: PlaybackParams?)

    /** Switches to the next way of fitting the video into its view; returns the one now in use. */
    fun toggleAspectRatio(): Int

    fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener, bitrateUpdateIntervalMs: Int, debugTextView: TextView)

    fun setVideoListener(videoListener: MediaListener?)
}
