// A stand-in for the TV companion library's TvPlayer (not served by any registry): the player
// interface a TV input service drives, with the members the app's player implements.
package com.google.android.media.tv.companionlibrary;

import android.media.PlaybackParams;
import android.view.Surface;

public interface TvPlayer {

    /** Told about the player's state by the implementation. */
    abstract class Callback {
    }

    void play();

    void pause();

    long getCurrentPosition();

    long getDuration();

    void setSurface(Surface surface);

    void setVolume(float volume);

    void setPlaybackParams(PlaybackParams params);

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);
}
