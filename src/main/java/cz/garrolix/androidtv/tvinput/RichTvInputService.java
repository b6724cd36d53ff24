/*
 * Registers the app as a TV input and plays tuned channels. onCreate injects the controller
 * provider, then asks the EPG job for a sync at once and a periodic one for this input's id. Each
 * session takes its own controller from the provider and registers itself as that controller's
 * listener. Player callbacks become video available or unavailable notifications, and releasing
 * the session releases its player.
 */
package cz.garrolix.androidtv.tvinput;

import android.content.ComponentName;
import android.media.tv.TvContract;
import android.media.tv.TvInputManager;
import android.net.Uri;

import com.google.android.media.tv.companionlibrary.BaseTvInputService;
import com.google.android.media.tv.companionlibrary.EpgSyncJobService;
import com.google.android.media.tv.companionlibrary.TvPlayer;

import cz.garrolix.androidtv.playback.media.ExoVideoController;
import cz.garrolix.androidtv.playback.media.MediaListener;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * The app's channels as a Live Channels TV input. Each session plays through its own
 * ExoVideoController; the channel rows and their programmes come from RichTvInputEpgJobService.
 */
public class RichTvInputService extends BaseTvInputService {

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms between periodic syncs.
     */
    private static final long EPG_SYNC_PERIOD_MS = 12 * 60 * 60 * 1000L;

    @Inject
    Provider<ExoVideoController> mExoVideoControllerProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentUtil.getApplicationComponent(this).inject(this);

        // The input id is derived from this service's component, so the immediate and periodic
        // syncs both target this input.
        String inputId = TvContract.buildInputId(new ComponentName(this, RichTvInputService.class));
        ComponentName epgJob = new ComponentName(this, RichTvInputEpgJobService.class);
        EpgSyncJobService.requestImmediateSync(this, inputId, epgJob);
        EpgSyncJobService.setUpPeriodicSync(this, inputId, epgJob, EPG_SYNC_PERIOD_MS);
    }

    @Override
    public Session onCreateSession(String inputId) {
        // A controller is requested per session; the session keeps it and releases it in
        // onRelease.
        return new RichTvInputSession(inputId, mExoVideoControllerProvider.get());
    }

    class RichTvInputSession extends BaseTvInputService.Session implements MediaListener {
        private final ExoVideoController mPlayer;

        RichTvInputSession(String inputId, ExoVideoController player) {
            super(RichTvInputService.this, inputId);
            mPlayer = player;
            mPlayer.setVideoListener(this);
        }

        @Override
        public boolean onPlayChannel(Uri channelUri, String streamUrl) {
            Timber.d("tune %s", channelUri);
            // Playback starts at position 0; returning true tells the base session the tune was
            // accepted.
            mPlayer.play(streamUrl, 0, null);
            return true;
        }

        @Override
        public TvPlayer getTvPlayer() {
            return mPlayer;
        }

        @Override
        public void onRelease() {
            mPlayer.release();
        }

        @Override
        public void onPrepared() {
            // Video is reported available only once the player reports it is prepared.
            notifyVideoAvailable();
        }

        @Override
        public void onError(Exception exception) {
            Timber.w(exception, "TV input playback failed");
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
        }

        /**
         * Completion and buffering progress leave the session's video state unchanged.
         */
        @Override
        public void onCompletion() {
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        /**
         * A missing DRM registration and an expired session carry no exception, so they reach
         * onError with null and are reported as unavailable for an unknown reason.
         */
        @Override
        public void onDrmNotRegistered() {
            onError(null);
        }

        @Override
        public void onDrmError(Exception e) {
            onError(e);
        }

        @Override
        public void onSessionExpired() {
            onError(null);
        }
    }
}
