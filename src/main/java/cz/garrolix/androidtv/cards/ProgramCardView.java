/*
 * Renders one EPG program as a focusable Leanback card that shows either a progress placeholder or
 * the program's title, description, day, start time and duration. A caller first calls
 * markAsLoading with a ProgramKey. That subscribes to the EPG adapter bus and waits for an update
 * that carries the program. When the update arrives, markAsReady fills the card and picks a state
 * from the current playback and the clock. The markAs methods record the state and elapsed
 * fraction even while the card is focused, and the focus listener reads them back to restore the
 * right colors once focus leaves. All bus subscriptions live in one CompositeDisposable, which is
 * cleared on each reload, on ready and on detach.
 */
package cz.garrolix.androidtv.cards;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BaseCardView;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.LocalEpgItemViewBinding;
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey;
import cz.garrolix.androidtv.model.EpgItemState;
import cz.garrolix.androidtv.model.playable.BroadcastPlayable;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ProgramCardView extends BaseCardView {

    private Context mContext;
    private Resources mResources;

    private LocalEpgItemViewBinding mBinding;

    /**
     * Card width in dp. setProgress converts it to pixels for the current display density before
     * scaling it by the elapsed fraction.
     */
    private static final int VIEW_WIDTH = 220;

    /**
     * Fraction of the program already aired, from 0.0 to 1.0 despite the name. It is kept so the
     * focus listener can redraw the progress of a current program after focus leaves.
     */
    private double mElapsedPercent = 0.0;
    /**
     * Last state set by a markAs method. The focus listener reads it to choose which look to
     * restore.
     */
    private EpgItemState mState = EpgItemState.NON_ACTIVE;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private boolean isReady = false;
    /**
     * Key of the program awaited from the bus. The subscription ignores every update while this is
     * null.
     */
    private ProgramKey mPendingKey = null;
    private Program mBoundProgram = null;

    @Inject EpgArrayAdapterBus mEpgArrayAdapterBus;
    @Inject PinInfo pinInfo;
    @Inject TimeInfo timeInfo;
    @Inject MediaComponent mMediaComponent;

    public ProgramCardView(Context context) {
        this(context, null);
    }

    public ProgramCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgramCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.BaseCardStyle);
        // Injection runs before any other setup, so the injected fields are set when the markAs
        // methods later read them.
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
        mResources = mContext.getResources();

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this card.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.local_epg_item_view, this, true);

        setContentDescription(ContentDescription.EPG_ITEM.toString());
        setFocusable(true);

        // Focus has its own look. On losing focus, the look for mState is reapplied, and a current
        // program uses the stored elapsed fraction.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                markAsFocused();
            } else {
                switch (mState) {
                    case IN_TIMESHIFT:
                        markAsInTimeshift();
                        break;
                    case CURRENT:
                        markAsCurrent(mElapsedPercent);
                        break;
                    case NON_ACTIVE:
                    default:
                        markAsNonActive();
                        break;
                }
            }
        });
    }

    /**
     * Listens for new program batches. A batch matches only when its channel id equals the pending
     * key's channel id. Within that batch, the first program whose event id equals the key's id
     * goes to markAsReady with the flags given to markAsLoading, and the return stops the scan
     * there.
     */
    private void subscribe(boolean isGesturesEnabled, boolean isProgramLocked) {
        mDisposables.add(mEpgArrayAdapterBus.getNewProgramsUpdate()
                .subscribe(epgUpdate -> {
                    if (mPendingKey != null && epgUpdate.getChannel().getId().equals(mPendingKey.getChannelId())) {
                        for (Program program : epgUpdate.getPrograms()) {
                            if (program.getEventId().equals(mPendingKey.getId())) {
                                markAsReady(program, isGesturesEnabled, isProgramLocked);
                                return;
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes the bus subscription but keeps the container usable, so a later
        // markAsLoading can subscribe again.
        mDisposables.clear();
    }

    /**
     * Shows the progress frame on the timeshift background and remembers the key. Earlier
     * subscriptions are cleared before the new one is made, so only the latest key can complete
     * the card.
     */
    public void markAsLoading(ProgramKey programKey, boolean isGesturesEnabled, boolean isProgramLocked) {
        Timber.d("#pcv MarkAsLoading " + programKey);
        mBinding.contentFrame.setVisibility(GONE);
        mBinding.progressFrame.setVisibility(VISIBLE);
        setBackgroundColor(mResources.getColor(R.color.epg_item_background_in_timeshift));
        mBinding.watchingNow.setImageResource(R.drawable.ic_watching_now_default);
        mPendingKey = programKey;
        isReady = false;
        mDisposables.clear();
        subscribe(isGesturesEnabled, isProgramLocked);
    }

    /**
     * Fills the card from a program and picks its state. Clearing the disposables ends the wait
     * started by markAsLoading, so later bus updates cannot rebind the card.
     */
    public void markAsReady(Program program, boolean isGesturesEnabled, boolean isProgramLocked) {
        Timber.d("#pcv MarkAsReady " + program);
        mBinding.progressFrame.setVisibility(GONE);
        mBinding.contentFrame.setVisibility(VISIBLE);
        mDisposables.clear();
        mBoundProgram = program;
        isReady = true;

        // When the program is locked and the PIN has not been entered, both title and description
        // show the locked text. The tag holds the program in either branch.
        if (isProgramLocked && !pinInfo.isPinUnlocked()) {
            String text = mContext.getString(R.string.pin_locked_text);
            setTitle(text);
            setDescription(text);
            setTag(program);
        } else {
            setTitle(program.getTitle());
            setDescription(program.getDescription());
            setTag(program);
        }

        // Example: a duration of 45 gives "45 " followed by the short minute string.
        setDuration(program.getDuration() + " " + mResources.getString(R.string.minute_short));
        setTime(program.getStartTime(), timeInfo.getNow());

        // The card takes the timeshift look when gestures are off, when there is no current
        // playback, or when the playback's playable is not a BroadcastPlayable. In that case the
        // watching-now icon and the inner content description are left as they were.
        if (!isGesturesEnabled || mMediaComponent.getCurrentPlayback() == null || !(mMediaComponent.getCurrentPlayback().getPlayable() instanceof BroadcastPlayable)) {
            markAsInTimeshift();
        } else {
            Playback playback = mMediaComponent.getCurrentPlayback();
            String state;

            // A program inside the channel's timeshift window, or one available as PVR, is current
            // when now is strictly between start and end. It is timeshift once it has ended and
            // non-active before it starts. Any other program is non-active.
            if (ProgramUtil.isInTimeshift(playback.getChannel(), program, timeInfo.getNow()) || program.getAvailability() == Program.Availability.PVR) {
                if (timeInfo.getNow().getMillis() > program.getStartTime().getMillis()) {
                    if (timeInfo.getNow().getMillis() < program.getEndTime().getMillis()) {
                        // Elapsed minutes divided by duration in minutes. Example: start 20:00,
                        // now 20:15 and duration 60 give 15 / 60 = 0.25.
                        double elapsedPercent = ((double) (timeInfo.getNow().getMillis() - program.getStartTime().getMillis())) / 60000.0;
                        elapsedPercent /= program.getDuration();
                        markAsCurrent(elapsedPercent);
                        state = "live";
                    } else {
                        markAsInTimeshift();
                        state = "inTimeshift";
                    }
                } else {
                    markAsNonActive();
                    state = "inactive";
                }
            } else {
                markAsNonActive();
                state = "inactive";
            }

            // The icon shows only when this program equals the program the playback reports.
            showWatchingNowIcon(program.equals(playback.getProgram()));

            boolean isLocked = playback.getChannel().getLocked() == Channel.Locked.PIN && pinInfo.isPinUnlocked();
            // Describes the card as key-value pairs: state, lock flags, title, start and end time,
            // and channel.
            setInnerContentDescription(new ContentDescriptionBuilder()
                    .add("id", ContentDescription.EPG_ITEM)
                    .add("state", state)
                    .add("isLocked", Boolean.valueOf(isLocked))
                    .add("isLockable", Boolean.valueOf(playback.getChannel().isLockable()))
                    .add("title", program.getTitle())
                    .add("startTime", program.getStartTime())
                    .add("endTime", program.getEndTime())
                    .add("channelId", program.getChannelId())
                    .build());
        }
    }

    public Program getBoundProgram() {
        return mBoundProgram;
    }

    public void setTitle(String text) {
        mBinding.eventTitle.setText(text);
    }

    public void setDuration(String text) {
        mBinding.eventDuration.setText(text);
    }

    public void setDescription(String text) {
        mBinding.eventDescription.setText(text);
    }

    public void setInnerContentDescription(String description) {
        mBinding.cardLayout.setContentDescription(description);
    }

    /**
     * The day text comes from ProgramUtil comparing now with the start. The time is the start in
     * 24-hour "HH:mm" form, for example "20:05".
     */
    public void setTime(DateTime startTime, DateTime now) {
        mBinding.eventDay.setText(ProgramUtil.getProgramsDayOfWeekText(mContext.getResources(), now, startTime));
        mBinding.eventTime.setText(startTime.toString("HH:mm"));
    }

    /**
     * Overridden so that callers color the inner card layout rather than the card view itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBinding.cardLayout.setBackgroundColor(color);
    }

    /**
     * Example: 220 dp at density 2.0 is 440 px, so a fraction of 0.25 gives a 110 px bar. A
     * fraction of zero or less hides the bar instead.
     */
    public void setProgress(double elapsedPercent) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, VIEW_WIDTH, mContext.getResources().getDisplayMetrics());
        int progressWidth = (int) (width * elapsedPercent);
        if (elapsedPercent > 0f) {
            mBinding.progressBackground.setLayoutParams(new LayoutParams(progressWidth, LayoutParams.MATCH_PARENT));
            mBinding.progressBackground.setVisibility(VISIBLE);
        } else {
            mBinding.progressBackground.setVisibility(GONE);
        }
    }

    public void showWatchingNowIcon(boolean watchingNow) {
        if (watchingNow) {
            mBinding.watchingNow.setVisibility(VISIBLE);
        } else {
            mBinding.watchingNow.setVisibility(GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // State changing methods

    public void markAsNonActive() {
        // The fraction, progress and state are stored before the focus check, so a focused card
        // still restores the right look when focus leaves.
        mElapsedPercent = 0.0;
        setProgress(0);
        mState = EpgItemState.NON_ACTIVE;

        // While focused, the focused colors stay. The focus listener calls this method again on
        // focus loss to apply the colors below.
        if (isFocused()) return;

        setBackgroundColor(mResources.getColor(R.color.epg_item_background_non_active));
        setTextColor(R.color.epg_item_text_non_active);
        mBinding.watchingNow.setImageResource(R.drawable.ic_watching_now_default);
    }

    public void markAsCurrent(double elapsedPercent) {
        mElapsedPercent = elapsedPercent;
        setProgress(elapsedPercent);
        mState = EpgItemState.CURRENT;

        // The bar is sized even while focused. Only the colors wait until focus is lost.
        if (isFocused()) return;

        setBackgroundColor(mResources.getColor(R.color.epg_item_background_current));
        mBinding.progressBackground.setBackgroundColor(mResources.getColor(R.color.epg_item_progress_current));

        setTextColor(R.color.epg_item_text_current);
        mBinding.watchingNow.setImageResource(R.drawable.ic_watching_now_default);
    }

    /**
     * Hides the progress bar as the non-active state does and differs from it only in colors.
     */
    public void markAsInTimeshift() {
        mElapsedPercent = 0.0;
        setProgress(0.0);
        mState = EpgItemState.IN_TIMESHIFT;

        if (isFocused()) return;

        setBackgroundColor(mResources.getColor(R.color.epg_item_background_in_timeshift));
        setTextColor(R.color.epg_item_text_in_timeshift);
        mBinding.watchingNow.setImageResource(R.drawable.ic_watching_now_default);
    }

    /**
     * Changes only colors and the icon. mState and the bar width stay as they were, so the
     * previous look can be restored.
     */
    public void markAsFocused() {
        setBackgroundColor(mResources.getColor(R.color.epg_item_background_focused));
        mBinding.progressBackground.setBackgroundColor(mResources.getColor(R.color.epg_item_progress_focused));

        setTextColor(R.color.epg_item_text_focused);
        mBinding.watchingNow.setImageResource(R.drawable.ic_watching_now_focused);
    }

    /**
     * Applies one color resource to all five text views of the card.
     */
    private void setTextColor(int colorId) {
        mBinding.eventTitle.setTextColor(mResources.getColor(colorId));
        mBinding.eventTime.setTextColor(mResources.getColor(colorId));
        mBinding.eventDuration.setTextColor(mResources.getColor(colorId));
        mBinding.eventDescription.setTextColor(mResources.getColor(colorId));
        mBinding.eventDay.setTextColor(mResources.getColor(colorId));
    }
}
