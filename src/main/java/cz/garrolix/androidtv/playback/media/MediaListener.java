/*
 * Callbacks a player backend uses to report errors, readiness, completion, buffering, DRM and
 * session problems.
 */
package cz.garrolix.androidtv.playback.media;

public interface MediaListener {

    void onError(Exception exception);

    void onPrepared();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onDrmNotRegistered();

    void onDrmError(Exception e);

    void onSessionExpired();

}
