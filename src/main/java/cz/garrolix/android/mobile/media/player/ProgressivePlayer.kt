/*
 * Wraps another MediaPlayer and moves through progressive streams by URL: play, seek and pause
 * pass the URL through Util.replaceUrlParameter with a "position" in whole seconds, and the inner
 * player is always started at offset 0. mSeekTo keeps the matching offset in milliseconds, so the
 * reported position is that offset plus the inner player's own position. Resume, seek and
 * selectAudioTrack replay the url, flags and playback that play stored.
 */
package cz.garrolix.android.mobile.media.player

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView
import com.google.android.exoplayer2.ui.SubtitleView
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.mobile.media.Util
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import timber.log.Timber
import java.util.Locale

class ProgressivePlayer(private val mPlayer: MediaPlayer): MediaPlayer {
    /**
     * Milliseconds from the stream's start to the point where the current URL begins.
     */
    private var mSeekTo: Int = 0
    private var hasDrm: Boolean = false
    private var url: String = ""
    private var isProgressive: Boolean = false
    private var playback: Playback? = null
    override val broadcastPositionMs: Long?
        get() = null
    override val selectedAudioTrack: Int?
        get() = mPlayer.selectedAudioTrack
    override val selectedSubtitleTrack: Int?
        get() = null
    override val isPlaying: Boolean
        get() = mPlayer.isPlaying
    /**
     * For example, mSeekTo 95500 plus an inner position of 2000 gives 97500; while paused, pause
     * has already added the inner position to mSeekTo.
     */
    override val currentPositionMs: Long
        get() = (mSeekTo + if (mPlayer.isPaused) 0L else mPlayer.currentPositionMs)
    override val duration: Long?
        get() = mPlayer.duration
    override val supportsSeamlessAudioTrackSwitch: Boolean
        get() = false
    override val isSubtitlesEnabled: Boolean
        get() = false
    override val audioTrackLocales: List<Locale>
        get() = emptyList()
    override fun containsMultipleAudioTracks(): Boolean = false
    override val subtitleTrackLocales: List<Locale>
        get() = emptyList()
    override fun containsSubtitleTracks(): Boolean = false
    override val surfaceRenderView: SurfaceRenderView?
        get() = null
    override val isPaused: Boolean
        get() = mPlayer.isPaused

    override fun play(url: String, seekTo: Int, isProgressive: Boolean, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult {
        // Integer division drops the sub-second part: a seekTo of 95500 writes position 95, while
        // mSeekTo keeps 95500.
        with (Util.replaceUrlParameter(url, "position", (seekTo / 1000).toString())) {
            this@ProgressivePlayer.url = this
            mSeekTo = seekTo
            this@ProgressivePlayer.isProgressive = isProgressive
            this@ProgressivePlayer.hasDrm = hasDrm
            // A value that is not a Playback is stored as null, while this first inner call still
            // gets the argument unchanged.
            this@ProgressivePlayer.playback = playback as? Playback
            // Offset 0 because the start point travels in the URL; the inner result is ignored and
            // Success is returned.
            mPlayer.play(this,0,  isProgressive, hasDrm, clearAudioTrackSelection, playback)
        }
        return PlayResult.Success
    }

    override fun resume() {
        Timber.d("Resume in progressivePlayer")
        // Replays the stored URL from the position last written by play, seek or pause.
        mPlayer.play(url, 0, isProgressive, hasDrm, false, playback)
    }

    /**
     * Restarts the inner player at the new position instead of seeking within the current stream.
     */
    override fun seek(positionMs: Int) {
        mSeekTo = positionMs
        url = Util.replaceUrlParameter(url, "position", (positionMs / 1000).toString())

        mPlayer.play(url, 0, isProgressive, hasDrm, false, playback)
    }

    override fun pause() {
        // Adds the time played since the last start to mSeekTo and writes it into the URL for
        // resume; for example, 95500 plus 2000 gives position 97.
        mSeekTo += mPlayer.currentPositionMs.toInt()
        url = Util.replaceUrlParameter(url, "position", (mSeekTo / 1000).toString())

        mPlayer.pause()
    }

    override fun stop() {
        mPlayer.stop()
    }

    override fun release() {
        mPlayer.release()
    }

    override fun selectAudioTrack(index: Int) {
        // Read before the switch, then play restarts from it so the URL and mSeekTo agree.
        val currentPosition = currentPositionMs
        mPlayer.selectAudioTrack(index)
        play(url, currentPosition.toInt(), isProgressive, hasDrm, false, playback)
    }

    override fun selectSubtitleTrack(index: Int) {
        // not supported yet
    }

    override fun selectDefaultAudioTrack(defaultLanguage: String?) {
        // not supported yet
    }

    override fun setVolume(volume: Float) {
        // not supported yet
    }

    override fun setSubtitleView(subtitleView: SubtitleView?) {
        // not supported yet
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
        // not supported yet
    }

    override fun setSurfaceView(surfaceView: ScalableSurfaceView?) {
        // not supported yet
    }

    override fun setSurface(surface: Surface?) {
        // not supported yet
    }

    override fun setPlaybackParams(params: PlaybackParams?) {
        // not supported yet
    }

    override fun toggleAspectRatio(): Int {
        return mPlayer.toggleAspectRatio()
    }

    override fun setVideoInfoChangeListener(
        videoInfoChangeListener: VideoInfoChangeListener,
        bitrateUpdateIntervalMs: Int,
        debugTextView: TextView
    ) {
        // not supported yet
    }

    override fun setVideoListener(videoListener: MediaListener?) {
        mPlayer.setVideoListener(videoListener)
    }

}
