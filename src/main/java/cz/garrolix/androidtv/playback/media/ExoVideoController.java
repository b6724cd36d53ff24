/*
 * Runs one SimpleExoPlayer for the TV playback layer. play() turns a URI into a media source, then
 * builds the player on first use with the shared track selector and load control, or stops and
 * reuses it. It then prepares the source and either starts at once or seeks to the start position.
 * Player events come back through onPlayerStateChanged, onPlayerError and onCues and go to the
 * MediaListener and SubtitleView set beforehand. Track listing and selection read the selector's
 * mapped track info and rewrite its parameters. With the debug video-info preference on, a
 * repeating task and a size listener push data to a VideoInfoChangeListener through one shared
 * LastVideoInfoContainer.
 */
package cz.garrolix.androidtv.playback.media;

import android.content.Context;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.media.tv.companionlibrary.TvPlayer;

import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.videoinfo.ChunkInfo;
import cz.garrolix.android.videoinfo.LastVideoInfoContainer;
import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.playback.media.exo.MediaSourceFactory;
import cz.garrolix.androidtv.util.PreferenceUtil;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import timber.log.Timber;

@SuppressWarnings("unused")
public class ExoVideoController implements MediaPlayer, Player.EventListener, TvPlayer, TextOutput {
    private static final String DRM_SCHEME_STRING_UUID = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";
    /**
     * seek() reposts itself at this interval until getCurrentManifest() returns non-null or the
     * player is gone.
     */
    private static final int SEEK_RETRY_DELAY_MS = 500;

    private Context mContext;
    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;
    private MediaListener mMediaListener;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * controller; seek retries run there.
     */
    private Handler mHandler = new Handler();
    private Channel mChannel;
    private SubtitleView mSubtitleView;

    /**
     * Handler on which the debug media-source listener receives load events.
     */
    private Handler exoPlayerHandler;
    private Provider<DefaultTrackSelector> trackSelectorProvider;
    private MediaSourceFactory mediaSourceFactory;
    private PreferenceUtil2 preferenceUtil2;
    private LoadControl loadControl;

    /**
     * Holds the most recently posted seek retry so release() can remove it.
     */
    private Runnable mSeekRetryRunnable;
    private SimpleExoPlayer mPlayer;
    /**
     * Copy-on-write, so callbacks can be added or removed without locking while the list is read
     * elsewhere.
     */
    private final List<TvPlayer.Callback> mTvPlayerCallbacks;

    private DebugTextViewHelper debugTextViewHelper;
    private TextView debugTextView = null;
    private VideoInfoChangeListener videoInfoChangeListener;
    /**
     * Both the first delay and the repeat period of the info task, in ms. Only
     * setVideoInfoChangeListener sets it, and it requires a positive value.
     */
    private int bitrateUpdateInterval;
    private final ScheduledTask infoTask;
    private final DebugMediaSourceListener debugMediaSourceListener;
    /**
     * Collects dimensions, bitrate and buffered seconds from separate callbacks, so each update
     * carries the latest value of all three; play() clears it for each new stream.
     */
    private final LastVideoInfoContainer lastVideoInfoContainer;
    /**
     * The selector handed to the player when it is built; setDefaultTracks replaces it only while
     * no player exists.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Kept so the previous size listener can be removed before a new one is added on each player
     * init.
     */
    private VideoListener debugVideoListener;

    /**
     * Gates onPrepared in onPlayerStateChanged: pause() and stop() clear it, so a later
     * STATE_READY stays silent until play, resume or a seek sets it again.
     */
    private boolean isPrepared;

    @Inject
    ExoVideoController(Context context,
            ScheduledTask infoTask,
            DebugMediaSourceListener debugMediaSourceListener,
            @Named("exoPlayerHandler") Handler exoPlayerHandler,
            PreferenceUtil2 preferenceUtil2,
            LoadControl loadControl,
            Provider<DefaultTrackSelector> trackSelectorProvider,
            MediaSourceFactory mediaSourceFactory
    ) {
        // Keeps the application context, which outlives whatever context was passed in, for
        // building the player later.
        mContext = context.getApplicationContext();
        this.exoPlayerHandler = exoPlayerHandler;
        this.preferenceUtil2 = preferenceUtil2;
        this.loadControl = loadControl;
        this.trackSelectorProvider = trackSelectorProvider;
        this.mediaSourceFactory = mediaSourceFactory;
        // Must follow the assignment of trackSelectorProvider: mPlayer is still null here, so this
        // takes the first selector from the provider.
        setDefaultTracks(PreferenceUtil.getAudioLanguage(context));
        mTvPlayerCallbacks = new CopyOnWriteArrayList<>();

        this.infoTask = infoTask;
        this.debugMediaSourceListener = debugMediaSourceListener;
        this.lastVideoInfoContainer = new LastVideoInfoContainer();
    }

    /**
     * Takes a new selector from the provider while no player is built, and builds its parameters
     * from scratch, dropping earlier overrides and disabled renderers. A player already built keeps the selector it was
     * created with. "default" leaves the audio language unset; a null argument throws.
     */
    private void setDefaultTracks(String audioPrefferedLanguage) {
        if (mPlayer == null) trackSelector = trackSelectorProvider.get();
        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder();
        if (!audioPrefferedLanguage.equals("default")) {
            parametersBuilder.setPreferredAudioLanguage(audioPrefferedLanguage);
        }
        trackSelector.setParameters(parametersBuilder.build());
    }

    @Override
    public void setVideoListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    @Override
    public void setSurfaceView(ScalableSurfaceView scalableSurfaceView) {
        mSurfaceHolder = scalableSurfaceView.getHolder();
    }

    public void setSubtitleView(SubtitleView subview) {
        mSubtitleView = subview;
    }

    @Override
    public void play(String uri, int startPositionMs, Channel channel) {
        Timber.d("play() " + startPositionMs);
        // Fails with a named exception before the chunk cache is cleared or the player is touched.
        if (uri == null) throw new NullPointerException("url");

        Timber.d("isPlaying : " + uri);

        // Otherwise chunk info from the previous stream would be looked up by the new stream's
        // positions.
        debugMediaSourceListener.clearChunkInfoCache();
        // initPlayer compares channel with mChannel, so mChannel is updated only after this call.
        initPlayer(uri, startPositionMs, channel, false);

        mChannel = channel;
        isPrepared = true;
        lastVideoInfoContainer.clear();
        // Does nothing unless debug info is on and a listener has been set.
        startVideoInfoRepeatingTask();
    }

    @Override
    public void pause() {
        isPrepared = false;
        if (mPlayer != null) mPlayer.setPlayWhenReady(false);
        // The info task stops with playback and is restarted by resume() or play().
        infoTask.cancel();
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            isPrepared = true;
        }
        // Runs even with no player; each run checks isPlaying(), which is false then, so it
        // reports nothing.
        startVideoInfoRepeatingTask();
    }

    @Override
    public void stop() {
        isPrepared = false;
        if (mPlayer != null) mPlayer.stop();
        infoTask.cancel();
    }

    // called to seek to exact time (not live channel default)
    @Override
    public void seek(int timeMs) {
        Timber.d("seekTo");
        // Negative times and calls without a player are ignored.
        if (mPlayer != null && timeMs >= 0) {
            Object manifest = mPlayer.getCurrentManifest();
            if (manifest == null) {
                // manifest not available yet, retry later
                mSeekRetryRunnable = () -> seek(timeMs);
                mHandler.postDelayed(mSeekRetryRunnable, SEEK_RETRY_DELAY_MS);
                return;
            }
            if (manifest instanceof HlsManifest) {
                HlsManifest manifestHLS = (HlsManifest) manifest;
                // Microseconds to milliseconds: an end time of 3 600 000 000 µs gives 3 600 000
                // ms, so a request for 3 700 000 ms goes to the window's default position instead.
                long end_time = manifestHLS.mediaPlaylist.getEndTimeUs() / 1000;
                if (end_time >= timeMs) {
                    mPlayer.seekTo(timeMs);
                } else {
                    mPlayer.seekToDefaultPosition();
                }
            } else {
                mPlayer.seekTo(timeMs);
            }
            // Any completed seek resumes playback and sets isPrepared, so the next STATE_READY
            // reports onPrepared.
            mPlayer.setPlayWhenReady(true);
            isPrepared = true;
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) return mPlayer.getPlayWhenReady();
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            isPrepared = false;
            // The pending seek retry is removed only when a player existed to release.
            if (mSeekRetryRunnable != null) {
                mHandler.removeCallbacks(mSeekRetryRunnable);
            }
        }

        // Runs whether or not a player existed, so the helper is dropped after each release.
        stopDebugTextViewHelper();
    }

    @Override
    public boolean isInitialized() {
        return mPlayer != null;
    }

    @Override
    public boolean containsMultipleTracks(int type) {
        // Counts the filtered list from getTracks, not the raw track groups.
        return getTracks(type).size() > 1;
    }

    @Override
    public List<Locale> getTracks(int type) {
        // Only groups whose first format is FORMAT_HANDLED are listed. Text groups with a null
        // language are also skipped, so list positions can differ from group indices; selectTrack
        // maps them back.
        if (mPlayer == null) return Collections.emptyList();

        List<Locale> list = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

        if (mappedTrackInfo != null) {
            int rendererIndex = getRendererIndex(type);
            // Returns the empty list when the player has no renderer of this type.
            if (rendererIndex < 0) return list;
            TrackGroupArray groupArrays = mappedTrackInfo.getTrackGroups(rendererIndex);
            for (int i = 0; i < groupArrays.length; i++) {
                int supportStatus = mappedTrackInfo.getTrackSupport(rendererIndex, i, 0);
                if (supportStatus == RendererCapabilities.FORMAT_HANDLED) {
                    Format audioFormat = groupArrays.get(i).getFormat(0);
                    if (type == C.TRACK_TYPE_TEXT && audioFormat.language == null) continue;
                    // An audio group without a language still appears, as Locale(""), so it keeps
                    // its place in the list.
                    String language = TextUtils.isEmpty(audioFormat.language) ? "" : audioFormat.language;
                    list.add(new Locale(language));
                }
            }
        }
        return list;
    }

    @Override
    public void selectTrack(int type, int index) {
        if (mPlayer == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        int rendererIndex = getRendererIndex(type);
        if (rendererIndex < 0) return;

        // A negative index disables the renderer of this type instead of choosing a track.
        if (index > -1) {
            TrackGroupArray groupArrays = mappedTrackInfo.getTrackGroups(rendererIndex);
            // For other types, such as video, the index is used directly as the track group index.
            if (type == C.TRACK_TYPE_TEXT || type == C.TRACK_TYPE_AUDIO) {
                // map the index of the filtered list (see getTracks) to the track group index
                int audioCount = 0;
                for (int i = 0; i < groupArrays.length; i++) {
                    int supportStatus = mappedTrackInfo.getTrackSupport(rendererIndex, i, 0);
                    if (supportStatus == RendererCapabilities.FORMAT_HANDLED && (type != C.TRACK_TYPE_TEXT || groupArrays.get(i).getFormat(0).language != null)) {
                        // unsupported groups, and text tracks without a language, are skipped
                        if (audioCount == index) {
                            index = i;
                            break;
                        } else {
                            audioCount++;
                        }
                    }
                }
            }
            // Picks track 0 of the chosen group, the same track whose format getTracks read.
            DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(index, 0);

            // Setting the override and re-enabling the renderer together undoes an earlier disable
            // from a negative index or a channel change.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setSelectionOverride(rendererIndex, groupArrays, selectionOverride)
                    .setRendererDisabled(rendererIndex, false)
                    .build());

        } else {
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, true)
                    .build());
        }

    }

    @Override
    public int getSelectedTrack(int type) {
        if (mPlayer != null) {
            List<Locale> tracks = getTracks(type);
            for (int i = 0; i < tracks.size(); i++) {
                Locale loc = tracks.get(i);
                // Each listed language is compared, ignoring case, with the current audio format's
                // language whatever type is asked for. The first match wins, and -1 means no
                // player, no audio format or no match.
                if (!TextUtils.isEmpty(loc.getLanguage()) && mPlayer.getAudioFormat() != null && !TextUtils.isEmpty(mPlayer.getAudioFormat().language) && loc.getLanguage().equalsIgnoreCase(mPlayer.getAudioFormat().language)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void selectDefaultAudioTrack(String language) {
        // Once a player exists this resets the parameters of the current selector, dropping any
        // overrides and disabled renderers.
        setDefaultTracks(language);
    }

    private void initPlayer(String uri, int startPositionMs, Channel channel, boolean isDrmContent) {
        Timber.d("initPlayer()");

        // delete old tracks if channel changed
        if (channel == null || !channel.equals(mChannel)) {
            Timber.d("changing channel");

            // mChannel still holds the previous channel here, because play() updates it only after
            // initPlayer(). A null channel always counts as a change. Overrides are cleared and,
            // once a player exists, subtitles switched off, so the new channel starts without them.
            int textRendererIndex = getRendererIndex(C.TRACK_TYPE_TEXT);
            DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters()
                    .clearSelectionOverrides();
            if (textRendererIndex >= 0) parametersBuilder.setRendererDisabled(textRendererIndex, true);
            trackSelector.setParameters(parametersBuilder);
        }

        if (isDrmContent) {
            Timber.d("Source with DRM");
            return;
        }

        final Uri parsedUri = Uri.parse(uri);
        // Util.inferContentType guesses the type from the URI path; for example, a path ending in
        // .m3u8 gives C.TYPE_HLS.
        int type = Util.inferContentType(parsedUri);

        MediaSource mediaSource = mediaSourceFactory.createMediaSource(parsedUri, type);

        // Load events are attached only for DASH and HLS, and feed the chunk bitrate lookup in the
        // info task.
        if (displayDebugVideoInfo() && isDashOrHls(type)) {
            mediaSource.addEventListener(exoPlayerHandler, debugMediaSourceListener);
        }

        finishPlayerInit(startPositionMs, null, type, mediaSource);
    }

    private boolean displayDebugVideoInfo() {
        return preferenceUtil2.getDebugDisplayVideoInfo();
    }

    private void finishPlayerInit(int startPosition, DrmSessionManager drmSessionManager, int type, MediaSource mediaSource) {
        if (mPlayer == null) {
            // Built once and reused afterwards; the selector and load control are fixed here, so
            // later setDefaultTracks calls only change the selector's parameters.
            mPlayer = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON))
                    .setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        } else {
            // stop(true) also resets the reused player's position and state before the new source
            // is prepared.
            mPlayer.stop(true);
        }
        // Kept paused through preparation, so nothing plays before the start-or-seek choice below.
        mPlayer.setPlayWhenReady(false);

        // The arguments are resetPosition false and resetState true.
        mPlayer.prepare(mediaSource, false, true);

        if (type == C.TYPE_OTHER) {
            // other types (MKV, ...) start playing right away
            mPlayer.setPlayWhenReady(true);
            isPrepared = true;
        } else {
            // DASH, HLS and SS seek to the start position first
            seek(startPosition);
        }

        if (displayDebugVideoInfo()) {
            // Without this removal each init on a reused player would add another size listener.
            if (debugVideoListener != null) mPlayer.removeVideoListener(debugVideoListener);
            debugVideoListener = new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    // The player may already have been released when this callback arrives.
                    if (mPlayer == null) {
                        return;
                    }
                    if (mPlayer.getVideoFormat() == null) {
                        return;
                    }

                    // Read once into a local, so a concurrent change of the field cannot give a
                    // null between the check and the call.
                    VideoInfoChangeListener listener = videoInfoChangeListener;
                    if (listener != null) {
                        lastVideoInfoContainer.setDimensions(width, height);
                        listener.onVideoInfoChange(lastVideoInfoContainer.getVideoInfo());
                    }
                }
            };
            mPlayer.addVideoListener(debugVideoListener);
            // The helper is created once per player; stopDebugTextViewHelper drops it on release,
            // so the next player gets a new one.
            startDebugTextViewHelper();
        }
        // A surface holder from setSurfaceView takes precedence over a raw surface from
        // setSurface.
        if (mSurfaceHolder != null) {
            mPlayer.setVideoSurfaceHolder(mSurfaceHolder);
        } else if (mSurface != null) {
            mPlayer.setVideoSurface(mSurface);
        }

        mPlayer.addTextOutput(this);
        mPlayer.addListener(this);
    }

    private void startDebugTextViewHelper() {
        if (!displayDebugVideoInfo()) {
            return;
        }
        if (debugTextView != null) {
            if (debugTextViewHelper == null) {
                debugTextViewHelper = new DebugTextViewHelper(mPlayer, debugTextView);
            }
            debugTextViewHelper.start();
        }
    }

    private void stopDebugTextViewHelper() {
        if (!displayDebugVideoInfo()) {
            return;
        }
        if (debugTextViewHelper != null) {
            debugTextViewHelper.stop();
            debugTextViewHelper = null;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_ENDED is reported whatever isPrepared holds; only READY is gated by it.
        if (mMediaListener != null && playbackState == Player.STATE_ENDED) {
            Timber.d("ExoPlayer STATE_ENDED");
            mMediaListener.onCompletion();
        } else if(mMediaListener != null && playbackState == Player.STATE_READY && isPrepared) {
            mMediaListener.onPrepared();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mMediaListener != null) {
            Throwable cause = error.getCause();
            // see if it is error 401 - not authorized
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException responseException = (HttpDataSource.InvalidResponseCodeException) cause;
                if (responseException.responseCode == 401) {
                    mMediaListener.onSessionExpired();
                    return;
                }
            }
            mMediaListener.onError(error);
        }
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        // Returns -1 without a player; with one, ExoPlayer returns C.TIME_UNSET while the duration
        // is unknown.
        return -1;
    }

    // TvPlayer methods
    @Override
    public void play() {
        // Unlike resume(), this does not set isPrepared, so onPrepared stays off until a seek or a
        // new play sets it.
        if (mPlayer != null) mPlayer.setPlayWhenReady(true);
        startVideoInfoRepeatingTask();
    }

    @SuppressWarnings({"NullableProblems", "NullabilityAnnotations"})
    public void seekTo(long timeshiftCurrentPositionMs) {
    }

    public void changeAspectRatio(int videoFormat, int aspectRatio) {
        //NOP
    }

    @Override
    public void setSurface(Surface surface) {
        Timber.d("setting surface");
        // Stored so a player built later can use it when no surface holder has been set.
        mSurface = surface;
        if (mPlayer != null) {
            mPlayer.setVideoSurface(mSurface);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume);
        }
    }

    @SuppressWarnings({"NullableProblems", "NullabilityAnnotations"})
    @Override
    public void setPlaybackParams(PlaybackParams params) {
    }

    @Override
    public boolean isWideScreen() {
        return false;
    }

    @Override
    public void registerCallback(Callback callback) {
        mTvPlayerCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mTvPlayerCallbacks.remove(callback);
    }

    @Override
    public void onCues(List<Cue> cues) {
        // Without a subtitle view, cues are dropped.
        if(mSubtitleView != null) mSubtitleView.onCues(cues);
    }

    public void setVideoInfoChangeListener(VideoInfoChangeListener listener, int bitrateUpdateIntervalMs, TextView tv) {
        // With debug info off nothing is stored, so the info task and size listener never get a
        // listener.
        if(!displayDebugVideoInfo()){
            return;
        }
        Timber.d("setVideoInfoChangeListener");
        Preconditions.checkArgument(bitrateUpdateIntervalMs > 0, "bitrateUpdateIntervalMs must be > 0");
        this.bitrateUpdateInterval = bitrateUpdateIntervalMs;
        this.videoInfoChangeListener = Preconditions.checkNotNull(listener);
        this.debugTextView = Preconditions.checkNotNull(tv);
    }

    private void startVideoInfoRepeatingTask() {
        if(!displayDebugVideoInfo() || videoInfoChangeListener == null)
            return;

        // Example: an interval of 1000 ms gives the first update after 1 s and one every second
        // after that.
        infoTask.runDelayedRepeating(bitrateUpdateInterval, bitrateUpdateInterval, () -> {
            if (isPlaying() && videoInfoChangeListener != null) {
                // The position is measured from the period start, matched against chunk info
                // collected by the media-source listener.
                long posMs = getCurrentWindowPosition();
                ChunkInfo info = debugMediaSourceListener.getChunkInfo(posMs);

                // Without chunk info for this position, the last known bitrate is kept.
                if (info != null) {
                    lastVideoInfoContainer.setBitrate(info.getBitrate());
                }
                // Integer division truncates: buffered 12 500 ms at position 4 200 ms gives 8 300
                // ms, reported as 8 seconds.
                int bufferedSeconds = (int) ((mPlayer.getBufferedPosition() - mPlayer.getCurrentPosition()) / 1000);
                lastVideoInfoContainer.setBufferRemainingSeconds(bufferedSeconds);
                videoInfoChangeListener.onVideoInfoChange(lastVideoInfoContainer.getVideoInfo());
            }
        });
    }

    private long getCurrentWindowPosition() {
        long posMs =  mPlayer.getCurrentPosition(); //current playback position
        Timeline timeline = mPlayer.getCurrentTimeline();
        // An empty timeline has no period, so the raw window position is returned.
        if (!timeline.isEmpty()) {
            Timeline.Period period = new Timeline.Period();
            timeline.getPeriod(mPlayer.getCurrentPeriodIndex(), period);
            long windowPosMs = period.getPositionInWindowMs();
            // Subtracting the period's offset in the window turns a window position into a period
            // position; for example, 30 000 ms with an offset of -120 000 ms gives 150 000 ms.
            posMs -= windowPosMs;
        }
        return posMs;
    }

    private boolean isDashOrHls(int type) {
        return type == C.TYPE_DASH || type == C.TYPE_HLS;
    }

    private int getRendererIndex(int type) {
        // Returns -1 without a player or when no renderer has this type; otherwise returns the
        // first matching renderer.
        if (mPlayer == null) return -1;
        for (int i = 0; i < mPlayer.getRendererCount(); i++) {
            if (mPlayer.getRendererType(i) == type) return i;
        }
        return -1;
    }
}
