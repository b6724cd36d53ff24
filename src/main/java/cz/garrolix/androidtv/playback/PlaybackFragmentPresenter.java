/*
 * Turns playback requests into player calls and keeps the player in step with commands arriving on
 * the playback bus. Timeshift, recording and VOD requests are first resolved through a repository,
 * while live requests go to the media component at once. Next/previous program, adjacent channel
 * and channel-number commands build a new Playback and route it through the same private play
 * method. Bus subscriptions live in mDisposables from onSubscribe until onUnsubscribe. Each new
 * request first calls clearDisposables, then registers its own lookup through addDisposable.
 */
package cz.garrolix.androidtv.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.model.Optional;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.model.playable.TsPlayable;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import timber.log.Timber;

/**
 * Presenter for the playback fragment and listener of the media component. All player work is
 * delegated to mMediaComponent, and this class only decides what to play and when.
 */
public class PlaybackFragmentPresenter extends BasePresenterImpl<PlaybackFragmentContract.UpdatableView> implements PlaybackFragmentContract.Presenter, MediaComponent.PresenterListener {

    @Inject
    MediaComponent mMediaComponent;

    @Inject
    TimeShiftRepository mTimeShiftRepository;

    @Inject
    PlaylistRepository mPlaylistRepository;

    @Inject
    EpgRepository mEpgRepository;

    @Inject
    VodRepository mVodRepository;

    @Inject
    PlaybackRxBus mPlaybackBus;

    @Inject
    TimeInfo timeInfo;

    @Inject Picasso picasso;

    private Context mContext;

    /**
     * Holds only the bus subscriptions made in subscribeToPlaybackEvents. It is emptied in
     * onUnsubscribe, separately from the per-request subscriptions that go through addDisposable.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public PlaybackFragmentPresenter(Context context, PlaybackFragmentContract.UpdatableView view) {
        super(view);
        // Injection has to come first, because the next lines dereference mMediaComponent and
        // mPlaylistRepository, which are null until then.
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
        mMediaComponent.setPresenterListener(this);

        addRepository(mPlaylistRepository);
    }

    @Override
    protected void onSubscribe() {
        // Bus handlers are wired before the media component subscribes, so commands that arrive
        // once the player is active are already handled.
        subscribeToPlaybackEvents();
        mMediaComponent.subscribe();
    }

    @Override
    protected void onUnsubscribe() {
        // Asks, over the bus, for the player to be released. clear() rather than dispose() keeps
        // the composite usable, so a later onSubscribe can add new bus subscriptions to it.
        mPlaybackBus.postReleasePlayer();
        mDisposables.clear();
        mMediaComponent.unsubscribe();
    }

    /**
     * Public entry point; it never posts a channel-changed event itself.
     */
    public void play(Playback playback) {
        play(playback, false);
    }

    /**
     * Dispatches on the playback type: TS and PVR look up a TimeShift, VOD fetches its stream, and
     * everything else plays live immediately.
     */
    private void play(final Playback playback, final boolean notifyChannelChanged) {
        Timber.d("play");

        // If the same playback is already running, nothing is cancelled or restarted.
        if (returnToPlayback(playback)) {
            return;
        }

        // Pending lookups from earlier requests are dropped first, so a slow old response cannot
        // start a stale playback after this one.
        clearDisposables();
        mMediaComponent.setStateInitializingNewPlayback();

        // Timeshift is keyed by the program's event id. An empty result (onComplete) starts
        // nothing.
        if (playback.getType() == Playback.Type.TS) {
            final String eventId = playback.getProgram().getEventId();
            playback.getProgram().getChannelId();

            Timber.d("going to play TS");

            mTimeShiftRepository.getTimeShift(eventId)
                    .compose(RxUtil.applyMaybeSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableMaybeObserver<TimeShift>() {

                        @Override
                        public void onSuccess(TimeShift response) {
                            // The availability check happens there, and it may fall back to live
                            // on the same channel.
                            startPlaybackIfEventAvailable(playback, response);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });

        } else if (playback.getType() == Playback.Type.PVR) {
            // Recordings follow the same path as TS, but the lookup is keyed by record id.
            String recordId = playback.getRecord().getRecordId();

            mTimeShiftRepository.getRecordTimeShift(recordId)
                    .compose(RxUtil.applyMaybeSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableMaybeObserver<TimeShift>() {

                        @Override
                        public void onSuccess(TimeShift response) {
                            startPlaybackIfEventAvailable(playback, response);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });

        } else if (playback.getType() == Playback.Type.VOD) {
            // VOD has no channel, so the video view is chosen before the stream arrives.
            showCorrectView(null);

            mVodRepository.getVodEventStream(playback.getVodTitle().getVodEvent())
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableSingleObserver<VodEventStream>() {

                        @Override
                        public void onSuccess(VodEventStream response) {
                            // The stream must be attached before play, because the media component
                            // receives only the Playback.
                            playback.setVodEventStream(response);
                            mMediaComponent.play(playback);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });

        } else {
            Timber.d("going to play live");
            showCorrectView(playback.getChannel());
            mMediaComponent.play(playback);
            // Every caller in this class passes false here, and the channel-switch paths post the
            // event themselves after play returns.
            if (notifyChannelChanged) {
                mPlaybackBus.postChannelChanged();
            }
        }
    }

    /**
     * A null channel and TV channels get the video view. Any other channel type gets the radio
     * view, built from the white logo and a blurred colour logo.
     */
    private void showCorrectView(Channel channel) {
        if (channel == null) {
            getUpdatableView().showVideoView();
        } else if (channel.getType() == Channel.ChannelType.TV) {
            getUpdatableView().showVideoView();
        } else {
            // Picasso's get() loads synchronously, so both loads run inside an Observable
            // subscribed on RxUtil's schedulers. toList gathers the two bitmaps in emission order:
            // index 0 is the white logo and index 1 is the blurred logo.
            Observable.create(e -> {
                try {
                    // The disposal check covers only the start of work. Once loading has begun,
                    // both loads finish before the next check.
                    if (!e.isDisposed()) {
                        Bitmap logo = picasso.load(channel.getWhiteLogoUrl()).get();
                        e.onNext(logo);
                        Bitmap blurLogo = picasso.load(channel.getLogoUrl()).transform(new BlurTransformation(mContext)).get();
                        e.onNext(blurLogo);
                        e.onComplete();
                    }
                } catch (Exception e2) {
                    if (!e.isDisposed()) {
                        e.onError(e2);
                    }
                }
            }).toList()
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableSingleObserver<List<Object>>() {

                        @Override
                        public void onSuccess(List<Object> bitmaps) {
                            getUpdatableView().showRadioView(
                                    new BitmapDrawable(mContext.getResources(), (Bitmap) bitmaps.get(0)),
                                    new BitmapDrawable(mContext.getResources(), (Bitmap) bitmaps.get(1)));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If either logo fails, the radio view is still shown, with both
                            // drawables null.
                            e.printStackTrace();
                            getUpdatableView().showRadioView(null, null);
                        }
                    });
        }
    }

    /**
     * Availability NONE or ORDER means the event cannot be played from the archive, so a live
     * playback of the same channel is requested instead. Otherwise the TimeShift is attached and
     * played.
     */
    private void startPlaybackIfEventAvailable(Playback playback, TimeShift response) {
        if ((response.getEventEpg().getAvailability() == Program.Availability.NONE) || (response.getEventEpg().getAvailability() == Program.Availability.ORDER)) {
            //return to live
            Playback playbackApi = new Playback(new LivePlayable(playback.getChannel()));
            // Goes through the public play, so if that channel is already playing live,
            // returnToPlayback makes this a no-op.
            play(playbackApi);
        } else {
            showCorrectView(playback.getChannel());
            play(playback, response);
        }
    }

    private void play(Playback playback, TimeShift response) {
        playback.setTimeShift(response);
        mMediaComponent.play(playback);
    }

    /**
     * Returns true only when the player is playing, the request does not set the ignore flag, a
     * current playback exists, and it equals the request with the same runtime class. For example,
     * picking the channel that is already playing live returns true, so playback is not restarted.
     */
    private boolean returnToPlayback(Playback playback) {
        if (!mMediaComponent.isPlaying()) {
            return false;
        }

        if (playback.getIgnoreReturnToPlayback()) {
            return false;
        }

        boolean sameChannel;
        boolean sameClass;
        Playback currentPlayback = mMediaComponent.getCurrentPlayback();
        if (currentPlayback == null) {
            return false;
        }
        sameChannel = currentPlayback.equals(playback);
        sameClass = currentPlayback.getClass().equals(playback.getClass());

        return sameChannel && sameClass;
    }

    /**
     * Every stream's subscription is collected into mDisposables through doOnSubscribe. The casts
     * below expect Integer positions, a Boolean direction (true = forward) and a Playback payload.
     */
    private void subscribeToPlaybackEvents() {
        mPlaybackBus.getPlayNextProgramEvents()
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribe(optional -> {
                    if (optional.isEmpty()) {
                        // An empty optional means the next program is started from position 0.
                        playNextProgram(0);
                    } else {
                        int position = (Integer) optional.get();
                        playNextProgram(position);
                    }
                });

        mPlaybackBus.getPlayPreviousProgramEvents()
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribe(optional -> playPreviousProgram());

        mPlaybackBus.getSwitchToAdjacentChannelEvents()
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribe(optional -> {
                    switchToAdjacentChannel((Boolean) optional.get());
                });

        mPlaybackBus.getPlayChannelEvents()
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribe(optional -> {
                    playChannel((Integer) optional.get());
                });

        mPlaybackBus.getPlayEvents()
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribe(optional -> {
                    play((Playback) optional.get());
                });
    }

    /**
     * Works only while a live or timeshift playback with a channel is current. It asks the EPG for
     * the program after the current one. If that program is playable and the current playback is
     * LIVE, and the program ends after now, live is restarted. If it is playable and the other
     * case holds, it is played as timeshift at startPosition. If there is no playable next
     * program, live is restarted.
     */
    @Override
    public void playNextProgram(int startPosition) {
        Timber.d("playNextProgram");
        if ((mMediaComponent.getCurrentPlayback() == null) ||
                (mMediaComponent.getCurrentPlayback().getChannel() == null) ||
                (!mMediaComponent.getCurrentPlayback().isLiveOrTimeshift())) {
            return;
        }

        clearDisposables();

        mEpgRepository.getNextProgramFromApi(mMediaComponent.getCurrentPlayback().getProgram())
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<Optional<Program>>() {

                    @Override
                    public void onSuccess(Optional<Program> response) {
                        Timber.d("onSuccess");
                        boolean playLive = false;
                        Playback playback;
                        if (!response.isEmpty() && ProgramUtil.canPlayNext(response.get(), timeInfo.getNow())) {
                            // Example: current type LIVE and the next program ends an hour from
                            // now, so it is still airing or upcoming and live is chosen over
                            // timeshift.
                            if ((response.get().getEndTime().getMillis() > timeInfo.getNow().getMillis()) && (mMediaComponent.getCurrentPlayback().getType() == Playback.Type.LIVE)) {
                                playLive = true;
                            }
                            if (playLive) {
                                playback = new Playback(new LivePlayable(mMediaComponent.getCurrentPlayback().getChannel()));
                                // The flag makes returnToPlayback return false, so live restarts
                                // even on the channel that is already playing.
                                playback.setIgnoreReturnToPlayback(true);
                            } else {
                                playback = new Playback(new TsPlayable(mMediaComponent.getCurrentPlayback().getChannel(), response.get()));
                            }
                            playback.setStartPosition(startPosition);
                            play(playback);
                        } else {
                            playback = new Playback(new LivePlayable(mMediaComponent.getCurrentPlayback().getChannel()));
                            playback.setIgnoreReturnToPlayback(true);
                            play(playback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleErrorClearCache(e);
                    }
                });
    }

    /**
     * Same preconditions as playNextProgram. At or below PLAY_PREVIOUS_TRESHOLD of playback
     * position, it fetches the previous program and plays it as timeshift if canPlayPrevious
     * allows. Later in the program, it only seeks back to the start.
     */
    public void playPreviousProgram() {
        Timber.d("playPreviousProgram");
        if ((mMediaComponent.getCurrentPlayback() == null) ||
                (mMediaComponent.getCurrentPlayback().getChannel() == null) ||
                (!mMediaComponent.getCurrentPlayback().isLiveOrTimeshift())) {
            return;
        }

        // Pending lookups are cleared in both branches, including the one that only seeks.
        clearDisposables();

        if (mMediaComponent.getCurrentPosition() <= Constants.PLAY_PREVIOUS_TRESHOLD) {
            mEpgRepository.getPreviousProgramFromApi(mMediaComponent.getCurrentPlayback().getProgram())
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableSingleObserver<Optional<Program>>() {

                        @Override
                        public void onSuccess(Optional<Program> response) {
                            Timber.d("onSuccess");
                            // If there is no previous program, or it cannot be played, nothing
                            // happens and the current playback continues.
                            if (!response.isEmpty() && ProgramUtil.canPlayPrevious(response.get(), timeInfo.getNow())) {
                                play(new Playback(new TsPlayable(mMediaComponent.getCurrentPlayback().getChannel(), response.get())));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });
        } else {
            mMediaComponent.seekTo(0);
        }
    }

    /**
     * Goes from the current channel id to its position, then to the adjacent position, then to
     * that channel, and restarts live there. The return value only says whether the lookup was
     * started, not whether the switch succeeded. An empty lookup does nothing.
     */
    private boolean switchToAdjacentChannel(boolean forward) {
        if ((mMediaComponent.getCurrentPlayback() == null) ||
                (!mMediaComponent.getCurrentPlayback().isLiveOrTimeshift())) {
            return false;
        }

        clearDisposables();

        mPlaylistRepository.getChannelPosition(mMediaComponent.getCurrentChannel().getId())
                .flatMap(position -> {
                    int newPosition = getSwitchedChannelPosition(position, forward);
                    return mPlaylistRepository.getChannelByPosition(newPosition);
                })
                .compose(RxUtil.applyMaybeSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableMaybeObserver<Channel>() {
                    @Override
                    public void onSuccess(Channel channel) {
                        Playback playback = new Playback(new LivePlayable(channel));
                        playback.setIgnoreReturnToPlayback(true);
                        // The channel change is posted on the next line, so play is not asked to
                        // post it as well.
                        play(playback, false);
                        mPlaybackBus.postChannelChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleErrorClearCache(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return true;
    }

    /**
     * Positions of zero or below are ignored. A missing channel or a failed lookup leaves the
     * current playback untouched.
     */
    public void playChannel(int position) {
        if (position <= 0) return;

        clearDisposables();

        mPlaylistRepository.getChannelByPosition(position)
                .compose(RxUtil.applyMaybeSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableMaybeObserver<Channel>() {
                    @Override
                    public void onSuccess(Channel channel) {
                        Playback playback = new Playback(new LivePlayable(channel));
                        // Forces a restart even when the chosen channel is already playing live.
                        playback.setIgnoreReturnToPlayback(true);
                        play(playback, false);
                        mPlaybackBus.postChannelChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Wraps the step inside one of two numbering ranges. TV uses 1..tvCount, and radio uses
     * positions above RADIO_CHANNELS_NUMBERING_OFFSET up to offset + radioCount. Example: with 20
     * TV channels, forward from 20 gives 21 > 20, so the result is 1, and backward from 1 gives 0,
     * so the result is 20. Both list sizes are read with blockingGet, which waits for the
     * repository on the calling thread.
     */
    private int getSwitchedChannelPosition(int position, boolean forward) {
        int difference = forward ? 1 : -1;

        int newPosition = position + difference;

        if (position > Constants.RADIO_CHANNELS_NUMBERING_OFFSET) {
            int listSize = mPlaylistRepository.getRadioChannels().blockingGet().size() + Constants.RADIO_CHANNELS_NUMBERING_OFFSET;
            // Stepping back from the first radio position lands on the last radio position, offset
            // + radioCount.
            if (newPosition <= Constants.RADIO_CHANNELS_NUMBERING_OFFSET) {
                return listSize;
            }
            if (newPosition > listSize) {
                return 501;
            }
        } else {
            int listSize = mPlaylistRepository.getTvChannels().blockingGet().size();
            if (newPosition <= 0) {
                return listSize;
            }
            if (newPosition > listSize) {
                return 1;
            }
        }
        return newPosition;
    }

    /**
     * This setter and the two below pass views and listeners straight to the media component,
     * which owns rendering.
     */
    @Override
    public void setSurfaceView(ScalableSurfaceView surfaceView) {
        mMediaComponent.setSurfaceView(surfaceView);
    }

    @Override
    public void setSubtitleView(SubtitleView subtitleView) {
        mMediaComponent.setSubtitleView(subtitleView);
    }

    @Override
    public void setVideoInfoChangeListener(VideoInfoChangeListener videoInfoChangeListener, TextView audioInfoTxt) {
        mMediaComponent.setVideoInfoChangeListener(videoInfoChangeListener, audioInfoTxt);
    }

    /**
     * Callback from the media component's presenter listener; this presenter takes no action on
     * it.
     */
    @Override
    public void onDrmNotRegistered() {

    }
}
