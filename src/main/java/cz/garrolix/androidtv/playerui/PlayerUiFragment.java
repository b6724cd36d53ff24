/*
 * Draws the Android TV player overlay: a row of player controls above a horizontal row of local
 * EPG or VOD cards, both held in one leanback rows adapter. A PlayerUiFragmentPresenter drives the
 * overlay through the UpdatableView callbacks (playback changes, EPG updates, errors), and user
 * actions go out as messages on the playback bus and the screen manager bus. The fade state
 * mFadeIn, set only by the fade listener, decides whether seek bar presses act on playback or just
 * bring the controls back. The fragment also keeps a MediaSession that mirrors play state and
 * metadata; it is created on the first playback change and released in onStop. Calls run in
 * lifecycle order: injection in onCreate, adapters and presenter in onCreateView, bus
 * subscriptions in onStart, and their removal in onStop.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.app.PlaybackFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ShadowOverlayContainer;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.cards.ProgramCardView;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.databinding.ViewProgressAndMessageBinding;
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey;
import cz.garrolix.androidtv.main.ColoredButton;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.OnKeyDownFragmentListener;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlayerScreen;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playerui.model.PlayerRow;
import cz.garrolix.androidtv.playerui.view.PlayerView;
import cz.garrolix.androidtv.presenter.CardListRowPresenter;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.BeginningEnd;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.KeyMapping;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.util.UpdatableViewUtil;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerUiFragment extends PlaybackFragment implements PlayerUiFragmentContract.UpdatableView, OnKeyDownFragmentListener {

    /**
     * Continue-watching progress is saved every 30 * 1000 = 30000 ms while the fragment is
     * started; onStart uses this value for both the first delay and the repeat period.
     */
    private static final int UPDATE_CONTINUE_WATCHING_INFO_INTERVAL_MS = 30 * 1000;
    /**
     * Period of the local EPG refresh loop, which runs only while the controls are faded out: 30 *
     * 1000 = 30000 ms.
     */
    private static final int UPDATE_LOCAL_EPG_INTERVAL_MS = 30 * 1000;

    /**
     * EVENT_DETAIL and LOCAL_EPG are screen names passed to LogCollector.sendScreenTransition when
     * a Program card opens its detail screen.
     */
    private static final String EVENT_DETAIL = "EventDetailFragment";
    private static final String LOCAL_EPG = "Local_epg";

    @Inject
    PlaybackRxBus mPlaybackBus;
    @Inject
    MainRxBus mMainBus;
    @Inject
    ScreenManagerBus mScreenManagerBus;
    @Inject
    Picasso picasso;
    @Inject
    DrawableProvider drawableProvider;
    @Inject ContinueWatchingManager mContinueWatchingManager;
    /**
     * Runs the periodic continue-watching save; it is started in onStart and cancelled in onStop.
     */
    @Inject ScheduledTask mUpdateContinueWatchingInfoTask;

    /**
     * Holds two rows in this order: the PlayerRow with the controls, then the ListRow that wraps
     * mLocalEpgAdapter. This empty instance is replaced by setupAdapters in onCreateView and again
     * whenever the player UI is re-enabled.
     */
    private ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter();

    /**
     * Replaced by a new instance in onFadeOutComplete when the watching-now event cannot be found
     * in the local EPG, so code must read this field each time rather than keep an old reference.
     */
    private PlayerUiFragmentPresenter mPresenter;
    private UpdatableViewUtil mViewUtil;
    /**
     * Null until the first onPlaybackChanged and set back to null in onStop;
     * updateVideoSessionPlayState does nothing while it is null.
     */
    private MediaSession mVideoSession;

    private LocalEpgAdapter mLocalEpgAdapter;

    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Program the user last opened from the local EPG. onLocalEpgUpdated centers on it instead of
     * the playing program, and every fade out clears it.
     */
    private Program mLastClickedEvent;
    /**
     * Event currently playing, set by updateWatchingNowCard. The info button and the re-centering
     * on fade out both use it.
     */
    private Object mWatchingNowEvent;
    /**
     * Card that currently shows the watching-now icon, so the icon can be removed when a different
     * card takes over.
     */
    private BaseCardView mCurrentWatchingNowCard;

    /**
     * Runs the local EPG refresh loop and the deferred PIN screen change on the thread that
     * created the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Re-posts itself after each run, so the loop keeps going until unscheduleUpdateLocalEpg
     * removes the pending callback on fade in or when the view is destroyed.
     */
    private Runnable mUpdateLocalEpgRunnable = () -> {
        updateLocalEpg();
        scheduleUpdateLocalEpg();
    };

    private FrameLayout mRootLayout;
    /**
     * Inflated without a parent; only showCannotPlayStreamMessage attaches it to mRootLayout.
     */
    private ViewProgressAndMessageBinding mProgressAndMessageBinding;

    private Drawable mGradientBackground;
    /**
     * True while the controls are visible. Only the two fade completion callbacks change it.
     */
    private boolean mFadeIn = true; // player is in fade in mode by default

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Injection has to happen here, before onCreateView, because that method already uses
        // drawableProvider and the buses.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // The PlaybackFragment root is cast to FrameLayout so the error overlay can later be added
        // on top of it.
        mRootLayout = ((FrameLayout)super.onCreateView(inflater, container, savedInstanceState));
        mProgressAndMessageBinding = DataBindingUtil.inflate(inflater, R.layout.view_progress_and_message, null, false);

        // The fragment's own background is switched off and the gradient goes on the root layout
        // instead, so setPlayerUiBackground can later swap it for a transparent color.
        setBackgroundType(BG_NONE);
        mGradientBackground = drawableProvider.getDrawable(R.drawable.playerui_background);
        setPlayerUiBackground(mGradientBackground);

        mViewUtil = new UpdatableViewUtil(getActivity());

        setupAdapters();

        // Created after the adapters exist; it starts listening only when onStart calls subscribe.
        mPresenter  = new PlayerUiFragmentPresenter(getActivity(), this);

        setFadeCompleteListener(new OnFadeCompleteListener() {
            @Override
            public void onFadeInComplete() {
                super.onFadeInComplete();
                Timber.d("fade in completed");
                // getAdapter() is null while the UI is disabled (stream error or
                // picture-in-picture). In that case the fade state and both refresh loops are left
                // as they are.
                if(getAdapter() != null) {
                    mFadeIn = true;
                    // While the controls are visible, the EPG refresh loop stops and the seek bar
                    // refresh loop runs instead; onFadeOutComplete does the reverse.
                    unscheduleUpdateLocalEpg();
                    // failures while scheduling player view updates are ignored
                    try {
                        scheduleUpdatePlayerView();
                    }
                    catch(Exception ignored) {
                    }
                    // Applies the watching-now icon again to whichever card now shows that event.
                    updateWatchingNowCard(mWatchingNowEvent);
                    mPresenter.onFadeInCompleted();
                }
            }

            @Override
            public void onFadeOutComplete() {
                super.onFadeOutComplete();
                Timber.d("fade out completed");
                if(getAdapter() != null) {
                    mFadeIn = false;
                    unscheduleUpdatePlayerView();
                    scheduleUpdateLocalEpg();
                    setUserMovedSeekBar(false);

                    // Fade out resets the overlay: the EPG scrolls back to the playing event,
                    // selection returns to the controls row at position 0, the EPG listeners are
                    // removed and the last clicked event is forgotten.
                    mPresenter.scrollEpgToWatchingNow();
                    setSelectedPosition(0);
                    clearLocalEpgListeners();
                    mLastClickedEvent = null;
                    // Three cases decide how the EPG is re-centered. In EPG mode with the event
                    // present, it centers and asks for more items around the event's center time.
                    // In regular mode with an event the presenter knows, it only centers.
                    // Otherwise a new presenter is created and, in EPG mode, the adapter reloads
                    // around the event.
                    if(mWatchingNowEvent != null) {
                        if(mLocalEpgAdapter.getMode() == LocalEpgAdapter.Mode.EPG && mLocalEpgAdapter.indexOf(mWatchingNowEvent) != -1) {
                            centerEpgAt(mWatchingNowEvent);
                            mPresenter.loadMoreLocalEpgItems(ProgramUtil.getCenterTime((Program) mWatchingNowEvent));
                        }
                        else {
                            if(mLocalEpgAdapter.getMode() == LocalEpgAdapter.Mode.REGULAR && mPresenter.containsLocalEpgEvent(mWatchingNowEvent)) {
                                centerEpgAt(mWatchingNowEvent);
                            }
                            else {
                                Playback playback = mPresenter.getPlayback();
                                if(playback != null) {
                                    // The old presenter is unsubscribed before the new one
                                    // subscribes, so the old one stops listening on the buses.
                                    mPresenter.unsubscribe();
                                    mPresenter = new PlayerUiFragmentPresenter(getActivity(), PlayerUiFragment.this);
                                    mPresenter.subscribe();
                                    if(mLocalEpgAdapter.getMode() == LocalEpgAdapter.Mode.EPG) {
                                        // In EPG mode the watching-now event is cast to Program to
                                        // get its center time, which is used for the reload.
                                        mLocalEpgAdapter.onDataChanged(playback.getChannel(), ProgramUtil.getCenterTime((Program) mWatchingNowEvent));
                                    }
                                }
                            }
                        }
                    }
                    // Turns auto hide back on, since onPlayerControlsFocusChange may have switched
                    // it off while the controls had no focus.
                    setControlsOverlayAutoHideEnabled(true);
                }
                // Runs even when the adapter is null, so the screen manager is told to hide its
                // view on every fade out.
                mScreenManagerBus.postShowScreenView(false);
            }
        });

        // Keeps the screen on while the player UI exists. It is cleared in onDestroyView or when
        // the player is released.
        setWakeLock(true);
        // Paired with postDimPlayback(true) in onDestroyView.
        mPlaybackBus.postDimPlayback(false);

        return mRootLayout;
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");
        // Both refresh loops stop before the views go away, so no pending callback touches a
        // destroyed view.
        unscheduleUpdatePlayerView();
        unscheduleUpdateLocalEpg();
        setWakeLock(false);
        mScreenManagerBus.postShowScreenView(true);
        mLocalEpgAdapter.cleanup();
        mPlaybackBus.postDimPlayback(true);
        // The rows adapter is detached before super.onDestroyView tears down the fragment's views.
        setAdapter(null);
        mViewUtil.cancel();
        super.onDestroyView();
    }

    /**
     * A null drawable stands for the disabled UI: the root falls back to a transparent color so
     * only the video shows.
     */
    private void setPlayerUiBackground(Drawable drawable) {
        if(drawable != null) {
            mRootLayout.setBackground(drawable);
        }
        else {
            mRootLayout.setBackgroundColor(getResources().getColor(R.color.transparent_color));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart");
        mPresenter.subscribe();
        // First save after 30000 ms and then every 30000 ms, until onStop cancels the task.
        mUpdateContinueWatchingInfoTask.runDelayedRepeating(UPDATE_CONTINUE_WATCHING_INFO_INTERVAL_MS, UPDATE_CONTINUE_WATCHING_INFO_INTERVAL_MS, () -> {
            mContinueWatchingManager.save();
        });
        // doOnSubscribe(mDisposables::add) registers each subscription in mDisposables, so
        // onStop's clear() disposes it. A channel change brings the controls back.
        mPlaybackBus.getChannelChangedEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(channelDidChangeMessage -> fadeIn());
        mPlaybackBus.getReleasePlayerEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(o -> setWakeLock(false));
        // A back press from the main bus saves continue-watching progress. The subscription is
        // removed in onStop like the others.
        mDisposables.add(mMainBus.getBackPressedMessage()
                .subscribe(o -> onBackPressed()));
        mScreenManagerBus.postVisibilityChange(true);
    }

    /**
     * Only saves continue-watching progress; it does not consume the back press or navigate.
     */
    public void onBackPressed() {
        mContinueWatchingManager.save();
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("onStop");
        mPresenter.unsubscribe();
        // clear() disposes every subscription but leaves the container usable, so the next onStart
        // can add new ones.
        mDisposables.clear();
        // The session is released on every stop and created again by the next onPlaybackChanged.
        releaseMediaSession();
        mScreenManagerBus.postVisibilityChange(false);
        mUpdateContinueWatchingInfoTask.cancel();
    }

    /**
     * Works on the activity's window, so it needs the fragment to be attached.
     */
    private void setWakeLock(boolean screenOn) {
        if(screenOn) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Acts only when the player view exists and is enabled: it refreshes the seek bar right away,
     * resets the user-moved flag, then starts the view's own periodic refresh.
     */
    private void scheduleUpdatePlayerView() {
        PlayerView playerView = getPlayerView();
        if(playerView != null && playerView.isEnabled()) {
            playerView.updateSeekBar();
            playerView.setUserMovedSeekBar(false);
            playerView.scheduleUpdatePlayerView();
        }
    }

    private void unscheduleUpdatePlayerView() {
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.unscheduleUpdatePlayerView();
        }
    }

    /**
     * Hands mRowsAdapter to the fragment again so the rows are presented with current data. It
     * does nothing while the controls are visible.
     */
    private void updateLocalEpg() {
        if(mRowsAdapter != null && !mFadeIn) {
            setAdapter(mRowsAdapter);
        }
    }

    /**
     * Each call queues one more pending run; removeCallbacks in unscheduleUpdateLocalEpg removes
     * every queued instance of the runnable.
     */
    private void scheduleUpdateLocalEpg() {
        mHandler.postDelayed(mUpdateLocalEpgRunnable, UPDATE_LOCAL_EPG_INTERVAL_MS);
    }

    private void unscheduleUpdateLocalEpg() {
        mHandler.removeCallbacks(mUpdateLocalEpgRunnable);
    }

    private void setUserMovedSeekBar(boolean movedSeekBar) {
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.setUserMovedSeekBar(movedSeekBar);
        }
    }

    /**
     * Builds a new LocalEpgAdapter and a new rows adapter on every call, so
     * setPlayerUiEnabled(true) drops the earlier EPG content. The PlayerRow callbacks route the
     * record, picture-in-picture, seek bar, back, focus and info actions to this fragment.
     */
    private void setupAdapters() {
        mLocalEpgAdapter = new LocalEpgAdapter(getActivity(), new LocalEpgPresenterSelector(getActivity()));

        PlayerRow row = new PlayerRow();
        row.setRecordBtnListener(view -> onRecordBtnClicked());
        row.setPipBtnListener(view -> enterPictureInPictureMode());
        row.setSeekBarListener(onSeekBarClicked());
        row.setOnBackPressed(view -> onSeekBarBackPressed());
        row.setOnPlayerFocusChangeListener(this::onPlayerControlsFocusChange);
        row.setOnInfoBtnListener(view -> onInfoBtnClicked());
        // Row order matters: the controls row comes first, and setSelectedPosition(0) on fade out
        // selects it.
        mRowsAdapter = new ArrayObjectAdapter(new PlayerScreenPresenterSelector(getActivity()));
        mRowsAdapter.add(row);
        mRowsAdapter.add(new ListRow(mLocalEpgAdapter));

        setAdapter(mRowsAdapter);
    }

    /**
     * Each action changes playback only while the controls are visible. When they are hidden, the
     * first press just fades them in, so a hidden overlay never seeks, pauses or resumes on that
     * press.
     */
    private PlayerView.SeekBarListener onSeekBarClicked() {
        return new PlayerView.SeekBarListener() {
            @Override
            public void onPerformSeek(int seek) {
                if(mFadeIn) {
                    seekPlayback(seek);
                }
                else {
                    fadeIn();
                }
            }

            @Override
            public void onPerformPause() {
                if(mFadeIn) {
                    pausePlayback();
                }
                else {
                    fadeIn();
                }
            }

            @Override
            public void onPerformPlay() {
                if(mFadeIn) {
                    resumePlayback();
                }
                else {
                    fadeIn();
                }
            }

            @Override
            public boolean isPlayerFadeIn() {
                return mFadeIn;
            }
        };
    }

    /**
     * A seek always reports PLAYING to the media session, whatever the state was before.
     */
    private void seekPlayback(int seek) {
        mPlaybackBus.postSeekTo(seek);
        updateVideoSessionPlayState(PlaybackState.STATE_PLAYING);
    }

    private void pausePlayback() {
        mPlaybackBus.postPause();
        updateVideoSessionPlayState(PlaybackState.STATE_PAUSED);
    }

    private void resumePlayback() {
        mPlaybackBus.postResume();
        updateVideoSessionPlayState(PlaybackState.STATE_PLAYING);
    }

    /**
     * tickle() shows the controls. It is skipped when there is no view or no adapter, that is
     * while the UI is disabled or in picture-in-picture.
     */
    public void fadeIn() {
        Timber.d("fadeIn");
        if(getView() != null && getAdapter() != null) {
            tickle();
        }
    }

    /**
     * The first back press hides the controls; a back press while they are already hidden goes to
     * the activity.
     */
    private void onSeekBarBackPressed() {
        Timber.d("onBackPressed");
        if(mFadeIn) {
            fadeOut();
        }
        else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Auto hide stays on while the controls have focus. If focus leaves them while they are
     * visible, auto hide is switched off until focus returns or a fade out turns it back on.
     */
    private void onPlayerControlsFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            setControlsOverlayAutoHideEnabled(true);
        }
        else if(mFadeIn) {
            setControlsOverlayAutoHideEnabled(false);
        }
    }

    /**
     * mWatchingNowEvent is cast to Parcelable because EventDetailScreen takes one here.
     */
    public void onInfoBtnClicked() {
        if (mWatchingNowEvent != null) {
            mScreenManagerBus.postChangeScreen(new EventDetailScreen((Parcelable) mWatchingNowEvent));
        }
    }

    private void onRecordBtnClicked() {
        Timber.d("onRecordBtnClicked");
        mPresenter.onRecordBtnClicked();
    }

    /**
     * Three item types open a detail screen. For a ProgramKey the Program is read from the bound
     * card view and skipped when null; a Program item is used directly and also logged as a screen
     * transition; a PosterCard passes on its wrapped item. Other item types are ignored.
     */
    private void onLocalEpgItemClick(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if(item instanceof ProgramKey) {
            Program program = ((ProgramCardView)itemViewHolder.view).getBoundProgram();
            if(program != null) {
                mLastClickedEvent = program;
                mScreenManagerBus.postChangeScreen(new EventDetailScreen(program));
            }
            return;
        }
        else if(item instanceof Program) {
            Program program = (Program) item;
            Timber.d("onLocalEpgItemClicked : " + program.getTitle());
            mLastClickedEvent = program;
            LogCollector.sendScreenTransition(LOCAL_EPG, EVENT_DETAIL);
            mScreenManagerBus.postChangeScreen(new EventDetailScreen(program));
            return;
        }
        else if(item instanceof PosterCard) {
            PosterCard posterCard = (PosterCard) item;
            mScreenManagerBus.postChangeScreen(new EventDetailScreen((Parcelable) posterCard.getItem()));
            return;
        }
    }

    /**
     * Selecting a ProgramKey card updates the row's current position when the key is found, then
     * always asks the presenter for more items around the key's center time.
     */
    private void onLocalEpgItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if(itemViewHolder != null) {
            if(item instanceof ProgramKey) {
                int position = mLocalEpgAdapter.indexOf(item);
                if (position != -1) {
                    getLocalEpgCardListRowPresenter().updateCurrentPosition(position);
                }
                mPresenter.loadMoreLocalEpgItems(((ProgramKey) item).getCenterTime());
            }
        }
    }

    /**
     * A new PlayerRow is passed only so the adapter picks the presenter for that row type. The
     * returned view may be null, so callers check it.
     */
    private PlayerView getPlayerView() {
        PlayerRowPresenter presenter = (PlayerRowPresenter)mRowsAdapter.getPresenter(new PlayerRow());
        return presenter.getPlayerView();
    }

    @Override
    public void play(Playback playback) {
        mPlaybackBus.postPlay(playback);
    }

    /**
     * Activity.enterPictureInPictureMode throws when the activity or device does not support it;
     * the failure is shown as an alert instead.
     */
    public void enterPictureInPictureMode() {
        try {
            getActivity().enterPictureInPictureMode();
        }
        catch(Exception e) {
            mViewUtil.showSimpleAlertDialog(null, R.string.error_picture_in_picture);
        }
    }

    @Override
    public void showEventRecording(boolean recording) {
        Timber.d("showEventRecording");
        if(getPlayerView() != null) {
            // Both the icon and the content description of the record button follow the recording
            // flag.
            ImageView recordBtn = getPlayerView().getBinding().recordBtn;
            recordBtn.setImageDrawable(drawableProvider.getDrawable(recording ? R.drawable.ic_player_record_recording : R.drawable.ic_player_record_enabled));

            new ContentDescriptionBuilder()
                    .add(ContentDescription.RECORDING, recording)
                    .buildTo(recordBtn);
        }
    }

    @Override
    public void showPlayNextProgramBtnEnabled(boolean enabled) {
        Timber.d("showPlayNextProgramBtnEnabled : " + enabled);
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.setPlayNextBtnEnabled(enabled);
        }
    }

    @Override
    public void showPlayPreviousProgramBtnEnabled(boolean enabled) {
        Timber.d("showPlayPreviousProgramBtnEnabled : " + enabled);
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.setPlayPreviousBtnEnabled(enabled);
        }
    }

    @Override
    public void showRecordBtn(boolean enabled) {
        Timber.d("showRecordBtnEnabled : " + enabled);
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.showRecordBtn(enabled);
        }
    }

    @Override
    public void showPinDialog(Channel channel) {
        // Posted to the handler so the screen change runs on a later pass of its thread, not
        // inside the current call.
        mHandler.post(() -> mScreenManagerBus.postChangeScreen(new PinScreen(new PlayerScreen(channel))));
    }

    @Override
    public void showNetworkError() {
        mViewUtil.showSimpleAlertDialog(null, R.string.error_network_not_available);
    }

    @Override
    public void showErrorMessage(int resId, boolean restoreParentalLock) {
        // restoreParentalLock is not used here; only the message is shown.
        mViewUtil.showSimpleAlertDialog(null, resId);
    }

    @Override
    public void showUserAccountError(UserAccountStatus status) {
        // The status value is not used; any account error opens UserInactiveActivity with the back
        // stack cleared.
        mViewUtil.startActivityClearBackStack(getActivity(), new Intent(getActivity(), UserInactiveActivity.class));
    }

    /**
     * The error overlay goes on top of the root, the UI is disabled (adapter removed, background
     * transparent) and the player is released through the bus.
     */
    @Override
    public void showCannotPlayStreamMessage() {
        mProgressAndMessageBinding.icon.setImageResource(R.drawable.ic_error_state);
        mProgressAndMessageBinding.message.setText(R.string.error_cannot_play_stream);
        mRootLayout.addView(mProgressAndMessageBinding.getRoot());
        setPlayerUiEnabled(false);
        mPlaybackBus.postReleasePlayer();
    }

    @Override
    public void setSeekbarEnabled(boolean enabled) {
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            playerView.setSeekbarEnabled(enabled);
        }
    }

    /**
     * Disabling removes the rows adapter, which is what isPlayerUiEnabled checks. Enabling
     * rebuilds the adapters through setupAdapters and restores the gradient.
     */
    @Override
    public void setPlayerUiEnabled(boolean enabled) {
        setControlsOverlayAutoHideEnabled(enabled);
        if(enabled) {
            setupAdapters();
            setPlayerUiBackground(mGradientBackground);
        }
        else {
            setAdapter(null);
            setPlayerUiBackground(null);
        }
    }

    @Override
    public boolean isPlayerUiEnabled() {
        return getAdapter() != null;
    }

    @Override
    public void updateSeekBar(Playback playback) {
        PlayerView playerView = getPlayerView();
        if(playerView != null) {
            // The playback argument is not used; the view refreshes its seek bar from its own
            // state.
            playerView.updateSeekBar(true);
        }
    }

    @Override
    public void addPvrLocalEpgItemsTo(List<Program> programs, BeginningEnd beginningEnd) {
        addItemsToLocalEpg(programs, beginningEnd);
    }

    /**
     * Switches to regular mode and cleans the adapter before inserting. BEGINNING inserts at 0 and
     * END appends at size(); for example, with 5 items END inserts at position 5.
     */
    private <T> void addItemsToLocalEpg(List<T> items, BeginningEnd beginningEnd) {
        mLocalEpgAdapter.setRegularMode();
        mLocalEpgAdapter.cleanup();
        int addToPosition = beginningEnd == BeginningEnd.BEGINNING ? 0 : mLocalEpgAdapter.size();
        mLocalEpgAdapter.addAll(addToPosition, items);
    }

    @Override
    public void centerEpgSmoothAt(Object event) {
        // indexOf returns -1 for an unknown event, and that value goes to the presenter unchanged.
        int position = mLocalEpgAdapter.indexOf(event);
        getLocalEpgCardListRowPresenter().setSelectionSmooth(position);
    }

    @Override
    public void centerEpgAt(Object event) {
        int position = mLocalEpgAdapter.indexOf(event);
        getLocalEpgCardListRowPresenter().setSelection(position);
    }

    private CardListRowPresenter getLocalEpgCardListRowPresenter() {
        return (CardListRowPresenter) mRowsAdapter.getPresenter(new ListRow(mLocalEpgAdapter));
    }

    /**
     * A null event is ignored and the previous one kept. If the card is not available from the row
     * presenter, only the event is stored, and the icon is applied on a later call such as the
     * next fade in.
     */
    private void updateWatchingNowCard(Object event) {
        if(event == null) {
            return;
        }
        mWatchingNowEvent = event;
        int position = mLocalEpgAdapter.indexOf(event);
        ShadowOverlayContainer container = (ShadowOverlayContainer) getLocalEpgCardListRowPresenter().getView(position);
        if(container != null) {
            View view = container.getWrappedView();
            if(view instanceof ProgramCardView) {
                ProgramCardView cardView = (ProgramCardView) view;
                cardView.showWatchingNowIcon(true);
                // The old card loses its icon only when it is a different view from the new one.
                if (mCurrentWatchingNowCard != null && !cardView.equals(mCurrentWatchingNowCard)) {
                    ((ProgramCardView) mCurrentWatchingNowCard).showWatchingNowIcon(false);
                }
                mCurrentWatchingNowCard = cardView;
            }
        }
    }

    @Override
    public void setLocalEpgListeners() {
        setOnLocalEpgKeyListener();
        setOnLocalEpgSelectedListener();
        setOnLocalEpgClickedListener();
    }

    /**
     * Fade out removes all three listeners; setLocalEpgListeners installs them again.
     */
    public void clearLocalEpgListeners() {
        getLocalEpgCardListRowPresenter().setOnItemClickListener(null, null);
        getLocalEpgCardListRowPresenter().setOnItemSelectedListener(null, null);
        getLocalEpgCardListRowPresenter().setOnItemKeyListener(null, null);
    }

    public void setOnLocalEpgSelectedListener() {
        getLocalEpgCardListRowPresenter().setOnItemSelectedListener(null, (itemViewHolder, item, rowViewHolder, row) -> {
            onLocalEpgItemSelected(itemViewHolder, item, rowViewHolder, row);
        });
    }

    @Override
    public void setOnLocalEpgClickedListener() {
        getLocalEpgCardListRowPresenter().setOnItemClickListener(null, (itemViewHolder, item, rowViewHolder, row) -> {
            onLocalEpgItemClick(itemViewHolder, item, rowViewHolder, row);
        });
    }

    /**
     * Back on ACTION_UP inside the EPG row acts like back on the controls and is consumed; every
     * other key passes through.
     */
    private void setOnLocalEpgKeyListener() {
        getLocalEpgCardListRowPresenter().setOnItemKeyListener(null, (v, keyCode, event) -> {
            if(event.getAction() == KeyEvent.ACTION_UP && KeyMapping.isBack(keyCode)) {
                onSeekBarBackPressed();
                return true;
            }
            return false;
        });
    }

    /**
     * In picture-in-picture the rows are removed and the presenter stops listening. Leaving it
     * restores the same mRowsAdapter and subscribes again.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean inPipMode) {
        Timber.d("onPipModeChanged");
        if(inPipMode) {
            setAdapter(null);
            mPresenter.unsubscribe();
        }
        else {
            setAdapter(mRowsAdapter);
            mPresenter.subscribe();
        }
    }

    @Override
    public void onPlaybackChanged(Playback playback) {
        Timber.d("onPlaybackChanged");
        // The session is created on the first playback change; then the state is set to PLAYING,
        // metadata is updated and the watching-now card is marked.
        createMediaSessionIfNeeded();
        updateVideoSessionPlayState(PlaybackState.STATE_PLAYING);
        updateVideoSessionMetaData(playback.getProgram());
        updateWatchingNowCard(playback.getProgram());
        if(getPlayerView() != null) {
            getPlayerView().onPlaybackChanged(playback);

        }
    }

    @Override
    public void onLocalEpgUpdated(Playback playback) {
        // Centers on the last clicked event if there is one, otherwise on the playing program. For
        // live or timeshift with a program, the adapter switches to EPG mode, reloads around the
        // program's center time and centers on the program again.
        centerEpgAt(mLastClickedEvent == null ? playback.getProgram() : mLastClickedEvent);
        if (playback.isLiveOrTimeshift() && playback.getProgram() != null) {
            mLocalEpgAdapter.setEpgMode();
            mLocalEpgAdapter.onDataChanged(playback.getChannel(), ProgramUtil.getCenterTime(playback.getProgram()));
            centerEpgAt(playback.getProgram());
        }
        else {
            mLocalEpgAdapter.setRegularMode();
        }
    }

    @Override
    public void addVodLocalEpgItems(List<PosterCard> items) {
        addItemsToLocalEpg(items, BeginningEnd.END);
    }

    @Override
    public void showVodCategoryScreen() {

    }

    @Override
    public void showVodDetailScreen(VodEntry event) {
        mScreenManagerBus.postChangeScreen(new EventDetailScreen(event));
    }

    /**
     * The session takes media buttons and transport controls, and its callback maps play and pause
     * onto the bus. It starts in STATE_NONE, and a MediaController for it is set on the activity.
     */
    public void createMediaSessionIfNeeded() {
        if (mVideoSession == null) {
            mVideoSession = new MediaSession(getActivity(), "VideoPlayer Session");
            mVideoSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mVideoSession.setCallback(new VideoSessionCallback());
            mVideoSession.setActive(true);
            updateVideoSessionPlayState(PlaybackState.STATE_NONE);
            getActivity().setMediaController(new MediaController(getActivity(), mVideoSession.getSessionToken()));
        }
    }

    public void releaseMediaSession() {
        Timber.d("Media session being released!");
        if (mVideoSession != null) {
            mVideoSession.release();
            mVideoSession = null;
        }
    }

    private class VideoSessionCallback extends MediaSession.Callback {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            // Only logs the key; super.onMediaButtonEvent does the default handling, which
            // dispatches play and pause to onPlay and onPause.
            KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            Timber.d("onMediaButtonEvent in VideoSessionCallback called with event: " + event);
            return super.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPlay() {
            Timber.d("onPlay in VideoSessionCallback called");
            resumePlayback();
        }

        @Override
        public void onPause() {
            Timber.d("onPause in VideoSessionCallback called");
            pausePlayback();
        }
    }

    /**
     * PLAY and PAUSE are advertised only when the program can be paused or the playback is VOD;
     * otherwise actions stay 0. The position comes from the presenter and the speed is fixed at
     * 1.0.
     */
    private void updateVideoSessionPlayState(int playState) {
        if (mVideoSession == null) {
            return;
        }

        Playback playback = mPresenter.getPlayback();
        long actions = 0;
        if(playback != null) {
            if(ProgramUtil.canPause(playback.getProgram()) || playback.isVod()) {
                actions = PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE;
            }
        }

        PlaybackState.Builder stateBuilder = new PlaybackState.Builder();
        stateBuilder.setState(playState, mPresenter.getPlaybackCurrentPosition(),  1.0f)
                .setActions(actions);
        mVideoSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * The title is added only when it is not empty. With a poster, the bitmap is loaded through
     * Picasso's blocking get() on the schedulers from RxUtil, and metadata is set only once the
     * bitmap arrives; on failure the stack trace is printed and no metadata is set. Without a
     * poster the metadata is set at once.
     */
    private void updateVideoSessionMetaData(Program program) {
        if (program == null) {
            return;
        }
        MediaMetadata.Builder metaDataBuilder = new MediaMetadata.Builder();
        if (!TextUtils.isEmpty(program.getTitle())) {
            metaDataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, program.getTitle());
        }
        if (!TextUtils.isEmpty(program.getPoster())) {
            Resources resources = getResources();
            int width = resources
                    .getDimensionPixelSize(R.dimen.playback_now_playing_card_widh);
            int height = resources
                    .getDimensionPixelSize(R.dimen.playback_now_playing_card_height);
            Observable.create(e -> {
                try {
                    e.onNext(picasso
                            .load(program.getPoster())
                            .resize(width, height)
                            .get());
                } catch (Exception ex) {
                    // onError is emitted only while the subscriber is still attached, since
                    // disposal in onStop may have happened while the image was loading.
                    if(!e.isDisposed()) {
                        e.onError(ex);
                    }
                }

            })
                    .compose(RxUtil.applyObservableSchedulers())
                    .doOnSubscribe(mDisposables::add)
                    .subscribe(result -> {
                        Bitmap bitmap = (Bitmap)result;
                        metaDataBuilder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, bitmap);
                        mVideoSession.setMetadata(metaDataBuilder.build());
                    }, Throwable::printStackTrace);
        } else {
            mVideoSession.setMetadata(metaDataBuilder.build());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Arrows, center, channel, next, previous and record keys show the controls and the screen
        // view.
        if (KeyMapping.isDpadArrow(keyCode) || KeyMapping.isCenter(keyCode) || KeyMapping.isChannelChange(keyCode) ||
                KeyMapping.isNextMediaEvent(keyCode) || KeyMapping.isPreviousMediaEvent(keyCode) || KeyMapping.isRecordMediaEvent(keyCode)) {
            fadeIn();
            mScreenManagerBus.postShowScreenView(true);
        }
        // Next, previous and record are also forwarded to the presenter. The method always returns
        // false so the key keeps propagating.
        if (mPresenter != null) {
            if (KeyMapping.isNextMediaEvent(keyCode)) {
                mPresenter.onPlayNextBtnClicked();
            }
            if (KeyMapping.isPreviousMediaEvent(keyCode)) {
                mPresenter.onPlayPreviousBtnClicked();
            }
            if (KeyMapping.isRecordMediaEvent(keyCode)) {
                mPresenter.onRecordBtnClicked();
            }
        }
        return false;
    }

    @Override
    public boolean onColorButtonPressed(ColoredButton button) {
        return false;
    }

    @Override
    public boolean onChannelUpDownPressed(boolean channelUp) {
        // Channel up or down is sent to the playback bus; the key is not consumed.
        mPlaybackBus.postSwitchToAdjacentChannel(channelUp);
        return false;
    }

    @Override
    public boolean onNumericDialogInvoked(int number) {
        // Numeric entry shows the controls and the screen view without consuming the event.
        fadeIn();
        mScreenManagerBus.postShowScreenView(true);
        return false;
    }

    public boolean isFadeIn() {
        return mFadeIn;
    }
}
