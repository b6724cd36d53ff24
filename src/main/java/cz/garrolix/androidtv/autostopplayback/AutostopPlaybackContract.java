/*
 * Pairs a playback callback (restart, user key press) with a view that shows warning and stopped
 * dialogs, each given that callback.
 */
package cz.garrolix.androidtv.autostopplayback;

public interface AutostopPlaybackContract {
    interface Playback {
        void restartPlayback();

        void onUserButtonPressed();
    }

    interface View {
        void showWarningDialog(AutostopPlaybackContract.Playback playbackListener);

        void showPlaybackStoppedDialog(AutostopPlaybackContract.Playback playbackListener);
    }
}
