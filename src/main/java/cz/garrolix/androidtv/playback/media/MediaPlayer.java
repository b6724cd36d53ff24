/*
 * Declares the contract for a video player. It plays a URL for a Channel from a start position,
 * handles pause, resume, seek and stop, reports events to a MediaListener, and exposes track lists
 * per media type as locales.
 */
package cz.garrolix.androidtv.playback.media;

import com.google.android.exoplayer2.ui.SubtitleView;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

import java.util.List;
import java.util.Locale;

public interface MediaPlayer {
    void setSurfaceView(ScalableSurfaceView surfaceView);

    void setVideoListener(MediaListener listener);

    /**
     * In the shown implementation, position is in milliseconds and ends up as a seconds query
     * parameter on the URL.
     */
    void play(String playbackUrl, int position, Channel channel);

    void seek(int position);

    void resume();

    void pause();

    boolean isPlaying();

    boolean isWideScreen();

    void changeAspectRatio(int width, int height);

    long getCurrentPosition();

    void stop();

    void release();

    boolean isInitialized();

    boolean containsMultipleTracks(int mediaType);

    List<Locale> getTracks(int type);

    void selectTrack(int mediaType, int index);

    int getSelectedTrack(int mediaType);

    void setSubtitleView(SubtitleView subtitleView);

    void selectDefaultAudioTrack(String audioTrack);
}
