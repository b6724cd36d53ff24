/*
 * Listener callbacks for a stalled state and for an audio track selected by index with a ts value.
 */
package cz.garrolix.android.common.media.exoplayer;

public interface ExoPlayerStvListener {
    void onStalledState();

    void onAudioTrackSelected(int index, long ts);
}
