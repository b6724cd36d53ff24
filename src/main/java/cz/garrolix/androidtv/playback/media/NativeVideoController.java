/*
 * Plays a stream URL on the platform media player, draws onto a ScalableSurfaceView and forwards
 * events to one MediaListener. Seeking, resuming and audio track changes all go back through play.
 * Play frees the old player and opens the URL again with a position query parameter, so a new
 * player counts from zero and mSeekTo holds the offset. A watchdog runnable on a static Handler
 * reports "Stream not streaming" unless preparation, rendering or the end of buffering cancels it
 * in time. setSurfaceView must be called before play, and the player field is static, so every
 * instance shares it.
 */
package cz.garrolix.androidtv.playback.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Implements the platform player's callback interfaces and the app's MediaPlayer interface, and
 * initMp registers this object as each of those callbacks.
 */
public class NativeVideoController implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        cz.garrolix.androidtv.playback.media.MediaPlayer {

    /**
     * Created when the class loads, so that must happen on a thread with a Looper. A Handler built
     * without one throws.
     */
    private static Handler mNotSreamingHandler = new Handler();
    /**
     * Static: play or release on any instance replaces or frees the one player all instances use.
     */
    protected static MediaPlayer mMediaPlayer;
    private ScalableSurfaceView mSurfaceView;
    private boolean mPlaying = false;
    private MediaListener mListener;
    protected String mPlayedUrl;
    protected Channel mChannel;
    private int mAspectWidth = 16;
    private int mAspectHeight = 9;
    /**
     * Index into the channel's language list. 0 leaves the default track in place.
     */
    private int mSelectedAudioTrack;
    /**
     * Milliseconds from which the current player's stream was requested. getCurrentPosition adds
     * the player's own position to it.
     */
    private int mSeekTo = 0;

    /**
     * Needs mSurfaceView already set. The display is attached only if the surface already exists;
     * otherwise the player gets none.
     */
    private void initMp() {
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(this);
        mp.setOnErrorListener(this);
        mp.setOnBufferingUpdateListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnVideoSizeChangedListener(this);
        mp.setOnInfoListener(this);

        if(mSurfaceView.getHolder().getSurface().isValid()) {
            mp.setDisplay(mSurfaceView.getHolder());
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setScreenOnWhilePlaying(true);
        mMediaPlayer = mp;
    }

    protected static String replacePosition(String url, int positionTime) {
        return (url.contains("position") ? url.split("position")[0] : (url + (url.contains("?") ? "&" : "?"))) + "position=" + positionTime / 1000;
    }

    /**
     * Resets only a player that is not playing. The flag is cleared either way.
     */
    public void reset() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
        }
        mPlaying = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPrepared();
        }

        Timber.d("Play URL ok");
        int videoWidth = 0;
        int videoHeight = 0;
        String videoCodec = null;
        Object minfo = null;

        try {
            Method getMetadata = MediaPlayer.class.getMethod("getMetadata", boolean.class, boolean.class);
            if (getMetadata != null) {
                minfo = getMetadata.invoke(mMediaPlayer, false, false);
            }
        } catch (SecurityException e) {
            Timber.e(e, "security exception");
        } catch (NoSuchMethodException e) {
            Timber.e(e, "no such method exception");
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            Timber.e(e, "error");
        }

        if (minfo != null) {
            // Metadata keys read as width (29), height (28) and codec (27)
            try {
                Method has = minfo.getClass().getMethod("has", int.class);
                Method getInt = minfo.getClass().getMethod("getInt", int.class);
                Method getString = minfo.getClass().getMethod("getString", int.class);

                videoWidth = ((Boolean) has.invoke(minfo, new Object[]{Integer.valueOf(29)})) ? ((Integer) getInt.invoke(minfo, new Object[]{Integer.valueOf(29)})).intValue() : 0;
                videoHeight = ((Boolean) has.invoke(minfo, new Object[]{Integer.valueOf(28)})).booleanValue() ? ((Integer) getInt.invoke(minfo, new Object[]{Integer.valueOf(28)})).intValue() : 0;
                videoCodec = ((Boolean) has.invoke(minfo, new Object[]{Integer.valueOf(27)})).booleanValue() ? (String) getString.invoke(minfo, new Object[]{Integer.valueOf(27)}) : null;
            } catch (Exception e) {
                Timber.e(e, "get video proportions error");
            }
        }

        Timber.d("Metadata width: " + videoWidth + " height: " + videoHeight + " codec: " + videoCodec);

        // A stored track is applied before start. 0 is skipped, so the default track plays.
        if (mSelectedAudioTrack > 0) {
            Timber.d("selecting audio track " + mSelectedAudioTrack);
            selectAudioTrackInternal(mSelectedAudioTrack);
        }
        mp.start();
        mPlaying = true;
        // Preparation succeeded, so the watchdog posted by play is cancelled.
        mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
    }

    private String trackToString(MediaPlayer.TrackInfo[] tracks) {
        StringBuilder sb = new StringBuilder();
        for (MediaPlayer.TrackInfo track : tracks) {
            sb.append(track.getTrackType()).append(" - ").append(track.getLanguage()).append(", ");
        }
        return sb.toString();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Timber.d("onCompletion");
        if (mListener!= null) {
            mListener.onCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Timber.d("Stream buffering Buffer = " + percent + " %");
        if (mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Cancels the watchdog so this failure is not reported a second time as "Stream not
        // streaming". Returning true tells the platform the error is handled, so the completion
        // callback does not also fire.
        Timber.d("onError " + what + ";" + extra );
        mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
        if (mListener != null) {
            mListener.onError(new NativeVideoControllerStreamException("MediaPlayer " + what + ":" + extra));
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Timber.d("MediaPlayer Info = What -> " + what + " Extra -> " + extra);
        // Buffering start reports 0% and re-arms the watchdog for 15 seconds. Buffering end
        // reports 100% and cancels it, as does the first rendered video frame.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (mListener != null) {
                    mListener.onBufferingUpdate(100);
                }
                mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mListener != null) {
                    mListener.onBufferingUpdate(0);
                }
                mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
                mNotSreamingHandler.postDelayed(streamNotStreamingRunnable,15000);
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Timber.d("MediaPlayer Size width -> " + width + " height -> " + height );
        Timber.d("Surface Size width -> " + mSurfaceView.getWidth() + " height -> " + mSurfaceView.getHeight());
    }

    @Override
    public void setVideoListener(MediaListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setSurfaceView(ScalableSurfaceView mSurfaceView) {
        this.mSurfaceView = mSurfaceView;
    }

    @Override
    public void play(String url, int seekTo, Channel channel) {
        Timber.d("play" + " URL" + ": " + url + " seekTo " + seekTo + " channelId: " + channel);
        // Any previous player is freed first, so every call opens the stream anew on a fresh
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (url != null) {
            mSeekTo = seekTo;
            String newURL;
            // "%3A" is turned into ":" before the position is set. Example: seekTo 90000 gives
            // position=90.
            newURL = replacePosition(url.replaceAll("%3A", ":"), seekTo);

            mSurfaceView.setVisibility(View.VISIBLE);
            // The chosen audio track survives replays of the same channel but drops to 0 for a
            // different one. A null channel keeps it.
            if (channel != null && !channel.equals(mChannel)) {
                mSelectedAudioTrack = 0;
            }
            mPlayedUrl = newURL;
            mChannel = channel;
            initMp();
            mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
            // If nothing cancels it within 6 seconds, the listener gets a "Stream not streaming"
            // error.
            mNotSreamingHandler.postDelayed(streamNotStreamingRunnable,6000);
            try {
                Timber.d("Media player NULL: " + (mMediaPlayer == null));
                mMediaPlayer.setDataSource(newURL);
                mMediaPlayer.prepareAsync();
                // Set before preparation finishes, so the flag already reads true while loading.
                mPlaying = true;
            } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                // A failure to open is reported at once, so the watchdog is no longer needed.
                mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
                mPlaying = false;
                Timber.e(e, "Cannot play stream");
                if (null != mListener) {
                    if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                        mListener.onSessionExpired();
                    } else {
                        mListener.onError(new NativeVideoControllerStreamException("Cannot play stream"));
                    }
                }
            }
        } else {
            // Reached with the old player already freed, so nothing is left playing.
            mPlaying = false;
            Timber.e("playback URL is null");
            if (mListener != null) {
                mListener.onError(new NativeVideoControllerStreamException("playback URL is null"));
            }
        }
    }

    @Override
    public void pause() {
        Timber.d("pause");
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mSeekTo = (int) getCurrentPosition();
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.pause();
        }
        mPlaying = false;
    }

    @Override
    public void resume() {
        Timber.d("resume");
        play(mPlayedUrl, mSeekTo, mChannel);
        mPlaying = true;
    }

    @Override
    public void stop() {
        if(mMediaPlayer != null && isPlaying()) {
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.pause();
        }
        mPlaying = false;
    }

    @Override
    public void seek(int position) {
        Timber.d("seekTo");
        mSeekTo = position;
        play(mPlayedUrl.split("position")[0] + "position=" + position / 1000, position, mChannel);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public boolean isWideScreen() {
        return mAspectWidth == 16 && mAspectHeight == 9;
    }

    @Override
    public void changeAspectRatio(int w, int h) {
        mAspectWidth = w;
        mAspectHeight = h;
        mSurfaceView.remeasure(true, mAspectWidth, mAspectHeight);
    }

    @Override
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying() && isPlaying()) {
                return mSeekTo + mMediaPlayer.getCurrentPosition();
            }
            return mSeekTo;
        } else {
            return 0;
        }
    }

    @Override
    public void release() {
        Timber.d("release");
        mNotSreamingHandler.removeCallbacks(streamNotStreamingRunnable);
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Watchdog: fires only if no success or error path removed it first. It reports a stream error
     * to the listener.
     */
    private final Runnable streamNotStreamingRunnable = () -> {
        if(mListener != null){
            Timber.d("streamNotStreamingRunnable Listener OK");
            mListener.onError(new NativeVideoControllerStreamException("Stream not streaming"));
        } else {
            Timber.e("streamNotStreamingRunnable Listener NULL");
        }
    };

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public boolean containsMultipleTracks(int mediaType) {
        return mChannel != null && mChannel.getLanguages().size() > 1;
    }

    @Override
    public List<Locale> getTracks(int type) {
        if (mChannel != null) {
            return mChannel.getLanguages();
        }
        return null;
    }

    @Override
    public void selectTrack(int mediaType, int index) {
        mSelectedAudioTrack = index;
        pause();
        resume();
    }

    /**
     * The player track is one past the list index. Example: index 1 selects player track 2.
     */
    private void selectAudioTrackInternal(int audioTrackIndex) {
        if (mMediaPlayer != null) {
            Timber.d("selectAudioTrack " + audioTrackIndex);
            mMediaPlayer.selectTrack(audioTrackIndex + 1);
        }
    }

    @Override
    public int getSelectedTrack(int mediaType) {
        return mMediaPlayer != null ? mSelectedAudioTrack : -1;
    }

    @Override
    public void setSubtitleView(SubtitleView subtitleView) {

    }

    @Override
    public void selectDefaultAudioTrack(String audioTrack) {

    }

    public String getPlayedUrl() {
        return mPlayedUrl;
    }

    public void setPlayedUrl(String mPlayedUrl) {
        this.mPlayedUrl = mPlayedUrl;
    }
}
