/*
 * Checked exception with a message, passed to MediaListener.onError on playback failures.
 */
package cz.garrolix.androidtv.playback.media;

public class NativeVideoControllerStreamException extends Exception{

    public NativeVideoControllerStreamException() {
        super();
    }


    public NativeVideoControllerStreamException(String message) {
        super(message);
    }
}
