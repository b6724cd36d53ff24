/*
 * Shows the detail of a TV program or a VOD entry. bindTvEventView or bindVodEntryView fills the
 * inflated layout with the title, channel and time, a line of score, genres, duration and year,
 * the description, an availability notice, the poster and, for VOD, creator lists, then appends
 * action buttons to buttonsLayout. Every button goes through addButton, which records it in
 * mInfoButtons under its ID_ constant, and the TV add methods check that map first so a repeated
 * bind does not add the same button twice. Callers later change a button through updateButtonState
 * and updateButtonVisibility with the same ids. The constructor injects timeInfo and picasso,
 * which the bind paths read, so binding is only valid after construction has finished.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Genre;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.vod.VodCreator;
import cz.garrolix.androidapi.model.vod.VodCreators;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.util.Joiner;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.databinding.EventDetailInfoViewBinding;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.MapperUtil;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Custom view for events/VOD information detail
 */
public class EventDetailInfoView extends LinearLayout {

    /**
     * Button states accepted by updateButtonState; only CLICKED and DISABLED are matched
     * explicitly, so DEFAULT and any other value reset the button to unclicked and enabled.
     */
    public static final int STATE_BUTTON_DEFAULT = 100;
    public static final int STATE_BUTTON_CLICKED = 101;
    public static final int STATE_BUTTON_DISABLED = 102;

    /**
     * Button ids, used both as keys of mInfoButtons and as the id handed to each button's
     * bindView; callers pass them to updateButtonState and updateButtonVisibility to reach a
     * button added during binding.
     */
    public static final int ID_PLAY_BUTTON = 1;
    public static final int ID_RECORD_BUTTON = 2;
    public static final int ID_RECORD_SERIES_BUTTON = 3;
    public static final int ID_PROLONG_BUTTON = 4;
    public static final int ID_DELETE_SERIES_BUTTON = 6;
    public static final int ID_PLAY_LIVE_BUTTON = 7;
    public static final int ID_PLAY_TRAILER_BUTTON = 8;

    private static final int DESCRIPTION_MAX_LINES = 4;

    /**
     * Filled by the application component in the constructor; its current time is compared with
     * program start and end times to decide on the play button, the play live button and the
     * availability notice.
     */
    @Inject
    TimeInfo timeInfo;
    /**
     * Loads poster URLs into the poster image in both setPoster overloads.
     */
    @Inject
    Picasso picasso;

    private Context mContext;
    private EventDetailInfoViewBinding mBinding;

    /**
     * Buttons added so far, by id. A missing key means the button was never added (for example
     * because the program is unavailable or has not started), and the update methods then do
     * nothing.
     */
    private Map<Integer, EventDetailInfoButton> mInfoButtons = new HashMap<>();

    public EventDetailInfoView(Context context) {
        this(context, null);
    }

    public EventDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // mBinding refers to them.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.event_detail_info_view, this, true);

        // Injection comes after inflation and before any bind call; the bind paths dereference
        // timeInfo or picasso, so binding without it would fail.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * Fills the info section first, then the poster, then the buttons, whose order in
     * buttonsLayout follows the order of the add calls below. A continue listener on the row
     * replaces the whole button set with a single play button labelled as continue; otherwise
     * play, an optional play live button, and the recording buttons for a series or a single event
     * are added.
     */
    public void bindTvEventView(TvEventDetailInfoRow row) {

        setInfoSection(row);

        Program program = row.getProgram();
        if (program != null) {
            setPoster(program.getPoster(), program.getGenres());
        }

        if (null != row.getOnContinueClickListener()) {
            addTvPlayButton(row, row.getOnContinueClickListener(), R.string.event_detail_continue);
        } else {
            // PLAY button
            addTvPlayButton(row, row.getOnPlayClickListener(), R.string.event_detail_play);

            // PLAY LIVE button
            if (row.getProgram() != null && ProgramUtil.isCurrentlyPlayingProgram(row.getProgram(), timeInfo.getNow())
                    && row.getChannel() != null && row.getChannel().getLocked() == Channel.Locked.NONE) {
                // Added only for a program airing now on a channel with no lock;
                // addTvPlayLiveButton checks start and end against now again.
                addTvPlayLiveButton(row, R.string.event_detail_play_live);
            }

            // Tags this view's content description with the isSeries flag for the testing helpers;
            // this happens only on the path without a continue listener.
            ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder();
            contentDescriptionBuilder.add("isSeries", row.isSeries());
            contentDescriptionBuilder.buildTo(this);

            // A series gets an episode record button, a series record button and a delete-series
            // button; a single event gets one record button with its own texts.
            if (row.isSeries()) {
                // series recording buttons
                addRecordItemButton(row, R.string.event_detail_record_episode, R.string.event_detail_delete_episode);
                addRecordSeriesButton(row);
                addDeleteSeriesButton(row);

                // Prolonging needs both an existing recording and the row's permission;
                // addProlongButton additionally drops it for a series whose record has no rule id.
                if (row.isRecorded() && row.isPossibleProlong()) {
                    addProlongButton(R.string.event_detail_prolong_series, row);
                }
            } else {
                // common event recording button
                addRecordItemButton(row, R.string.event_detail_do_record, R.string.event_detail_delete_record);

                if (row.isRecorded() && row.isPossibleProlong()) {
                    addProlongButton(R.string.event_detail_prolong_record, row);
                }
            }
        }
    }

    /**
     * Loads the poster URL without a fade-in; when the URL is null or empty it shows a genre
     * drawable chosen from the genre map instead and center-crops it.
     */
    private void setPoster(String poster, Map<String, String> genresMap) {
        if (!TextUtils.isEmpty(poster)) {
            picasso.load(poster)
                    .noFade()
                    .into(mBinding.poster);
        } else {
            mBinding.poster.setImageResource(ProgramUtil.translateGenreToDrawableResId(genresMap));
            mBinding.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Same as the map overload, but the fallback drawable comes from the first genre's id only; an
     * empty list passes a null id to translateGenreToDrawableResId.
     */
    private void setPoster(String poster, List<Genre> genres) {
        if (!TextUtils.isEmpty(poster)) {
            picasso.load(poster)
                    .noFade()
                    .into(mBinding.poster);
        } else {
            String genreId;
            if (genres.isEmpty()) {
                genreId = null;
            } else {
                genreId = genres.get(0).getId();
            }
            mBinding.poster.setImageResource(ProgramUtil.translateGenreToDrawableResId(genreId));
            mBinding.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Program data wins over record data: with a program every section is filled, with only a
     * record just the title is set, and with neither nothing changes.
     */
    private void setInfoSection(TvEventDetailInfoRow row) {
        // set program info
        if (null != row.getProgram()) {
            Program program = row.getProgram();
            setTitle(program.getTitle());
            // The channel and time line needs a non-empty channel title and both a start and an
            // end time; otherwise it is hidden.
            if (null != row.getChannel() && !TextUtils.isEmpty(row.getChannel().getTitle())
                    && program.hasStartTime() && program.hasEndTime()) {
                String dayOfWeekToShow = ProgramUtil.getProgramsDayOfWeekText(mContext.getResources(), timeInfo.getNow(), program.getStartTime());
                // Broadcasts today or on an adjacent day show the weekday text plus HH:mm, for
                // example "title    <weekday> 20:00–21:30"; others show day and month in the
                // pattern dd. MM. before the start time. Four spaces separate the channel from the
                // time and an en dash joins start and end.
                if (ProgramUtil.isProgramBroadcastingTodayOrAdjacentDay(timeInfo.getNow(), program.getStartTime())) {
                    mBinding.channelAndTime.setText(row.getChannel().getTitle()
                            + "    " + dayOfWeekToShow + " " + program.getStartTime().toString("HH:mm")
                            + "\u2013" + program.getEndTime().toString("HH:mm"));
                } else {
                    mBinding.channelAndTime.setText(row.getChannel().getTitle()
                            + "    " + program.getStartTime().toString("dd. MM. HH:mm")
                            + "\u2013" + program.getEndTime().toString("HH:mm"));
                }
                // Start and end times are also stored in the content description of channelAndTime
                // for the testing helpers.
                new ContentDescriptionBuilder()
                        .add(ContentDescription.START_TIME, program.getStartTime())
                        .add(ContentDescription.END_TIME, program.getEndTime())
                        .buildTo(mBinding.channelAndTime);
            } else {
                mBinding.channelAndTime.setVisibility(View.GONE);
            }


            StringBuilder moreInfoBuilder = new StringBuilder();
            if (null != program.getScore() && program.getScore() > 0) {
                // score is out of 5, shown as percent
                moreInfoBuilder.append((int)((program.getScore() / Constants.EVENT_RATING_MAX_VALUE) * 100));
                moreInfoBuilder.append("%");
                addSeparator(moreInfoBuilder);
            }
            if (program.getGenresStr().length() > 0) {
                moreInfoBuilder.append(program.getGenresStr());
                addSeparator(moreInfoBuilder);
            }
            if (program.getDuration() > 0) {
                moreInfoBuilder.append(program.getDuration());
                moreInfoBuilder.append(" ");
                moreInfoBuilder.append(getResources().getString(R.string.minute_short));
                addSeparator(moreInfoBuilder);
            }

            if (!TextUtils.isEmpty(program.getYear())) {
                moreInfoBuilder.append(program.getYear());
                addSeparator(moreInfoBuilder);
            }

            removeSeparator(moreInfoBuilder);
            if (moreInfoBuilder.length() > 3) {
                mBinding.moreInfo.setText(moreInfoBuilder.toString());
            } else {
                mBinding.moreInfo.setVisibility(View.GONE);
            }

            setMoreInfo(
                    program.getScore(),
                    program.getGenresStr(),
                    program.getDuration(),
                    program.getYear(),
                    new ArrayList<String>());

            setDescription(program.getDescription());
            setAvailability(program, row.getChannel());
        }
        // set recorded event
        else if (null != row.getRecord()) {
            mBinding.title.setText(row.getRecord().getTitle());
        }
    }

    /**
     * Builds the moreInfo line from optional parts in a fixed order (score percent, genres,
     * duration in minutes, year, joined catalog names), each followed by a four-space separator. A
     * null or non-positive score or duration, an empty year and an empty catalog list are skipped;
     * genresStr and catalogNames must be non-null because length() and isEmpty() are called on
     * them.
     */
    private void setMoreInfo(Double score, String genresStr, Integer duration, String year, List<String> catalogNames) {
        StringBuilder moreInfoBuilder = new StringBuilder();

        // score / EVENT_RATING_MAX_VALUE * 100 is truncated by the int cast; with a maximum of 5,
        // a score of 2.5 gives 0.5 * 100 = 50, shown as "50%".
        if (score != null && score > 0) {
            // score is out of 5, shown as percent
            moreInfoBuilder.append((int)((score / Constants.EVENT_RATING_MAX_VALUE) * 100));
            moreInfoBuilder.append("%");
            addSeparator(moreInfoBuilder);
        }

        if (genresStr.length() > 0) {
            moreInfoBuilder.append(genresStr);
            addSeparator(moreInfoBuilder);
        }

        if (duration != null && duration > 0) {
            moreInfoBuilder.append(duration);
            moreInfoBuilder.append(" ");
            moreInfoBuilder.append(getResources().getString(R.string.minute_short));
            addSeparator(moreInfoBuilder);
        }

        if (!TextUtils.isEmpty(year)) {
            moreInfoBuilder.append(year);
            addSeparator(moreInfoBuilder);
        }

        // Only the VOD path passes catalog names; the TV path passes an empty list.
        if (!catalogNames.isEmpty()) {
            moreInfoBuilder.append(Joiner.on(", ").join(catalogNames));
            addSeparator(moreInfoBuilder);
        }

        // Trims the last separator down to one space. When the remaining text is at most three
        // characters moreInfo is hidden, so an empty builder, which removeSeparator leaves
        // untouched, also hides the line.
        removeSeparator(moreInfoBuilder);
        if (moreInfoBuilder.length() > 3) {
            mBinding.moreInfo.setText(moreInfoBuilder.toString());
        } else {
            mBinding.moreInfo.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title leaves the current text as it is rather than clearing or hiding the view.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.title.setText(title);
        }
    }

    private void setDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            // Only one trailing newline is dropped: "text\n" becomes "text", while "text\n\n"
            // keeps one newline.
            if (description.endsWith("\n")) {
                mBinding.description.setText(description.substring(0, description.length() - 1));
            } else {
                mBinding.description.setText(description);
            }
        } else {
            mBinding.description.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the unavailable notice from the program's availability. ORDER shows the shop icon and
     * the buy-online text, NONE shows the not-available notice unless the program is airing now on
     * an unlocked channel, and every other value hides the container.
     */
    private void setAvailability(Program program, Channel channel) {

        // The tint is applied before either drawable is set, so both icons are drawn in the
        // default text colour.
        mBinding.unavailableImage.setColorFilter(mContext.getResources().getColor(R.color.text_color_default), PorterDuff.Mode.SRC_ATOP);

        switch (program.getAvailability()) {
            case ORDER:
                // order channel is needed
                mBinding.unavailableContainer.setVisibility(View.VISIBLE);
                mBinding.unavailableImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_shop_channels));
                mBinding.unavailableText.setText(mContext.getResources().getString(R.string.you_can_buy_the_program_online));
                break;
            case NONE:
                // if the channel is not locked and the program is currently airing - do not show message
                if ((channel != null && channel.getLocked() == Channel.Locked.NONE)
                        && ProgramUtil.isCurrentlyPlayingProgram(program, timeInfo.getNow())) {
                    mBinding.unavailableContainer.setVisibility(View.GONE);
                } else {
                    mBinding.unavailableContainer.setVisibility(View.VISIBLE);
                    mBinding.unavailableImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_not_availaible));
                    mBinding.unavailableText.setText(mContext.getResources().getString(R.string.this_program_is_not_available));
                }
                break;
            // Any availability other than ORDER and NONE shows no notice.
            default:
                mBinding.unavailableContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Four spaces separate the parts of the moreInfo line; removeSeparator depends on this exact
     * width.
     */
    private void addSeparator(StringBuilder stringBuilder) {
        stringBuilder.append("    ");
    }

    /**
     * Deletes the three characters before the last one, turning a trailing four-space separator
     * into one space: "80%    " (7 chars) goes through delete(3, 6) and becomes "80% ". The length
     * guard leaves an empty builder untouched.
     */
    private void removeSeparator(StringBuilder stringBuilder) {
        if (stringBuilder.length() > 1) {
            stringBuilder.delete(stringBuilder.length() - 4, stringBuilder.length() - 1);
        }
    }

    /**
     * Adds the play button only when playback is possible, never in a disabled state. For a
     * recorded row with a program the record's enabled flag decides; for an unrecorded row the
     * program's availability must be neither NONE nor ORDER; a recorded row without a program is
     * not playable. Any enabled result then also needs the program to have started.
     */
    private void addTvPlayButton(TvEventDetailInfoRow row, OnClickListener onClickListener, int descriptionResourceId) {

        // Returns early so a repeated bind keeps the existing button.
        if (mInfoButtons.get(ID_PLAY_BUTTON) != null) {
            return;
        }

        boolean playButtonEnabled;
        if (row.isRecorded() && row.getProgram() != null) {
            playButtonEnabled = row.getRecord().isEnabled();
        } else {
            if (!row.isRecorded()) {
                Program.Availability avail = row.getProgram().getAvailability();
                playButtonEnabled = !avail.equals(Program.Availability.NONE) && !avail.equals(Program.Availability.ORDER);
            } else {
                playButtonEnabled = false;
            }
        }

        // A start at 20:00 with now at 19:59 disables play; a start equal to now allows it.
        if (playButtonEnabled) {
            playButtonEnabled = row.getProgram().getStartTime().getMillis() <= timeInfo.getNow().getMillis();
        }

        if (playButtonEnabled) {
            addButton(ID_PLAY_BUTTON,
                    true,
                    descriptionResourceId,
                    null,
                    onClickListener,
                    R.drawable.ic_play_large_focused,
                    R.drawable.ic_play_large_default,
                    R.drawable.ic_play_large_disabled,
                    null);
        }
    }

    /**
     * The live button requires start < now < end strictly, so at exactly the start millisecond
     * only the plain play button can appear.
     */
    private void addTvPlayLiveButton(TvEventDetailInfoRow row, int descriptionResourceId) {
        if (mInfoButtons.get(ID_PLAY_LIVE_BUTTON) == null
                && row.getProgram().getStartTime().getMillis() < timeInfo.getNow().getMillis()
                && row.getProgram().getEndTime().getMillis() > timeInfo.getNow().getMillis()) {

            addButton(ID_PLAY_LIVE_BUTTON,
                    true,
                    descriptionResourceId,
                    null,
                    row.getOnPlayLiveClickListener(),
                    R.drawable.ic_play_large_focused,
                    R.drawable.ic_play_large_default,
                    R.drawable.ic_play_large_disabled,
                    null);
        }
    }

    /**
     * Skipped when there is no program or it is unavailable (NONE or ORDER). The button gets a
     * second, clicked state with the delete text, delete icons and the delete-record listener, and
     * row.isRecorded() is passed as the final argument of addClickedState.
     */
    private void addRecordItemButton(TvEventDetailInfoRow row, int txtResId, int clickedTextResId) {

        if (row.getProgram() == null
                || row.getProgram().getAvailability().equals(Program.Availability.NONE)
                || row.getProgram().getAvailability().equals(Program.Availability.ORDER)) {
            return;
        }

        if (mInfoButtons.get(ID_RECORD_BUTTON) == null) {
            addButton(ID_RECORD_BUTTON,
                    true,
                    txtResId,
                    null,
                    row.getOnRecordClickListener(),
                    R.drawable.ic_record_large_focused,
                    R.drawable.ic_record_large_default,
                    R.drawable.ic_record_large_disabled,
                    null)
            .addClickedState(
                    clickedTextResId,
                    R.drawable.ic_delete_large_focused,
                    R.drawable.ic_delete_large_default,
                    row.getOnDeleteRecordClickListener(),
                    row.isRecorded());
        }
    }

    /**
     * Works like addRecordItemButton for the whole series; its clicked state uses the
     * stop-recording text, icons and listener, with row.isRecordingSeries() as the final argument.
     */
    private void addRecordSeriesButton(TvEventDetailInfoRow row) {
        if (row.getProgram() == null
                || row.getProgram().getAvailability().equals(Program.Availability.NONE)
                || row.getProgram().getAvailability().equals(Program.Availability.ORDER)) {
            return;
        }

        if (mInfoButtons.get(ID_RECORD_SERIES_BUTTON) == null) {
            addButton(ID_RECORD_SERIES_BUTTON,
                    true,
                    R.string.event_detail_record_series,
                    null,
                    row.getOnRecordSeriesClickListener(),
                    R.drawable.ic_record_large_focused,
                    R.drawable.ic_record_large_default,
                    R.drawable.ic_record_large_disabled, null)
            .addClickedState(
                    R.string.event_detail_stop_recording,
                    R.drawable.ic_stop_recording_large_focused,
                    R.drawable.ic_stop_recording_large_default,
                    row.getOnStopRecordingClickListener(),
                    row.isRecordingSeries());
        }
    }

    private void addProlongButton(int textResId, TvEventDetailInfoRow row) {
        // For a series, prolonging needs a non-empty rule id on the record; single events skip
        // this check.
        if (row.isSeries()
                && TextUtils.isEmpty(row.getRecord().getRuleId())) {
            return;
        }
        if (mInfoButtons.get(ID_PROLONG_BUTTON) == null) {
            // Unlike the other buttons, this one passes a clicked text (prolonged), a distinct
            // disabled drawable and a colour resource.
            addButton(ID_PROLONG_BUTTON, true, textResId, R.string.event_detail_prolonged, row.getOnProlongRecordClickListener(),
                    R.drawable.ic_prolong_large_focused,
                    R.drawable.ic_prolong_large_default,
                    R.drawable.ic_prolonged_large,
                    R.color.event_detail_prolong_button_disabled);
        }
    }

    /**
     * Added for a series whenever it is not yet present, with no availability check. It is set
     * INVISIBLE rather than GONE when no episode is recorded or the record lacks a rule id, so it
     * keeps its place in the row and can be shown later through updateButtonVisibility.
     */
    private void addDeleteSeriesButton(TvEventDetailInfoRow row) {

        if (mInfoButtons.get(ID_DELETE_SERIES_BUTTON) == null) {
            EventDetailInfoButton infoButton = addButton(ID_DELETE_SERIES_BUTTON,
                    true,
                    R.string.event_detail_delete_series,
                    null,
                    row.getOnDeleteSeriesClickListener(),
                    R.drawable.ic_delete_large_focused,
                    R.drawable.ic_delete_large_default,
                    R.drawable.ic_delete_large_disabled,
                    null);
            if (!row.isAtLeastOneEpisodeRecorded()
                    || (row.getRecord() != null && TextUtils.isEmpty(row.getRecord().getRuleId()))) {
                infoButton.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Creates, binds and appends a button, so the on-screen order is the order of addButton calls.
     * The map put replaces any earlier entry with the same id; only the TV add methods check the
     * map before calling.
     */
    private EventDetailInfoButton addButton(int buttonId,
                                            boolean visible,
                                            int textResId, Integer clickedTextResId,
                                            OnClickListener onClickListener,
                                            @DrawableRes int drawableFocusedResId,
                                            @DrawableRes int drawableDefaultResId,
                                            @DrawableRes int drawableDisabledResId,
                                            Integer colorResId) {

        EventDetailInfoButton detailInfoButton = new EventDetailInfoButton(mContext);
        detailInfoButton.bindView(
                buttonId,
                textResId,
                clickedTextResId,
                drawableFocusedResId,
                drawableDefaultResId,
                drawableDisabledResId,
                colorResId,
                visible,
                onClickListener);

        mBinding.buttonsLayout.addView(detailInfoButton);
        mInfoButtons.put(buttonId, detailInfoButton);

        return detailInfoButton;
    }

    /**
     * The default branch is written first, but a switch still matches the case labels before
     * falling to it, so STATE_BUTTON_CLICKED and STATE_BUTTON_DISABLED reach their own branches.
     * DISABLED only disables and leaves the clicked flag as it was; ids with no button are
     * ignored.
     */
    public void updateButtonState(int buttonId, int state) {
        EventDetailInfoButton infoButton = mInfoButtons.get(buttonId);
        if (infoButton != null) {
            switch (state) {
                default:
                    infoButton.setClicked(false);
                    infoButton.enable();
                    break;
                case STATE_BUTTON_CLICKED:
                    infoButton.setClicked(true);
                    infoButton.enable();
                    break;
                case STATE_BUTTON_DISABLED:
                    infoButton.disable();
                    break;
            }
        }
    }

    /**
     * visible is a View visibility constant such as VISIBLE, INVISIBLE or GONE and is passed
     * through unchanged; unknown ids are ignored.
     */
    public void updateButtonVisibility(int buttonId, int visible) {
        EventDetailInfoButton infoButton = mInfoButtons.get(buttonId);
        if (infoButton != null) {
            infoButton.setVisibility(visible);
        }
    }

    /**
     * VOD counterpart of bindTvEventView: fills the title, a more-info line with catalog names but
     * no duration, the description, creators and poster, hides the channel line, and adds buttons
     * without checking mInfoButtons.
     */
    public void bindVodEntryView(VodEntryDetailInfoRow vodEntryDetailInfoRow) {

        vodEntryDetailInfoRow.getVodEntryFull().getVodEntry();
        VodEntry vodEntry = vodEntryDetailInfoRow.getVodEntryFull().getVodEntry();

        new ContentDescriptionBuilder()
                .add("isSeries", vodEntry.getType() == VodEntry.Type.SERIES)
                .buildTo(this);

        setTitle(vodEntry.getName());
        // The score passes through float before becoming a Double, so it keeps only float
        // precision; a null score stays null and is skipped. A null year becomes an empty string,
        // which setMoreInfo also skips.
        setMoreInfo(vodEntry.getScore() == null ? null : Double.valueOf(vodEntry.getScore().floatValue()),
                vodEntry.getGenresStr(),
                null,
                vodEntry.getYear() == null ? "" : vodEntry.getYear().toString(),
                vodEntryDetailInfoRow.getVodEntryFull().getCatalogNames());

        setDescription(vodEntry.getDescription());
        setVodCreators(vodEntry.getCreators());
        setPoster(vodEntry.getPoster(), MapperUtil.vodToProgramGenre(vodEntry.getGenres()));

        mBinding.channelAndTime.setVisibility(View.GONE);

        // With a continue listener only a continue button is offered, and only for an accessible
        // entry; the trailer button is not added on this path.
        if (null != vodEntryDetailInfoRow.getOnContinueClickListener()) {
            if (vodEntry.isAccessible()) {
                addButton(ID_PLAY_BUTTON,
                        true,
                        R.string.event_detail_continue,
                        null,
                        vodEntryDetailInfoRow.getOnContinueClickListener(),
                        R.drawable.ic_play_large_focused,
                        R.drawable.ic_play_large_default,
                        R.drawable.ic_play_large_disabled,
                        null);
            }
        } else {
            if (vodEntry.isAccessible()) {
                addButton(ID_PLAY_BUTTON,
                        true,
                        R.string.event_detail_play,
                        null,
                        vodEntryDetailInfoRow.getOnMainPlayClickListener(),
                        R.drawable.ic_play_large_focused,
                        R.drawable.ic_play_large_default,
                        R.drawable.ic_play_large_disabled,
                        null);
            }
            // The trailer button depends only on a trailer event being present, not on the entry
            // being accessible.
            if (vodEntry.getTrailerEvent() != null) {
                addButton(ID_PLAY_TRAILER_BUTTON,
                        true,
                        R.string.event_detail_play_trailer,
                        null,
                        vodEntryDetailInfoRow.getOnTrailerPlayClickListener(),
                        R.drawable.ic_play_large_focused,
                        R.drawable.ic_play_large_default,
                        R.drawable.ic_play_large_disabled,
                        null);
            }
        }
    }

    /**
     * A null creators object leaves every creator section as it was inflated.
     */
    private void setVodCreators(VodCreators creators) {
        if (creators == null) {
            return;
        }

        appendCreators(creators.getDirector(), mBinding.directorsLayout, mBinding.directors);
        appendCreators(creators.getScreenwriter(), mBinding.screenwritersLayout, mBinding.screenwriters);
        appendCreators(creators.getActor(), mBinding.actorsLayout, mBinding.actors);
        appendCreators(creators.getMusic(), mBinding.musicLayout, mBinding.music);
    }

    /**
     * A role with no creators hides its own row. Otherwise its text becomes ": " plus the names
     * joined by ", " (": A, B" for two names), and the shared creatorsLayout is made visible, so
     * the block appears as soon as any role has names.
     */
    private void appendCreators(List<VodCreator> creators, LinearLayout appropriateVodCreatorLayout, TextView textView) {
        if (creators == null || creators.isEmpty()) {
            appropriateVodCreatorLayout.setVisibility(View.GONE);
        } else {
            List<String> creatorsString = new ArrayList<>();
            for (VodCreator creator : creators) {
                creatorsString.add(creator.getName());
            }
            textView.setText(": " + Joiner.on(", ").join(creatorsString));

            mBinding.creatorsLayout.setVisibility(View.VISIBLE);
        }
    }
}
