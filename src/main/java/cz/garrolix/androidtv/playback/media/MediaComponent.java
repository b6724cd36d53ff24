/*
 * Runs one playback at a time on one of two player backends, picking the backend for each stream
 * and driving it from UI commands and bus events. play resets the retry budget and calls tryPlay,
 * which records the current playback, picks the backend in setCorrectPlayer and registers this
 * object as its listener, so onPrepared, onError and onCompletion come back here. A single state
 * field is shared by every command and callback, and it gates what pause, resume, stop and the
 * timed runnables may do. Stream or HTTP failures schedule up to two retries with doubling delays
 * on a shared Handler, which also runs the two-stage autostop timer.
 */
package cz.garrolix.androidtv.playback.media;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidtv.autostopplayback.AutostopPlaybackContract;
import cz.garrolix.androidtv.model.VodVideoTitle;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.model.playable.TsPlayable;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.PreferenceUtil;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import timber.log.Timber;

@Singleton
public class MediaComponent implements MediaListener, AutostopPlaybackContract.Playback {

    /**
     * Retry delay in ms. It doubles after each scheduled retry and is reset to this value in play
     * and onPrepared.
     */
    private static final int DEFAULT_RETRY_DELAY = 1000;
    /**
     * Counts consecutive failures including the first. At counts 1 and 2 a retry is scheduled,
     * after 1000 ms and then 2000 ms. At count 3 the UI is told the stream cannot be played and no
     * retry follows.
     */
    private static final int MAX_RETRY_ATTEMPTS = 3;

    // Player states
    public static int STATE_IDLE = 0;
    /**
     * tryPlay sets PREPARED when a request is handed to a backend, and only onPrepared or resume
     * set PLAYING. PREPARING marks a playback that has been posted to the bus but has not started
     * yet.
     */
    public static int STATE_INITIALIZING_NEW_PLAYBACK = 1;
    public static int STATE_PLAYING = 2;
    public static int STATE_PREPARING = 3;
    public static int STATE_PREPARED = 4;
    public static int STATE_PAUSED = 5;
    public static int STATE_STOPPED = 6;
    public static int STATE_PLAYBACK_COMPLETED = 7;
    public static int STATE_ERROR = 8;

    //constants
    public static final int BITRATE_UPDATE_INTERVAL_MS = 1000;
    // errors
    public static final String ERROR_NATIVE_PLAYER_CANNOT_CONNECT = "MediaPlayer 1:-1004";

    /**
     * One Handler, bound to the looper of the thread that loads the class, on which every retry
     * and autostop runnable is posted and cancelled.
     */
    private static Handler mHandler = new Handler();

    /**
     * onPlaybackChanged fires on every start or retry, and showCannotPlayStream fires once the
     * retry budget is used up. For VOD, the trailer flag picks which of the two completion
     * callbacks is called.
     */
    public interface PlayerUiFragmentPresenterListener {
        void showCannotPlayStream();
        void onPlaybackChanged(Playback playback);
        void onVodCompletion(VodVideoTitle vodVideoTitle);
        void onVodTrailerCompletion(VodVideoTitle vodVideoTitle);
    }

    /**
     * Notified from onPrepared once the backend reports it is ready.
     */
    public interface PlayerViewListener {
        void onPlaybackPrepared();
    }

    /**
     * Receives DRM registration failures forwarded by onDrmNotRegistered.
     */
    public interface PresenterListener {
        void onDrmNotRegistered();
        void playNextProgram(int livePlaybackOffset);
    }

    /**
     * Holds the bus subscriptions made in subscribe. clear stops events from reaching this
     * component and leaves the container usable, so subscribe can be called again.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private final Provider<ExoVideoController> exoVideoControllerProvider;

    // signals, if player is playing / playback started fine etc.
    private int mCurrentState = STATE_IDLE;

    // vars related to set playback handling
    private Playback mCurrentPlayback;

    /**
     * Starting at 1000 ms, the first retry waits 1000 ms and the second 2000 ms. The 4000 ms
     * reached after the second retry is never used, because the third error stops retrying.
     */
    private int mRetryDelay = DEFAULT_RETRY_DELAY;
    //number of consecutive errors - reset on play
    private int mErrorCounter = 0;

    private PlayerUiFragmentPresenterListener mPlayerUiFragmentPresenterListener;
    private PlayerViewListener mPlayerViewListener;
    private PresenterListener mPresenterListener;
    private AutostopPlaybackContract.View mAutostopViewListener;

    private PlaybackRxBus playbackRxBus;

    //multiple players to be used
    private ExoVideoController mExoPlayer;
    private MediaPlayer mNativePlayer;

    /**
     * Whichever backend setCorrectPlayer chose last. It is null until the first tryPlay, which is
     * why the seek, release and track methods check it.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * A playback to start again later. pause builds it as a timeshift of the current live program,
     * or the autostop termination copies the current playback with its position. resume and
     * restartPlayback post it to the bus.
     */
    private Playback mScheduledPlayback;
    /**
     * Idle time after a play start or user button press before the warning dialog appears; null
     * disables autostop.
     */
    private Duration autostopInterval = null;

    /**
     * Runs 15 s after the warning unless a button press cancels it first. It pauses, then stores a
     * copy of the current playback at the current position so restartPlayback continues from
     * there. Finally it asks the bus to release the player and shows the stopped dialog.
     */
    private Runnable mAutostopPlaybackTerminationRunnable = () -> {
        pause();
        mScheduledPlayback = new Playback(mCurrentPlayback);
        mScheduledPlayback.setStartPosition(getCurrentPosition());
        playbackRxBus.postReleasePlayer();
        mAutostopViewListener.showPlaybackStoppedDialog(this);
    };

    /**
     * Acts only while PLAYING, so an idle or paused player is never interrupted. It starts the 15
     * s countdown to termination and shows the warning.
     */
    private Runnable mAutostopDialogRunnable = () -> {
        if (isPlaying()) {
            mHandler.postDelayed(mAutostopPlaybackTerminationRunnable, 15 * 1000);
            mAutostopViewListener.showWarningDialog(this);
        }
    };

    /**
     * Retries only if the state is still ERROR, so a success or a new play in the meantime cancels
     * it. It calls tryPlay rather than play, so the error count and delay carry over.
     */
    private Runnable mErrorRunnable = () -> {
        if (mCurrentState == STATE_ERROR && mCurrentPlayback != null) {
            tryPlay(mCurrentPlayback);
        }
    };

    @Inject
    public MediaComponent(PreferenceUtil2 util, PlaybackRxBus playbackRxBus, Provider<ExoVideoController> exoVideoControllerProvider) {
        this.playbackRxBus = playbackRxBus;
        this.exoVideoControllerProvider = exoVideoControllerProvider;

        initPlayers();

        // A non-null stored duration starts the autostop timer at once, before any playback
        // exists.
        setAutostopInterval(util.getAutostopPlaybackDuration());
    }

    /**
     * public method for UI to reinit player
     */
    public void reinitPlayer(Context context) {
        // Only the ExoPlayer backend receives the preferred audio language.
        mExoPlayer.selectDefaultAudioTrack(PreferenceUtil.getAudioLanguage(context));
    }

    /**
     * Initialize all available players - native player and exoplayer
     */
    private void initPlayers() {
        // Any failure is rethrown as IllegalStateException without its cause, so building the
        // component fails.
        try {
            mExoPlayer = exoVideoControllerProvider.get();
            mNativePlayer = new NativeVideoController();
        } catch (Exception exc) {
            throw new IllegalStateException("Player initialization was not successful.");
        }
    }

    public void subscribe() {
        subscribeToPlaybackEvents();
    }

    public void unsubscribe() {
        mDisposables.clear();
    }

    /**
     * Each stream's subscription is added to mDisposables when it subscribes. Seek events carry an
     * Integer position unwrapped with get.
     */
    private void subscribeToPlaybackEvents() {
        playbackRxBus.getPauseEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(voidOptional -> pause());

        playbackRxBus.getResumeEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(voidOptional -> resume());

        playbackRxBus.getSeekToEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(integerOptional -> seekTo((Integer) integerOptional.get()));

        playbackRxBus.getReleasePlayerEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(voidOptional -> releasePlayer());
    }

    /**
     * Every button press restarts the countdown and cancels a pending termination, so a press
     * during the warning keeps playback running.
     */
    @Override public void onUserButtonPressed() {
        scheduleAutostopPlayback();
    }

    /**
     * Posts the playback saved at termination; the state stays PREPARING until that play request
     * arrives.
     */
    @Override public void restartPlayback() {
        mCurrentState = STATE_PREPARING;
        playbackRxBus.postPlay(mScheduledPlayback);
    }

    private void scheduleAutostopPlayback() {
        if (autostopInterval == null) {
            return;
        }
        // Cancelling both stages first leaves at most one pending dialog timer.
        unscheduleAutostopPlayback();
        mHandler.postDelayed(mAutostopDialogRunnable, autostopInterval.getMillis());
    }

    private void unscheduleAutostopPlayback() {
        mHandler.removeCallbacks(mAutostopDialogRunnable);
        mHandler.removeCallbacks(mAutostopPlaybackTerminationRunnable);
    }

    public void setAutostopInterval(Duration duration) {
        if (duration != null) {
            autostopInterval = duration;
            scheduleAutostopPlayback();
        } else {
            autostopInterval = null;
            unscheduleAutostopPlayback();
        }
    }

    /**
     * Both backends draw on the same surface, so switching backend in setCorrectPlayer needs no
     * new view.
     */
    public void setSurfaceView(ScalableSurfaceView surfaceView) {
        mExoPlayer.setSurfaceView(surfaceView);
        mNativePlayer.setSurfaceView(surfaceView);
    }

    /**
     * Subtitles are routed only to the ExoPlayer backend.
     */
    public void setSubtitleView(SubtitleView subtitleView) {
        mExoPlayer.setSubtitleView(subtitleView);
    }

    public void setPresenterListener(PresenterListener listener) {
        mPresenterListener = listener;
    }

    public void setPlayerUiFragmentPresenterListener(PlayerUiFragmentPresenterListener listener) {
        mPlayerUiFragmentPresenterListener = listener;
    }

    public PlayerUiFragmentPresenterListener getPlayerUiFragmentPresenterListener(){
        return mPlayerUiFragmentPresenterListener;
    }

    public PlayerViewListener getPlayerViewListener() {
        return mPlayerViewListener;
    }

    public void setPlayerViewListener(PlayerViewListener listener) {
        mPlayerViewListener = listener;
    }

    public void setAutostopViewListener(AutostopPlaybackContract.View listener) {
        mAutostopViewListener = listener;
    }

    /**
     * Listener handling
     */

    @Override
    public void onError(Exception exception) {
        exception.printStackTrace();
        // Only native stream exceptions, or exceptions caused by an HTTP data source failure,
        // count toward retries. Any other exception is printed and otherwise ignored.
        if (exception instanceof NativeVideoControllerStreamException || (exception.getCause() != null && exception.getCause() instanceof HttpDataSource.HttpDataSourceException)) {
            mErrorCounter++;

            if (mErrorCounter >= MAX_RETRY_ATTEMPTS) {
                if (mPlayerUiFragmentPresenterListener != null) {
                    mPlayerUiFragmentPresenterListener.showCannotPlayStream();
                }
            }
            mCurrentState = STATE_ERROR;
            // For timeshift and recordings, the failing position is saved so the retry resumes
            // there. Other types restart from their stored start position.
            if (mCurrentPlayback != null && (mCurrentPlayback.getType() == Playback.Type.TS || mCurrentPlayback.getType() == Playback.Type.PVR)) {
                mCurrentPlayback.setStartPosition(getCurrentPosition());
                //in case of cannot-connect error set urlsuffix to clear proxy cache
                if (exception instanceof NativeVideoControllerStreamException && TextUtils.equals(exception.getMessage(), ERROR_NATIVE_PLAYER_CANNOT_CONNECT)) {
                    Timber.d("setting cache clear suffix");
                    // The suffix is the error count, 1 on the first failure and 2 on the second,
                    // so each retry URL differs.
                    mCurrentPlayback.setUrlSuffix(String.valueOf(mErrorCounter));
                }
            }
            // Dropping any pending retry first keeps at most one scheduled, even when errors
            // arrive in quick succession.
            mHandler.removeCallbacks(mErrorRunnable);
            if (mErrorCounter < MAX_RETRY_ATTEMPTS) {
                Timber.d("attempting retry in = " + mRetryDelay + " ms");
                mHandler.postDelayed(mErrorRunnable, mRetryDelay);
                mRetryDelay *= 2;
            }
        }
    }

    @Override
    public void onPrepared() {
        Timber.d("Player prepared!");
        // Success resets the count and the delay, so a later failure gets a full budget of
        // retries.
        mCurrentState = STATE_PLAYING;
        mErrorCounter = 0;
        mRetryDelay = DEFAULT_RETRY_DELAY;

        if (mPlayerViewListener != null) {
            mPlayerViewListener.onPlaybackPrepared();
        }
    }

    @Override
    public void onCompletion() {
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        if (mCurrentPlayback == null) {
            mCurrentState = STATE_ERROR;
            return;
        }
        // A live stream that ends is started again through play, which also resets the retry
        // budget.
        if (mCurrentPlayback.isLive()) {
            mCurrentState = STATE_ERROR;
            play(mCurrentPlayback);
        } else if (mCurrentPlayback.getType() == Playback.Type.PVR) {
            playbackRxBus.postPlayAdjacentItemBtnClicked(true);
        } else if (mCurrentPlayback.getType() == Playback.Type.TS) {
            if (mCurrentPlayback.getChannel() != null) {
                // The offset is the channel's before-event and after-event margins scaled by 1000,
                // the same scaling used where they are added to millisecond positions. For
                // example, margins of 300 and 600 give 900000.
                playbackRxBus.postPlayNextProgram((mCurrentPlayback.getChannel().getTimeshiftBeforeEvent() + mCurrentPlayback.getChannel().getTimeshiftAfterEvent()) * 1000);
            } else {
                playbackRxBus.postPlayNextProgram(null);
            }
        } else if (mCurrentPlayback.getType() == Playback.Type.VOD && mPlayerUiFragmentPresenterListener != null) {
            if (mCurrentPlayback.getVodTitle().isTrailer()) {
                mPlayerUiFragmentPresenterListener.onVodTrailerCompletion(mCurrentPlayback.getVodTitle());
            } else {
                mPlayerUiFragmentPresenterListener.onVodCompletion(mCurrentPlayback.getVodTitle());
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onDrmNotRegistered() {
        Timber.d("onDrmNotRegistered");
        // Expects setPresenterListener to have been called before a DRM failure is reported.
        mPresenterListener.onDrmNotRegistered();
    }

    @Override
    public void onDrmError(Exception e) {

    }

    @Override
    public void onSessionExpired() {

    }

    /**
     * Commands exposed to the UI
     */

    public void play(Playback playback) {
        Timber.d("play");
        // A null playback is ignored and the state is left unchanged. Resetting the count and
        // delay here separates a user start from the retries, which call tryPlay directly.
        if (playback == null) return;
        mErrorCounter = 0;
        mRetryDelay = DEFAULT_RETRY_DELAY;
        tryPlay(playback);
    }

    private void tryPlay(Playback playback) {
        mCurrentPlayback = playback;

        // Leaving ERROR before starting makes any pending retry runnable do nothing.
        mCurrentState = STATE_PREPARED;

        int startPos = playback.getStartPosition();

        // Must run before play, because it may release the other backend and reassign
        // mMediaPlayer.
        setCorrectPlayer(playback);

        // play the final url
        mMediaPlayer.play(playback.getPlaybackUrl(), startPos, playback.getChannel());

        Timber.d("starting play from : " + new DateTime(startPos).toString("HH:mm:ss"));

        if (mPlayerUiFragmentPresenterListener != null) {
            mPlayerUiFragmentPresenterListener.onPlaybackChanged(playback);
        }
        // Each start restarts the autostop countdown.
        scheduleAutostopPlayback();
    }

    /**
     * Only PROGRESSIVE goes to the native backend. Live channels use their own stream type unless
     * the URL starts with udp, which forces OTHER and so ExoPlayer; live URLs must therefore be
     * non-null. Timeshift, recordings and VOD are classed by URL: m3u8 gives HLS, mpd gives DASH,
     * and anything else, including a null URL, stays PROGRESSIVE.
     */
    private void setCorrectPlayer(Playback playback) {
        //default value
        StreamType type = StreamType.PROGRESSIVE;
        Playback.Type playbackType = playback.getType();

        if (playbackType == Playback.Type.LIVE) {
            Channel channel = playback.getChannel();
            String url = playback.getPlaybackUrl();
            //in case of udp multicast, change route for exoplayer
            if (url.startsWith("udp")) {
                type = StreamType.OTHER;
            } else {
                type = channel.getStreamType();
            }
        } else if (playbackType == Playback.Type.TS || playbackType == Playback.Type.PVR || playbackType == Playback.Type.VOD) {
            String url = playback.getPlaybackUrl();
            if (url != null && url.contains("m3u8")) {
                type = StreamType.HLS;
            } else if (url != null && url.contains("mpd")) {
                type = StreamType.DASH;
            }

        }
        // Detaches the previous backend so it no longer reports to this component.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoListener(null);
        }

        // if we are progressive, dont use exoplayer, use the native android player
        if (type == StreamType.PROGRESSIVE) {
            //release exoplayer
            mExoPlayer.release();
            mMediaPlayer = mNativePlayer;
        } else {
            //release native player
            mNativePlayer.release();
            mMediaPlayer = mExoPlayer;
        }
        mMediaPlayer.setVideoListener(this);
    }

    public void pause() {
        Timber.d("pause");
        // Acts only while PLAYING. A live playback with a known program is not paused in place but
        // turned into a timeshift of that program at the current position plus the before-event
        // margin; for example, 120000 with a margin of 300 gives 420000. The state is still
        // PLAYING when stop is called, which stop needs in order to set STOPPED.
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            if (mCurrentPlayback != null && mCurrentPlayback.getPlayable() instanceof LivePlayable && ((LivePlayable) mCurrentPlayback.getPlayable()).getProgram() != null) {
                LivePlayable livePlayable = (LivePlayable) mCurrentPlayback.getPlayable();
                mScheduledPlayback = new Playback(new TsPlayable(livePlayable.getChannel(), livePlayable.getProgram()));
                int currentPosition = getCurrentPosition();
                currentPosition += livePlayable.getChannel().getTimeshiftBeforeEvent() * 1000;
                mScheduledPlayback.setStartPosition(currentPosition);
                stop();
            } else {
                mCurrentState = STATE_PAUSED;
            }
        }
    }

    public void resume() {
        // From PAUSED the backend resumes in place; without a current playback the state stays
        // PAUSED. From STOPPED the saved playback is posted instead, which is how a paused live
        // program continues as timeshift.
        if (mCurrentState == STATE_PAUSED) {
            if (mCurrentPlayback != null) {
                mMediaPlayer.resume();
                mCurrentState = STATE_PLAYING;
            }
        } else if (mCurrentState == STATE_STOPPED) {
            mCurrentState = STATE_PREPARING;
            playbackRxBus.postPlay(mScheduledPlayback);
        }
    }

    public void stop() {
        Timber.d("stop");
        // Only a playing or paused player is stopped; any other state is left as it is.
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED) {
            mMediaPlayer.stop();
            mCurrentState = STATE_STOPPED;
        }
    }

    public void setStateInitializingNewPlayback() {
        Timber.d("setStatePreparingNewPlayback");
        // Any later tryPlay replaces this state with PREPARED.
        mCurrentState = STATE_INITIALIZING_NEW_PLAYBACK;
    }

    public boolean isInitializingNewPlayback() {
        return mCurrentState == STATE_INITIALIZING_NEW_PLAYBACK;
    }

    public int getPlayerState() {
        return mCurrentState;
    }

    public void releasePlayer() {
        Timber.d("releasing player");
        // Releases only the active backend, but the state goes to IDLE even when there is none.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mCurrentState = STATE_IDLE;
    }

    public void seekTo(int position) { // in miliseconds
        // For a live playback with a known program, a seek starts a new timeshift playback via the
        // bus, offset by the before-event margin; for example, 60000 with a margin of 300 starts
        // at 360000. Otherwise the active backend seeks directly.
        if (mCurrentPlayback != null && mCurrentPlayback.getPlayable() instanceof LivePlayable && ((LivePlayable) mCurrentPlayback.getPlayable()).getProgram() != null) {
            mCurrentState = STATE_PREPARING;
            // create new playback with shifted position relative to program start
            LivePlayable livePlayable = (LivePlayable) mCurrentPlayback.getPlayable();
            Playback playback = new Playback(new TsPlayable(livePlayable.getChannel(), livePlayable.getProgram()));
            playback.setStartPosition(position + livePlayable.getChannel().getTimeshiftBeforeEvent() * 1000);
            playbackRxBus.postPlay(playback);
        } else if (mMediaPlayer != null) {
            mMediaPlayer.seek(position);
        }
    }

    public int getCurrentPosition() {

        // This branch only logs the saved position and returns nothing.
        if (mCurrentState == STATE_IDLE || mCurrentState == STATE_STOPPED) {
            if (mScheduledPlayback != null) {
                Timber.d("position idle ts : " + mScheduledPlayback.getStartPosition());
            }
        }

        // While the backend plays, live positions are mapped through the playback's
        // getCurrentPosition and other positions come straight from the backend. When not playing,
        // live falls back to the stored secondary position. The backend's long value is narrowed
        // to int.
        if (mCurrentPlayback != null && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (mCurrentPlayback.getType() == Playback.Type.LIVE) {
                int position = (int) mMediaPlayer.getCurrentPosition();
                return mCurrentPlayback.getCurrentPosition(position);
            } else {
                return (int) mMediaPlayer.getCurrentPosition();
            }
        } else if (mCurrentPlayback != null) {
            if (mCurrentPlayback.getType() == Playback.Type.LIVE) {
                return mCurrentPlayback.getSecondaryPosition();
            } else {
                return (int) mMediaPlayer.getCurrentPosition();
            }
        } else {
            // No current playback gives 0.
            return 0;
        }
    }

    public int getSecondaryPosition() {
        if (mCurrentPlayback != null) {
            return mCurrentPlayback.getSecondaryPosition();
        }
        // No current playback gives 0.
        return 0;
    }

    public boolean containsMultipleAudioTracks() {
        // Track queries use the ExoPlayer track-type constants. Before any backend is chosen they
        // return false, an empty list or index 0.
        return mMediaPlayer != null && mMediaPlayer.containsMultipleTracks(C.TRACK_TYPE_AUDIO);
    }

    public List<Locale> getAudioTrackLocales() {
        return mMediaPlayer != null ? mMediaPlayer.getTracks(C.TRACK_TYPE_AUDIO) : Collections.emptyList();
    }

    public void selectAudioTrack(int i) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(C.TRACK_TYPE_AUDIO, i);
        }
    }

    public int getSelectedAudioTrack() {
        return mMediaPlayer != null ? mMediaPlayer.getSelectedTrack(C.TRACK_TYPE_AUDIO) : 0;
    }

    public boolean containsMultipleSubtitleTracks() {
        return mMediaPlayer != null && mMediaPlayer.containsMultipleTracks(C.TRACK_TYPE_TEXT);
    }

    public List<Locale> getSubtitleTrackLocales() {
        return mMediaPlayer != null ? mMediaPlayer.getTracks(C.TRACK_TYPE_TEXT) : Collections.emptyList();
    }

    public void selectSubtitleTrack(int i) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(C.TRACK_TYPE_TEXT, i);
        }
    }

    public int getSelectedSubtitleTrack() {
        return mMediaPlayer != null ? mMediaPlayer.getSelectedTrack(C.TRACK_TYPE_TEXT) : 0;
    }

    /**
     * Getters
     */

    public Channel getCurrentChannel() {
        if (mCurrentPlayback != null) {
            return mCurrentPlayback.getChannel();
        }
        // No current playback gives null.
        return null;
    }

    public Playback getCurrentPlayback() {
        return mCurrentPlayback;
    }

    public boolean isPlaying() {
        // True only after onPrepared or resume, not while a request is merely PREPARED; the
        // autostop warning relies on this.
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPausedOrStopped() {
        return mCurrentState == STATE_PAUSED || mCurrentState == STATE_STOPPED;
    }

    public void setVideoInfoChangeListener(VideoInfoChangeListener videoInfoChangeListener,
                                           TextView infoTv) {
        videoInfoChangeListener = Preconditions.checkNotNull(videoInfoChangeListener);
        infoTv = Preconditions.checkNotNull(infoTv);
        // Only the ExoPlayer backend reports video info, refreshed every
        // BITRATE_UPDATE_INTERVAL_MS milliseconds.
        if (mExoPlayer != null) {
            Timber.d("set VideoInfoChangeListener");
            mExoPlayer.setVideoInfoChangeListener(videoInfoChangeListener, BITRATE_UPDATE_INTERVAL_MS, infoTv);
        }
    }
}
