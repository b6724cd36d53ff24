/*
 * Drives a TV player's control row: a seek bar whose thumb carries a time label, previous/next,
 * record, audio, subtitle and picture-in-picture buttons. bindView wires the buttons to callbacks
 * from a PlayerRow and syncs with the current playback from MediaComponent. onPlaybackChanged
 * refreshes the labels, the seek step sizes and the thumbnail preview when the playback changes. A
 * handler tick copies the playback position into the seek bar every second unless the user is
 * seeking. D-pad keys move a pending seek position whose step grows the longer a key is held, and
 * centre/enter then either toggles play/pause or commits that position through SeekBarListener;
 * mLastSeekPosition and mUserMovedSeekBar are the state shared between the key path and the
 * periodic refresh.
 */
package cz.garrolix.androidtv.playerui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.android.seekbarpreview.PreviewData;
import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.databinding.ViewPlayerBinding;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.playerui.model.PlayerRow;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.ConvertUtil;
import cz.garrolix.androidtv.util.KeyMapping;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Must be constructed in code with a Context, because the constructor injects the dependencies and
 * inflates the layout; bindView must then run before key handling or playback updates have any
 * listeners to call.
 */
public class PlayerView extends LinearLayout {

    /**
     * Also serves as a marker in ensureSeekbarMaxSet: a seek bar whose max still equals this value
     * is taken to have no real duration yet.
     */
    public static final int SEEKBAR_DEFAULT_MAX_VALUE = 100;
    private static final int SEEK_SMALL_STEP = 10000; // 10 seconds
    /**
     * For example, a 3,600,000 ms duration gives intermediate steps of 36,000 ms.
     */
    private static final int SEEK_INTERMEDIATE_STEP_DIVIDER = 100; // 100 steps in total
    /**
     * With the same 3,600,000 ms duration a big step is 144,000 ms.
     */
    private static final int SEEK_BIG_STEP_DIVIDER = 25; // 25 steps in total
    private static final int SEEKBAR_THUMB_SIZE_DP = 60;
    /**
     * Milliseconds a direction key must have been held, counted from mFirstKeyPress, before
     * moveSeekBar switches from the fixed small step to the intermediate step.
     */
    private static final int INTERMEDIATE_STEP_THRESHOLD = 500;
    /**
     * Held time in milliseconds after which the big step is used; checked before the intermediate
     * threshold.
     */
    private static final int BIG_STEP_THRESHOLD = 2000;
    private static final int UPDATE_PLAYER_VIEW_INTERVAL = 1000;
    /**
     * Passed straight to Paint.setTextSize, so it is a pixel size and is not scaled by density.
     */
    private static final int TIME_LABEL_SIZE = 22;

    /**
     * Selects the thumb icon; updateSeekBar shows PAUSE while playing and PLAY while not, so the
     * thumb shows what a click would do, and SEEK marks a pending, uncommitted seek.
     */
    enum SeekBarThumbnailType {
        SEEK_BAR_PLAY,
        SEEK_BAR_PAUSE,
        SEEK_BAR_SEEK
    }

    private ViewPlayerBinding mBinding;
    private Context mContext;

    // Inject
    @Inject
    MediaComponent mMediaComponent;
    @Inject
    TimeInfo timeInfo;
    @Inject
    PreviewStvLoader mPreviewLoader;
    @Inject
    MainRxBus mMainBus;
    @Inject
    PlaybackRxBus mPlaybackBus;

    /**
     * Seek bar position in milliseconds: copied from the player on each sync, and moved by the
     * user's seek steps until a click commits it through onPerformSeek.
     */
    private int mLastSeekPosition = 0;
    /**
     * Holds the key code of the last seek direction; a change of direction restarts the hold timer
     * in moveSeekBar.
     */
    private int mLastSeekBarDirection = 0;
    /**
     * Long.MAX_VALUE means no key is being held; moveSeekBar replaces it with the time of the
     * first press, and a key-up resets it.
     */
    private long mFirstKeyPress = Long.MAX_VALUE;
    /**
     * While true, periodic updateSeekBar calls leave the seek bar alone so the user's pending
     * position is not overwritten by the playing position.
     */
    private boolean mUserMovedSeekBar = false;
    private View.OnClickListener mOnBackPressedListener;

    private SeekBarListener mSeekBarListener;
    private boolean mPreviewLayoutInitialized = false;

    private Drawable mSeekBarPlayDrawableDefault, mSeekBarPauseDrawableDefault, mSeekBarSeekDrawableDefault;
    private Drawable  mSeekBarPlayDrawableFocused, mSeekBarPauseDrawableFocused, mSeekBarSeekDrawableFocused;
    private int mSeekIntermediateStep = 0, mSeekBigStep = 0;
    private Bitmap mSeekBarPlayThumbBmp, mSeekBarPauseThumbBmp, mSeekBarSeekThumbBmp;
    private Paint mLabelPaint;
    /**
     * Remembered so a focus change can redraw the thumb in its focused or default look without
     * knowing the playback state.
     */
    private SeekBarThumbnailType mCurrentThumbType = SeekBarThumbnailType.SEEK_BAR_PAUSE;
    /**
     * Last playback handled by onPlaybackChanged; bindView resets it to null so the next playback
     * is always treated as new.
     */
    private Playback mPreviousPlayback;
    /**
     * Starts as an empty animator so animateNewSeekBarPosition can always cancel the previous one
     * before creating the next.
     */
    private ValueAnimator mAnimator = ValueAnimator.ofInt(0, 0);

    /**
     * Callbacks supplied by PlayerRow through which a click on the seek bar acts on the player;
     * isPlayerFadeIn decides whether the thumb icon is changed right away after the action.
     */
    public interface SeekBarListener {

        void onPerformPlay();

        void onPerformPause();

        void onPerformSeek(int position);

        boolean isPlayerFadeIn();
    }

    public PlayerView(Context context) {
        super(context);
        mContext = context;

        // Injection must come before inflation because initSeekBarThumbnailDrawables and later
        // binding calls use the injected fields.
        ComponentUtil.getApplicationComponent(context).inject(this);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player, this, true);
        // Needs mContext, which is assigned above, to load the drawables and convert dp sizes.
        initSeekBarThumbnailDrawables();
    }

    private Handler mHandler = new Handler();

    /**
     * Each call posts the runnable once; the runnable posts itself again, so one call starts a
     * refresh every UPDATE_PLAYER_VIEW_INTERVAL ms until unscheduleUpdatePlayerView runs.
     */
    public void scheduleUpdatePlayerView(){
        mHandler.postDelayed(mUpdatePlayerViewRunnable, UPDATE_PLAYER_VIEW_INTERVAL);
    }

    public void unscheduleUpdatePlayerView(){
        // Removes every pending post of the runnable, which stops the self-rescheduling chain.
        mHandler.removeCallbacks(mUpdatePlayerViewRunnable);
    }

    private Runnable mUpdatePlayerViewRunnable = () -> {
        // The no-argument form respects mUserMovedSeekBar and the playing state, so the tick does
        // nothing while the user seeks or playback is paused.
        updateSeekBar();
        scheduleUpdatePlayerView();
    };

    /**
     * Loads the default and focused icon for each thumb type and allocates one blank square bitmap
     * per type, of SEEKBAR_THUMB_SIZE_DP converted to pixels, used as a template by
     * writeOnDrawable.
     */
    private void initSeekBarThumbnailDrawables(){
        mSeekBarPauseDrawableDefault = ContextCompat.getDrawable(mContext, R.drawable.ic_player_pause);
        mSeekBarPlayDrawableDefault = ContextCompat.getDrawable(mContext, R.drawable.ic_player_play);
        mSeekBarSeekDrawableDefault = ContextCompat.getDrawable(mContext, R.drawable.ic_player_seek);

        mSeekBarPauseDrawableFocused = ContextCompat.getDrawable(mContext, R.drawable.player_pause_drawable);
        mSeekBarPlayDrawableFocused = ContextCompat.getDrawable(mContext, R.drawable.player_play_drawable);
        mSeekBarSeekDrawableFocused = ContextCompat.getDrawable(mContext, R.drawable.player_seek_drawable);

        mSeekBarPlayThumbBmp = Bitmap.createBitmap(ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP),
                ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP), Bitmap.Config.ARGB_8888);
        mSeekBarPauseThumbBmp = Bitmap.createBitmap(ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP),
                ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP), Bitmap.Config.ARGB_8888);
        mSeekBarSeekThumbBmp = Bitmap.createBitmap(ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP),
                ConvertUtil.convertDpToPx(mContext, SEEKBAR_THUMB_SIZE_DP), Bitmap.Config.ARGB_8888);

        mLabelPaint = new Paint();
        mLabelPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextSize(TIME_LABEL_SIZE);
        mLabelPaint.setColor(mContext.getResources().getColor(R.color.white));
        // DST_OVER draws the label only where the target bitmap is still transparent.
        mLabelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        mLabelPaint.setAntiAlias(true);
    }

    public void setUserMovedSeekBar(boolean value){
        mUserMovedSeekBar = value;
    }

    /**
     * Wires every control to the callbacks of the given row and syncs the view with whatever is
     * playing now; does nothing if there is no binding.
     */
    public void bindView(PlayerRow playerRow) {
        if(mBinding == null) {
            return;
        }
        Timber.d("binding player row");

        mBinding.playNextBtn.setOnClickListener(v -> mPlaybackBus.postPlayAdjacentItemBtnClicked(true));
        mBinding.playPreviousBtn.setOnClickListener(v -> mPlaybackBus.postPlayAdjacentItemBtnClicked(false));

        mBinding.playerSeekbar.setOnKeyListener((v, keyCode, event) -> onSeekBarKeyEvent(v, keyCode, event));

        setRecordBtn(playerRow);
        setLanguageBtns();
        setPlayerControlsOnFocusChangeListener(playerRow);
        // On any focus change the thumb is redrawn with the remembered type, so it switches
        // between its focused and default icons.
        mBinding.playerSeekbar.setOnFocusChangeListener((v, hasFocus) -> {
            setSeekBarThumbnail(mCurrentThumbType);
            playerRow.getOnPlayerFocusChangeListener().onFocusChange(v, hasFocus);

            if(!hasFocus) {
                // Losing focus ends any tracking the seek bar started.
                mBinding.playerSeekbar.onStopTrackingTouch(null);
            }
        });

        // Picture-in-picture needs API 24 (N) and is only offered when Util.isAtv() holds;
        // otherwise the button keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Util.isAtv()) {
            mBinding.pipBtn.setVisibility(VISIBLE);
            mBinding.pipBtn.setOnClickListener(playerRow.getPipBtnListener());
        }

        mOnBackPressedListener = playerRow.getOnBackPressed();
        mSeekBarListener = playerRow.getSeekBarListener();

        updateSeekPreview();

        // Clearing this makes onPlaybackChanged below treat the current playback as new, even if
        // the same playback was bound before.
        mPreviousPlayback = null;
        if(mMediaComponent.getCurrentPlayback() != null) {
            onPlaybackChanged(mMediaComponent.getCurrentPlayback());
        }
    }

    /**
     * Sets up the seek preview when there is no playback, or when a non-VOD playback has no
     * timeshift or has a timeshift with a timedata URL; for all other playbacks the preview is
     * turned off.
     */
    private void updateSeekPreview() {
        Playback playback =  mMediaComponent.getCurrentPlayback();
        if( playback == null || (!playback.isVod() && (playback.getTimeShift() == null || playback.getTimeShift().getTimedataUrl() != null)) ){

            // initialize preview just once
            if (!mPreviewLayoutInitialized) {
                // The preview loader gets the image, progress bar and layout only once per view,
                // guarded by mPreviewLayoutInitialized.
                mPreviewLoader.setSeekbarViews(mBinding.previewImage, mBinding.previewProgressBar, mBinding.previewLayout);
                mBinding.previewLayout.setPreviewLoader(mPreviewLoader);
                mBinding.previewLayout.setTintColorResource(R.color.brand_color);

                Resources resources = mContext.getResources();
                mBinding.previewLayout.setMorphOffsetPx((int) resources.getDimension(R.dimen.preview_morph_offset));
                mBinding.previewLayout.setPreviewOffsetPx((int) resources.getDimension(R.dimen.preview_preview_offset));

                mPreviewLayoutInitialized = true;
            }

            if (playback != null) {
                // When called from onPlaybackChanged, mPreviousPlayback is already this playback,
                // so this nested call only hides the preview and does not recurse further.
                onPlaybackChanged(playback);
            }

            // Live playback and the no-playback case never show a preview, even though the layout
            // was set up above.
            if (playback == null || playback.isLive()) {
                mBinding.previewLayout.setShowPreview(false);
            }


        } else {
            mBinding.previewLayout.setShowPreview(false);
        }
    }

    /**
     * Hides any preview and, only when the playback differs from the previous one by equals or by
     * class, refreshes preview data, labels, seek steps and seek bar.
     */
    public void onPlaybackChanged(Playback playback) {
        mBinding.previewLayout.hidePreview();

        // With mPreviousPlayback null, playback.equals(null) is false, so the second check is
        // short-circuited and never reached with a null.
        if (!playback.equals(mPreviousPlayback) || !playback.getClass().equals( mPreviousPlayback.getClass() )) {  // change to different program
            // Must be stored before updateSeekPreview, which calls back into this method; with the
            // stored value that call takes no action beyond hiding the preview.
            mPreviousPlayback = playback;
            updateSeekPreview();

            if (!playback.isVod() || playback.getTimeShift() == null || playback.getTimeShift().getTimedataUrl() != null) {
                mPreviewLoader.onPlaybackChanged(toPreviewData(playback));
            }
            updateView(playback);
            
            
            if (playback.isLive() || playback.isVod()) {
                // Live and VOD playbacks get the seek bar set even if paused or if the user had
                // moved it.
                updateSeekBar( true );        // do not respect mUserMovedSeekBar - force set seekbar
            }


        }
    }

    /**
     * Pushes the current position to the seek bar's progress callback so the preview follows; when
     * no preview is shown yet, the bar's own progress is posted first, then mLastSeekPosition.
     */
    private void postSeekChangeToPreviewLoader() {
        int position = mBinding.playerSeekbar.getProgress();    // mLastSeekPosition might not be correct when player seekbar does scrolling on its own
        if(!mBinding.previewLayout.isShowingPreview()) {
            mBinding.playerSeekbar.onProgressChanged(null, position, true);
            Timber.d("#position in postSeekChangeToPreviewLoader " + position);
        }
        mBinding.playerSeekbar.onProgressChanged(null, mLastSeekPosition, true);
        Timber.d("#position in postSeekChangeToPreviewLoader " + mLastSeekPosition);
    }

    /**
     * Event id comes from the program, and the flag and URL from the timeshift; either may be
     * absent, giving nulls and a false flag.
     */
    private PreviewData toPreviewData(Playback playback) {
        TimeShift timeShift = playback.getTimeShift();
        Program program = playback.getProgram();

        String eventId = program != null ? program.getEventId() : null;
        String timedataUrl = timeShift != null ? timeShift.getTimedataUrl() : null;

        return new PreviewData(eventId, timeShift != null, timedataUrl);
    }

    /**
     * Hides the record button for VOD and PVR playbacks; otherwise shows it and attaches the row's
     * listeners, including when there is no playback at all.
     */
    private void setRecordBtn(PlayerRow playerRow) {
        if(mMediaComponent.getCurrentPlayback() != null && (mMediaComponent.getCurrentPlayback().isVod() || mMediaComponent.getCurrentPlayback().isPvr())) {
            showRecordBtn(false);
        } else {
            showRecordBtn(true);
            mBinding.recordBtn.setOnClickListener(playerRow.getRecordBtnListener());
            mBinding.recordBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
        }
    }

    private void setLanguageBtns() {

        if (mMediaComponent != null) {

            // Registers a callback so the media component can refresh both language buttons later,
            // and then refreshes them right away.
            mMediaComponent.setPlayerViewListener(() -> {
                showLanguageBtn(mMediaComponent.containsMultipleAudioTracks(), LanguageButton.Type.AUDIO);
                showLanguageBtn(mMediaComponent.containsMultipleSubtitleTracks(), LanguageButton.Type.SUBTITLE);
            });

            showLanguageBtn(mMediaComponent.containsMultipleAudioTracks(), LanguageButton.Type.AUDIO);
            showLanguageBtn(mMediaComponent.containsMultipleSubtitleTracks(), LanguageButton.Type.SUBTITLE);
        }
    }

    /**
     * All these buttons report focus to the same row listener that the seek bar and record button
     * use.
     */
    private void setPlayerControlsOnFocusChangeListener(PlayerRow playerRow){
        mBinding.playPreviousBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
        mBinding.playNextBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
        mBinding.audioBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
        mBinding.subtitlesBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
        mBinding.pipBtn.setOnFocusChangeListener(playerRow.getOnPlayerFocusChangeListener());
    }

    // safe check, sets the real max if the seekbar still has the default one
    public void ensureSeekbarMaxSet() {
        // If the duration itself equals SEEKBAR_DEFAULT_MAX_VALUE, the max is set again to the
        // same value.
        if (mBinding.playerSeekbar.getMax() == SEEKBAR_DEFAULT_MAX_VALUE) {
            mBinding.playerSeekbar.setMax(mMediaComponent.getCurrentPlayback().getDuration());
        }
    }
    public void updateSeekBar() {
        updateSeekBar(false);
    }
    /**
     * Copies max, position and buffered position from the player into the seek bar when forceSet
     * is true, or when playback is running and the user has no pending seek.
     */
    public void updateSeekBar(boolean forceSet) {
        try {
            // The double negation reads as forceSet || (!mUserMovedSeekBar && isPlaying).
            if( !(!forceSet && (mUserMovedSeekBar || !mMediaComponent.isPlaying())) ){
                setSeekbarContentDescription();
                mBinding.playerSeekbar.setMax(mMediaComponent.getCurrentPlayback().getDuration());
                mBinding.playerSeekbar.setProgress(mMediaComponent.getCurrentPosition());
                mBinding.playerSeekbar.setSecondaryProgress(mMediaComponent.getSecondaryPosition());
                // Resyncs the seek start point with the player, so the next seek step starts from
                // the playing position.
                mLastSeekPosition = mMediaComponent.getCurrentPosition();

                if (mMediaComponent.isPlaying()) {
                    setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PAUSE);
                } else {
                    setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PLAY);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tags the seek bar with the current position and playing state through
     * ContentDescriptionBuilder.
     */
    private void setSeekbarContentDescription() {
        new ContentDescriptionBuilder()
                .add(ContentDescription.CURRENT_TIME, mMediaComponent.getCurrentPosition())
                .add(ContentDescription.IS_PLAYING, mMediaComponent.isPlaying())
                .buildTo(mBinding.playerSeekbar);
    }

    /**
     * Fills the labels and derives seek step sizes from the playback; nothing here re-enables
     * controls, so a playback with controls available leaves their enabled state as it was.
     */
    private void updateView(Playback playback) {
        /*
         * Disable all controls if playback control is not available
         */
        if(!playback.isPlaybackControlAvailable()) {
            setSeekbarEnabled(false);
            setPlayerControlButtonsEnabled(false);
        }

        /*
         * Set playback info - start time, end time, event name, channel title, channel number
         */
        if(playback.isPlaybackInfoAvailable()) {
            // Start and end times are shown as hours and minutes; a failure reading the end time
            // only leaves its previous text.
            mBinding.playerSeekbarEventStartTime.setText(playback.getStartTime().toString("HH.mm"));
            try {
                mBinding.playerSeekbarEventEndTime.setText(playback.getEndTime().toString("HH.mm"));
            } catch (Exception ignored) {
            }
            mBinding.eventTitle.setText(playback.getTitle());

            // Stays 0 if a VOD duration cannot be read, which makes both seek steps 0 so only the
            // 10 s small step moves the bar.
            int duration = 0;
            if (playback.isPvr()) {
                // - if pvr playback, show no channel title and channel number
                duration = playback.getDuration();
                mBinding.channelTitle.setVisibility(GONE);
                mBinding.titlesSeparator.setVisibility(GONE);
                mBinding.channelNumber.setVisibility(GONE);
            } else if(playback.isVod()) {
                // - if vod playback, show no channel title and channel number
                mBinding.channelTitle.setVisibility(GONE);
                mBinding.titlesSeparator.setVisibility(GONE);
                mBinding.channelNumber.setVisibility(GONE);

                try {
                    duration = playback.getDuration();
                } catch (Exception ignored) {
                }
            } else {
                //   - if other playback, show channel title and channel number
                mBinding.channelTitle.setText(playback.getChannel().getTitle());
                mBinding.channelTitle.setVisibility(VISIBLE);
                mBinding.titlesSeparator.setVisibility(VISIBLE);
                mBinding.channelNumber.setText("(" + playback.getChannel().getChannelPosition() + ")");

                // Program duration is in minutes and the timeshift margins in seconds; 60 minutes
                // with 300 s after and 300 s before gives 3,600,000 + 300,000 + 300,000 =
                // 4,200,000 ms.
                duration = (playback.getProgram().getDuration() * 60000) +
                        (playback.getChannel().getTimeshiftAfterEvent() * 1000) +
                        (playback.getChannel().getTimeshiftBeforeEvent() * 1000);
            }

            // With 4,200,000 ms this gives a 42,000 ms intermediate step and a 168,000 ms big
            // step.
            mSeekIntermediateStep = duration / SEEK_INTERMEDIATE_STEP_DIVIDER;
            mSeekBigStep = duration / SEEK_BIG_STEP_DIVIDER;

            setSeekbarContentDescription();

            /*
             * Set current position and secondary position
             */
            updateSeekBar();

            /*
             * Set seek bar thumb drawable depending on the actual playback state
             */
            if (mMediaComponent.isPlaying()) {
                setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PAUSE);
            } else {
                setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PLAY);
            }
        }
    }

    /**
     * Leaves out the seek bar, audio, subtitle and picture-in-picture buttons.
     */
    private void setPlayerControlButtonsEnabled(boolean enabled) {
        mBinding.playNextBtn.setEnabled(enabled);
        mBinding.playPreviousBtn.setEnabled(enabled);
        mBinding.recordBtn.setEnabled(enabled);
    }

    /**
     * Handles keys on the seek bar; every event first tells the media component the user is
     * active, down and repeat events drive seeking, and up events either go back or end a key
     * hold.
     */
    private boolean onSeekBarKeyEvent(View view, int keyCode, KeyEvent event){
        try {

            Timber.d("onSeekBarKeyEvent : " +  keyCode);
            mMediaComponent.onUserButtonPressed();

            if (event.getAction() != KeyEvent.ACTION_UP) {

                Timber.d( "keycode to handle : " + keyCode);

                if ((keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) ||
                        (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND)) {
                    // rewind seeks backwards like dpad left, fast forward forwards like dpad right
                    moveSeekBar(keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                            ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);

                    // Consumes the key so it is not also handled as a normal key.
                    return true;
                }

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        moveSeekBar(keyCode);
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_BUTTON_A:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        onSeekBarClicked();
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        // Returns whether focus moved, so if no control button can take focus the
                        // key falls through to the default handling.
                        return focusControlButtons();

                    }
                    case KeyEvent.KEYCODE_DPAD_UP:
                        mMainBus.getPlayerDpadUpMessage().post();
                        break;
                    default:
                        {
                            // Unhandled keys return false so the system can move focus or process
                            // them.
                            return false;
                        }
                }
            } else {
                if(KeyMapping.isBack(keyCode)){
                    mOnBackPressedListener.onClick(view);
                    return true;
                } else {
                    // Releasing any non-back key ends the hold, so the next press starts again
                    // with the small step.
                    mFirstKeyPress = Long.MAX_VALUE;
                }
            }

            return true;
        } catch (Exception ignored){
            // Any exception, such as a missing listener, makes the key count as not handled.
            return false;
        }
    }

    /**
     * Clears the pending seek so periodic updates take over again, then focuses the first enabled
     * of previous, next and record; returns false when none is enabled.
     */
    private boolean focusControlButtons() {
        setUserMovedSeekBar(false);

        if (mBinding.playPreviousBtn.isEnabled()){
            return mBinding.playPreviousBtn.requestFocus();
        } else if (mBinding.playNextBtn.isEnabled()) {
            return mBinding.playNextBtn.requestFocus();
        } else return mBinding.recordBtn.isEnabled() && mBinding.recordBtn.requestFocus();

    }

    /**
     * Picks the step from how long the key has been held: under 500 ms a fixed 10 s jump, after
     * 500 ms the intermediate step, after 2000 ms the big step, each animated.
     */
    private void moveSeekBar(int keyCode) {
        // A new direction or no active hold restarts the timer; key repeats in the same direction
        // keep the first timestamp, so the step grows while held.
        if((mLastSeekBarDirection != keyCode) || (mFirstKeyPress == Long.MAX_VALUE)) {
            mFirstKeyPress = System.currentTimeMillis();
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

            if ((System.currentTimeMillis() - mFirstKeyPress) > BIG_STEP_THRESHOLD) {
                animateNewSeekBarPosition(-mSeekBigStep);
            } else if ((System.currentTimeMillis() - mFirstKeyPress) > INTERMEDIATE_STEP_THRESHOLD) {
                animateNewSeekBarPosition(-mSeekIntermediateStep);
            } else {
                setNewSeekBarPosition(-SEEK_SMALL_STEP);
            }
            mLastSeekBarDirection = KeyEvent.KEYCODE_DPAD_LEFT;

        } else {
            if ((System.currentTimeMillis() - mFirstKeyPress) > BIG_STEP_THRESHOLD) {
                animateNewSeekBarPosition(mSeekBigStep);
            } else if ((System.currentTimeMillis() - mFirstKeyPress) > INTERMEDIATE_STEP_THRESHOLD) {
                animateNewSeekBarPosition(mSeekIntermediateStep);
            } else {
                setNewSeekBarPosition(SEEK_SMALL_STEP);
            }
            mLastSeekBarDirection = KeyEvent.KEYCODE_DPAD_RIGHT;
        }

        // Marks the seek as pending so the periodic refresh stops resetting the position.
        onSeekBarMoved();

        /*
         * Refresh preview view
         */
        postSeekChangeToPreviewLoader();
    }

    private void onSeekBarMoved(){
        setUserMovedSeekBar(true);
    }

    /**
     * With no pending seek, toggles play/pause; with one, commits mLastSeekPosition and clears the
     * pending flag.
     */
    private void onSeekBarClicked(){
        if (!mUserMovedSeekBar) {
            if (mMediaComponent.isPlaying()) {
                // Thumb icons are swapped here only when the player is faded in; otherwise they
                // are left for the next update.
                if (mSeekBarListener.isPlayerFadeIn()) {
                    setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PLAY);
                }
                mSeekBarListener.onPerformPause();
            } else if (mMediaComponent.isPausedOrStopped()) {
                mSeekBarListener.onPerformPlay();
                if (mSeekBarListener.isPlayerFadeIn()) {
                    setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PAUSE);
                }
            }
        } else {
            mSeekBarListener.onPerformSeek(mLastSeekPosition);
            if (mSeekBarListener.isPlayerFadeIn()) {
                setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_PAUSE, mLastSeekPosition);
            }

            setUserMovedSeekBar(false);
        }

        setSeekbarContentDescription();
    }

    /**
     * The listener ignores the animated value and adds a tenth of the step on every frame, so the
     * total distance depends on how many frames arrive in the 200 ms; with a 42,000 ms step each
     * frame adds 4,200 ms.
     */
    protected void animateNewSeekBarPosition(int difference) {
        // Cancelling first stops an earlier animation from adding its steps on top of the new one.
        mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(0, difference);
        mAnimator.setDuration(200);                     // 200 ms
        mAnimator.addUpdateListener(animation -> setSeekBarDifference(difference / 10));
        mAnimator.start();
    }

    /**
     * Moves the pending position by difference, limited to the range from 0 to the buffered
     * (secondary) position, and redraws the seek bar and its time-labelled seek thumb.
     */
    public void setSeekBarDifference(int difference){
        int seekPos = (mLastSeekPosition + difference);
        int maxLimit = mMediaComponent.getSecondaryPosition();

        if(seekPos < 0){
            seekPos = 0;
        }

        // the position may not go past the secondary position
        if(seekPos >= maxLimit){
            seekPos = maxLimit;
        }

        mBinding.playerSeekbar.setProgress(seekPos);
        mBinding.playerSeekbar.setSecondaryProgress(maxLimit);

        mLastSeekPosition = seekPos;
        setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_SEEK, mLastSeekPosition);

        // Reports the change as user-initiated so the preview follows the new position.
        mBinding.playerSeekbar.onProgressChanged(null, mLastSeekPosition, true);
    }

    /**
     * Applies a small step: for example a position of 5,000 ms moved by -10,000 becomes -5,000 and
     * is raised to 0.
     */
    private void setNewSeekBarPosition(int difference) {

        ensureSeekbarMaxSet();

        int seekPos = mLastSeekPosition + difference;
        final int maxLimit = mMediaComponent.getSecondaryPosition();

        if (seekPos < 0) {
            seekPos = 0;
        }

        // the position may not go past the secondary position
        if (seekPos < maxLimit) {
        } else {
            seekPos = maxLimit;
        }

        final int seekPosToSet = seekPos;   // final necessary for UI thread

        mBinding.playerSeekbar.post(() -> {       // this must run on ui thread
            mBinding.playerSeekbar.setProgress(seekPosToSet);
            setSeekBarThumbnail(SeekBarThumbnailType.SEEK_BAR_SEEK, seekPosToSet);
            mBinding.playerSeekbar.setSecondaryProgress(mMediaComponent.getSecondaryPosition());
        });

        // Updated at once, before the posted UI update runs, so fast repeated keys keep adding to
        // the newest position.
        mLastSeekPosition = seekPos;
    }


    /**
     * Only this form stores the type; the two-argument form draws a transient thumb, such as a
     * seek preview time, without changing the remembered type.
     */
    private void setSeekBarThumbnail(SeekBarThumbnailType type) {
        mCurrentThumbType = type;
        setSeekBarThumbnail(type, null);
    }

    /**
     * Picks the icon by type and focus, then renders the time label and icon onto a copy of that
     * type's template bitmap; a null seekPos labels the current playback position.
     */
    private void setSeekBarThumbnail(SeekBarThumbnailType type, Integer seekPos) {
        Drawable layer1;

        Bitmap bmp;
        switch (type) {
            case SEEK_BAR_PLAY:
                layer1 = mBinding.playerSeekbar.hasFocus() ? mSeekBarPlayDrawableFocused : mSeekBarPlayDrawableDefault;
                bmp = mSeekBarPlayThumbBmp;
                break;
            case SEEK_BAR_SEEK:
                layer1 = mBinding.playerSeekbar.hasFocus() ? mSeekBarSeekDrawableFocused : mSeekBarSeekDrawableDefault;
                bmp = mSeekBarSeekThumbBmp;
                break;
            case SEEK_BAR_PAUSE:
            default:
                layer1 = mBinding.playerSeekbar.hasFocus() ? mSeekBarPauseDrawableFocused : mSeekBarPauseDrawableDefault;
                bmp = mSeekBarPauseThumbBmp;
                break;
        }

        mBinding.playerSeekbar.setThumb(writeOnDrawable(convertPositionToTime(seekPos), bmp, layer1));
    }

    /**
     * Returns the playback start time offset by the given position, or by the player's current
     * position when seekPos is null; returns an empty label when there is no playback or no
     * playback info.
     */
    private String convertPositionToTime(Integer seekPos) {
        Playback playback =  mMediaComponent.getCurrentPlayback();
        if(playback != null && playback.isPlaybackInfoAvailable()) {
            String time;

            if(seekPos == null) {
                time = playback.getStartTime().plus(mMediaComponent.getCurrentPosition()).toString("HH:mm:ss");
            } else {
                time = playback.getStartTime().plus(seekPos).toString("HH:mm:ss");
            }

            return time;
        }

        return "";
    }

    /**
     * Works on a mutable copy so the template bitmap stays blank for later calls.
     */
    private BitmapDrawable writeOnDrawable(String text, Bitmap bitmap, Drawable iconToWrite){

        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bmp);
        // The label origin is 8 dp from the left and 8 dp down, where y is the text baseline.
        float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());

        canvas.drawText(text, x, y, mLabelPaint);

        // The icon is stretched over the whole bitmap and drawn after the label.
        iconToWrite.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        iconToWrite.draw(canvas);

        // Below API 23 (M) the canvas density is set to 320 dpi.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.setDensity(320);
        }

        return new BitmapDrawable(mContext.getResources(), bmp);
    }

    private int getSeekBarEndPosition() {
        Playback playback = mMediaComponent.getCurrentPlayback();
        if (playback == null) {
            return mMediaComponent.getCurrentPosition();
        } else if(mLastSeekBarDirection == KeyEvent.KEYCODE_DPAD_LEFT) {
            return 0;
        } else if (playback.isLive()) {
            return mMediaComponent.getCurrentPosition();
        } else if (playback.isTs()) {
            int progLen = mBinding.playerSeekbar.getMax();

            int timePast = ProgramUtil.getAlreadyBroadcastedProgramMs(timeInfo.getNow(), playback.getProgram());

            return progLen < timePast ? progLen : timePast;

        } else {
            return playback.getSecondaryPosition();
        }
    }

    public void setBinding(ViewPlayerBinding binding) {
        mBinding = binding;
    }

    public ViewPlayerBinding getBinding() {
        return mBinding;
    }

    // region Setters for setting enabled of the views
    public void setSeekbarEnabled(boolean enabled){
        mBinding.playerSeekbar.setEnabled(enabled);
        mBinding.playerSeekbar.setFocusable(enabled);
        mBinding.playerSeekbar.setActivated(enabled);
    }

    public void setPlayNextBtnEnabled(boolean enabled){
        mBinding.playNextBtn.setEnabled(enabled);
        mBinding.playNextBtn.setFocusable(enabled);
        mBinding.playNextBtn.setActivated(enabled);
    }

    public void setPlayPreviousBtnEnabled(boolean enabled){
        mBinding.playPreviousBtn.setEnabled(enabled);
        mBinding.playPreviousBtn.setFocusable(enabled);
        mBinding.playPreviousBtn.setActivated(enabled);
    }
    // endregion

    /**
     * Sets visibility to Record button
     * @param isVisible the value true to set button visible and false to set button gone
     */
    public void showRecordBtn(boolean isVisible){
        if(isVisible){
            mBinding.recordBtn.setVisibility(VISIBLE);
        } else {
            mBinding.recordBtn.setVisibility(GONE);
        }

        // recalculate and lay out the control buttons after the visibility change
        mBinding.controlButtonsLayout.invalidate();
        mBinding.controlButtonsLayout.requestLayout();
    }

    /**
     * Sets visibility of LanguageButton
     * @param isVisible the value true to set button visible and false to set button gone
     * @param type tells whether we are setting AUDIO or SUBTITLE button
     */
    public void showLanguageBtn(boolean isVisible, LanguageButton.Type type) {

        // AUDIO selects the audio button; any other type selects the subtitle button.
        LanguageButton btn;
        if(type == LanguageButton.Type.AUDIO){
            btn = mBinding.audioBtn;
        } else {
            btn = mBinding.subtitlesBtn;
        }

        if(isVisible) {

            List localeList;
            int selectedLocale;
            if(type == LanguageButton.Type.AUDIO) {
                localeList = mMediaComponent.getAudioTrackLocales();
                selectedLocale = mMediaComponent.getSelectedAudioTrack();
            } else {
                localeList = mMediaComponent.getSubtitleTrackLocales();
                selectedLocale = mMediaComponent.getSelectedSubtitleTrack();
            }

            btn.setVisibility(VISIBLE);
            // Passes the track locales and selected index to the button, with a callback that
            // turns the chosen list index into a track selection.
            btn.initView(type, localeList, selectedLocale, index -> {
                if(type == LanguageButton.Type.AUDIO) {
                    mMediaComponent.selectAudioTrack(index);
                } else {
                    // the subtitle button list starts with an "off" item,
                    // so the track index is shifted by one
                    mMediaComponent.selectSubtitleTrack(index - 1);
                }
            });

        } else {
            btn.setVisibility(GONE);
        }
    }
}
