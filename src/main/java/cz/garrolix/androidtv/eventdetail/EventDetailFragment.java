/*
 * Shows the detail screen for one EPG event, channel, recording or VOD title as a vertical list of
 * leanback rows, and turns button presses into playback or presenter calls. onCreateView injects
 * dependencies, creates the presenter and row adapter, reads the id, type and optional start
 * position from the arguments, and asks the presenter to load by type. The presenter is handed
 * this fragment as its view and fills the adapter through the show, add and delete callbacks; the
 * adapter is attached only in onDataLoadingFinished. Click listeners on the rows post playables to
 * the playback bus or call back into the presenter, which then drives button states and error
 * dialogs.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;

import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.model.ObjectType;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.model.playable.Playable;
import cz.garrolix.androidtv.model.playable.PvrPlayable;
import cz.garrolix.androidtv.model.playable.TsPlayable;
import cz.garrolix.androidtv.model.playable.VodPlayable;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.UpdatableViewUtil;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;

import javax.inject.Inject;

import timber.log.Timber;

/*
 * Rows vertical fragment
 */
public class EventDetailFragment extends RowsFragment implements EventDetailFragmentContract.UpdatableView {

    /**
     * Source and target screen names sent to LogCollector whenever a play button posts a playable.
     */
    private static final String EVENT_DETAIL = "EventDetailFragment";
    private static final String PLAYER = "PlayerUiFragment";

    @Inject
    MediaComponent mMediaComponent;
    @Inject
    PlaybackRxBus mPlaybackBus;
    @Inject
    ScreenManagerBus mScreenManagerBus;

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String ARG_ITEM_ID = "eventId";
    public static final String ARG_EVENT_TYPE = "eventType";
    private static final String ARG_START_POSITION = "startPosition";
    /**
     * Returned by getInt when no start position was stored, so it means "no start position".
     */
    private static final int START_POSITION_DEF_VALUE = -1;

    /**
     * Subscribed in onCreateView and unsubscribed in onDestroyView.
     */
    private EventDetailFragmentContract.Presenter mPresenter;
    // Adapters
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Used both to build the rows adapter and to look up the info row presenter later, so button
     * updates reach the same presenter instance that renders the rows.
     */
    private EventDetailPresenterSelector mPresenterSelector;
    //the row with tv info
    private TvEventDetailInfoRow mTvInfoRow;
    //epg event, channel, record or vod
    private ObjectType mObjectType;
    /**
     * Null means the normal detail screen; any value switches to continue-playback mode, where the
     * show methods skip listeners and rows and the series rows are never added.
     */
    private Integer mStartPosition = null;

    private UpdatableViewUtil mViewUtil;

    public EventDetailFragment() {
    }

    /**
     * A null startPosition leaves the key out entirely, which onCreateView reads as no start
     * position.
     */
    public static EventDetailFragment newInstance(String id, String eventType, Integer startPosition) {
        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM_ID, id);
        args.putString(ARG_EVENT_TYPE, eventType);
        if( startPosition != null ) {
            args.putInt(ARG_START_POSITION, startPosition);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because the buses injected here are used by the click listeners and PIN
        // handling.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);

        mPresenterSelector = new EventDetailPresenterSelector();
        mRowsAdapter = new ArrayObjectAdapter(mPresenterSelector);

        // The presenter gets this fragment as its view, so it must exist and be subscribed before
        // loadEvent asks it for data.
        mPresenter = new EventDetailFragmentPresenter(getActivity(), this);
        mPresenter.subscribe();

        mViewUtil = new UpdatableViewUtil(getActivity());

        // Without arguments the id stays empty.
        String eventId = "";
        if (getArguments() != null) {
            eventId = getArguments().getString(ARG_ITEM_ID);
            // The type string must be the exact name of an ObjectType constant, otherwise valueOf
            // throws.
            mObjectType = ObjectType.valueOf(getArguments().getString(ARG_EVENT_TYPE));
            // Example: newInstance(id, "VOD", null) stores no key, getInt returns -1 and the
            // screen opens normally; newInstance(id, "VOD", 30) gives mStartPosition 30. An
            // explicit -1 is treated the same as no position.
            if(getArguments().getInt(ARG_START_POSITION, START_POSITION_DEF_VALUE) == -1) {
                //default value
                mStartPosition = null;
            } else {
                mStartPosition = getArguments().getInt(ARG_START_POSITION, START_POSITION_DEF_VALUE);
            }
        }

        // Loading starts before the view exists; rows go into the adapter, which is not attached
        // until onDataLoadingFinished.
        loadEvent(eventId, mObjectType);

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Only the normal detail screen gets the extra top padding.
        if(mStartPosition == null){
            //padding top
            v.setPadding(v.getPaddingLeft(), (int)getActivity().getResources().getDimension(R.dimen.event_detail_padding_top),
                    v.getPaddingRight(), v.getPaddingBottom());
        }
        mViewUtil.setRowsFragmentPadding(true, v, getActivity());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter's work once the view is gone, so later callbacks do not touch rows
        // of a destroyed view.
        mPresenter.unsubscribe();
        mViewUtil.cancel();
    }

    @Override
    public void setExpand(boolean expand) {
        // The requested value is ignored and the rows always stay expanded.
        super.setExpand(true);
        // Always expanded, without row scaling
        getMainFragmentAdapter().setScalingEnabled(false);
    }


    ///////////////////////////////////////////
    // Methods for loading and showing data
    /////////////////////////////////////////

    private void loadEvent(String objectId, ObjectType objectType) {
        // EPG events and channels share one loader; any other type loads nothing here.
        switch (objectType) {
            case EPG_EVENT:
            case CHANNEL:
                mPresenter.loadEpgEvent(objectId);
                break;
            case RECORD:
                mPresenter.loadRecord(objectId);
                break;
            case VOD:
                mPresenter.loadVodEntry(getActivity(), objectId);
                break;
        }
    }

    private EventDetailInfoView getDetailInfoView() {
        // A throwaway TvEventDetailInfoRow only selects the presenter by row type; the cast relies
        // on the selector returning EventDetailInfoRowPresenter for it. The view it returns can be
        // null, which callers check.
        EventDetailInfoRowPresenter rowPresenter =
                (EventDetailInfoRowPresenter) mPresenterSelector.getPresenter(new TvEventDetailInfoRow());
        return rowPresenter.getDetailInfoView();
    }

    ///////////////////////////////////////////////
    ////Methods for showing epg events and records
    ///////////////////////////////////////////////

    @Override
    public void showEpgEvent(TvEventDetailInfoRow row) {
        Program program = row.getProgram();
        Timber.d("event detail : " + program.getTitle());

        // Kept so the record, delete, prolong and series callbacks and the error handlers can read
        // the program, record, channel and rule id later.
        mTvInfoRow = row;

        // In continue-playback mode the row is handed over and returns before any listener is set
        // or row is added.
        if(mStartPosition != null){
            showContinuePlayback(row);
            return;
        }

        //set callbacks
        mTvInfoRow.setOnPlayClickListener(view -> onPlayClicked(new TsPlayable(row.getChannel(), program)));
        // Each lambda builds its playable at click time from the row captured here.
        mTvInfoRow.setOnPlayLiveClickListener(view -> onPlayClicked(new LivePlayable(row.getChannel())));
        mTvInfoRow.setOnRecordClickListener(view -> onRecordClicked());
        mTvInfoRow.setOnDeleteRecordClickListener(view -> onDeleteRecordClicked());
        //the program has a series rule, so series actions are available
        if (!TextUtils.isEmpty(program.getRule()) && program.getRule().equals("series")) {
            // Example: a rule of "series" wires the series buttons; a null or empty rule skips
            // them, and the isEmpty check keeps equals from running on null.
            setSeriesClickListeners();
        }

        //add first row
        mRowsAdapter.add(mTvInfoRow);
    }

    @Override
    public void showRecord(TvEventDetailInfoRow row) {
        // The same field as for EPG events, so the shared record and delete callbacks work on
        // recordings too.
        mTvInfoRow = row;

        if(mStartPosition != null){
            showContinuePlayback(row);
            return;
        }

        //set callbacks
        mTvInfoRow.setOnPlayClickListener(view -> onPlayClicked(
                new PvrPlayable(row.getChannel(), row.getRecord())));
        mTvInfoRow.setOnPlayLiveClickListener(view -> onPlayClicked(new LivePlayable(row.getChannel())));
        mTvInfoRow.setOnRecordClickListener(view -> onRecordClicked());
        mTvInfoRow.setOnDeleteRecordClickListener(view -> onDeleteRecordClicked());

        // The single-record prolong button is wired only when the row allows it.
        if (row.isPossibleProlong()) {
            mTvInfoRow.setOnProlongRecordClickListener(view -> onProlongRecordClicked());
        }
        // A recording with a non-empty series title gets the same series actions as a series-rule
        // EPG event.
        if (!TextUtils.isEmpty(row.getRecord().getSeriesTitle())) {
            setSeriesClickListeners();
        }

        //add first row
        mRowsAdapter.add(mTvInfoRow);
    }

    ////////////////////////////////////////////
    //// Methods for showing vod detail
    ////////////////////////////////////////////

    @Override
    public void showVodEntry(VodEntryDetailInfoRow row) {
        // VOD rows are not stored in mTvInfoRow, so only their own play and trailer listeners are
        // active.
        Timber.d("vod entry detail : " + row.getVodEntryFull().getVodEntry().getName());


        if(mStartPosition != null){
            showContinuePlayback(row);
            return;
        }

        //set callbacks
        row.setOnMainPlayClickListener(view -> onPlayClicked(new VodPlayable(row.getVodEntryFull().getVodEntry(), row.getMainEvent())));

        // The trailer differs from the main play by using the trailer event and the extra true
        // argument.
        row.setOnTrailerPlayClickListener(view -> onPlayClicked(
                new VodPlayable(row.getVodEntryFull().getVodEntry(), row.getTrailerEvent(), true)));

        //add first row
        mRowsAdapter.add(row);
    }

    @Override
    public void showVodBackdrop(Drawable drawable) {
        // Sets the backdrop on the grid view behind the rows.
        getVerticalGridView().setBackground(drawable);
    }

    ////////////////////////////////////////////
    //// Methods for Series
    //////////////////////////////////////////

    private void setSeriesClickListeners() {
        // Must only run after mTvInfoRow is assigned, since the listeners go on that row.
        mTvInfoRow.setOnRecordSeriesClickListener(view -> onRecordSeriesClicked());
        mTvInfoRow.setOnStopRecordingClickListener(view -> onStopRecordingClicked());
        mTvInfoRow.setOnDeleteSeriesClickListener(view -> onDeleteSeriesClicked());
        mTvInfoRow.setOnProlongSeriesClickListener(view -> onProlongSeriesClicked());
    }

    @Override
    public void addRecordsTitleRow(EventDetailRecordsTitleRow row) {
        // Keeps series rows out of continue-playback mode, matching addEpisode.
        if(mStartPosition != null){
            //do nothing, series are not show in this mode
            return;
        }
        mRowsAdapter.add(row);
    }

    @Override
    public void deleteRecordsTitleRow(EventDetailRecordsTitleRow row) {
        // Removes only this title row object; the other rows keep their order.
        mRowsAdapter.remove(row);
    }

    @Override
    public void addEpisode(EventDetailEpisodeRow episodeRow) {
        if(mStartPosition != null){
            //do nothing, series are not show in this mode
            return;
        }
        //set callbacks
        episodeRow.setOnPlayClickListener(view -> onEpisodePlayClicked(view));
        // The episode listeners read their row from the clicked view's tag instead of capturing
        // it, so one lambda shape serves every episode.
        episodeRow.setOnProlongClickListener(view -> onEpisodeProlongClicked(view));
        episodeRow.setOnDeleteClickListener(view -> onEpisodeDeleteClicked(view));
        //add episode row
        mRowsAdapter.add(episodeRow);
    }

    ///////////////////////////////////
    //Methods called by presenter for button UI states
    /////////////////////////////////

    @Override
    public void setPlayBtnEnabled(boolean enabled) {
        // Enabled maps to state 100 and disabled to 102 for action 1; the other button methods use
        // the same codes, with 101 for the clicked state.
        updateButtonState(1, enabled ? 100 : 102);
    }

    private void updateButtonState(int actionId, int actionState) {
        // Does nothing if the info view is not available yet.
        EventDetailInfoView detailInfoView = getDetailInfoView();
        if (detailInfoView != null) {
            detailInfoView.updateButtonState(actionId, actionState);
        }
    }

    private void updateButtonVisibility(int actionId, boolean visible) {
        EventDetailInfoView detailInfoView = getDetailInfoView();
        if (detailInfoView != null) {
            detailInfoView.updateButtonVisibility(actionId, visible ?
                    View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRecordBtnClicked(boolean clicked) {
        // Clicked maps to 101 and not clicked to 100 for action 2.
        updateButtonState(2, clicked ? 101 : 100);
    }

    @Override
    public void setDeleteSeriesBtnEnabled(boolean enabled) {
        // Action 6 is both disabled and hidden when enabled is false, and enabled and shown when
        // true.
        updateButtonState(6, enabled ? 100 : 102);
        updateButtonVisibility(6, enabled);
    }

    @Override
    public void setRecordSeriesClicked(boolean clicked) {
        updateButtonState(3, clicked ? 101 : 100);
    }

    /**
     * Action 4 keeps its visibility but gets the disabled state 102, so it cannot be prolonged
     * twice.
     */
    @Override
    public void showSuccessfullyProlonged() {
        //disable prolong button
        updateButtonState(4, 102);
    }

    @Override
    public void setProlongBtnVisible(boolean visible) {
        updateButtonVisibility(4, visible);
    }

    //////////////////////////////////////
    //Methods called by presenter for dialogs
    ///////////////////////////////////

    @Override
    public void showErrorNoSpaceRecordSingleItem() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_response_record_no_space);
        // The failed recording is reset both on the button and in the row's recorded flag, so a
        // redraw of the row shows the same state.
        setRecordBtnClicked(false);
        mTvInfoRow.setRecorded(false);
    }

    @Override
    public void showErrorNoSpaceRecordSeries() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_response_record_no_space);
        // Only the record-series button is reset; the row flag is not touched for series.
        setRecordSeriesClicked(false);
    }

    @Override
    public void showErrorBadRecord() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_response_bad_record);
    }

    @Override
    public void showErrorDeleteSeries() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_delete_series_not_successful);
    }

    @Override
    public void showErrorCannotProlong() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_response_cannot_prolong);
    }

    @Override
    public void showErrorBadRule() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_response_bad_rule);
    }

    /**
     * Used when record or record series is pressed on a row without a program, then sets actions 2
     * and 3 to the disabled state.
     */
    private void showErrorCannotRecord() {
        //show alert dialog
        mViewUtil.showSimpleAlertDialog(null, cz.garrolix.androidtv.R.string.error_cannot_record);

        //disable record and record series buttons
        updateButtonState(2, 102);
        updateButtonState(3, 102);
    }

    @Override
    public void showPinDialogFragment(Program program) {
        // The PIN prompt is a separate screen; it wraps an event detail screen for the same
        // program to return to after the PIN.
        mScreenManagerBus.postChangeScreen(new PinScreen(new EventDetailScreen(program)));
    }

    @Override
    public void showNetworkError() {
        mViewUtil.showSimpleAlertDialog(null, R.string.error_network_not_available);
    }

    @Override
    public void showErrorMessage(int messageId, boolean finish) {
        mViewUtil.showSimpleAlertDialog(null, messageId);
    }

    @Override
    public void showUserAccountError(UserAccountStatus status) {
        // Replaces the whole back stack with the inactive-user screen, so the user cannot go back
        // to this detail.
        mViewUtil.startActivityClearBackStack(getActivity(), new Intent(getActivity(), UserInactiveActivity.class));
    }

    @Override
    public void onDataLoadingFinished() {
        // Attaching the adapter here shows every row collected during loading at once.
        setAdapter(mRowsAdapter);
    }


    ///////////////////////////////////////
    //Callback methods for buttons
    ///////////////////////////////////////

    private void onPlayClicked(Playable playable) {
        Timber.d("onPlayClicked");
        // The playback side handles the playable; this fragment only posts it and logs the screen
        // change.
        mPlaybackBus.postPlay(playable);
        LogCollector.sendScreenTransition(EVENT_DETAIL, PLAYER);
    }

    private void onRecordClicked() {
        Timber.d("onRecordClicked");
        // A program is present only on rows built from EPG events.
        if (mTvInfoRow.getProgram() != null) {
            mPresenter.recordEvent(mTvInfoRow.getProgram().getEventId());
        } else {
            //this is strange state, record can only be clicked on epg event not record
            showErrorCannotRecord();
        }
    }

    private void onRecordSeriesClicked() {
        Timber.d("onRecordSeriesClicked");
        if (mTvInfoRow.getProgram() != null) {
            mPresenter.recordSeries(mTvInfoRow.getProgram().getEventId());
        } else {
            showErrorCannotRecord();
        }
    }

    private void onStopRecordingClicked() {
        Timber.d("onStopRecordingClicked");
        // The rule id comes from the info row set by showEpgEvent or showRecord.
        mPresenter.stopRecordingSeries(mTvInfoRow.getRuleId());
    }

    private void onProlongRecordClicked() {
        Timber.d("onProlongRecordClicked");
        // Wired only from showRecord when prolonging is possible, so the row always has a record
        // here.
        mPresenter.prolongRecord(mTvInfoRow.getRecord().getRecordId());
    }

    private void onProlongSeriesClicked() {
        Timber.d("onProlongSeriesClicked");
        mPresenter.prolongSeries();
    }

    private void onDeleteRecordClicked() {
        Timber.d("onDeleteRecordClicked");
        mPresenter.deleteRecord();
    }

    private void onDeleteSeriesClicked() {
        Timber.d("onDeleteSeriesClicked");
        mPresenter.deleteSeries();
    }

    private void onEpisodePlayClicked(View view) {
        // The episode row is taken from the clicked view's tag; the info row supplies the channel
        // for the recording.
        EventDetailEpisodeRow episodeRow = (EventDetailEpisodeRow) view.getTag();
        if (episodeRow != null && mTvInfoRow != null) {
            mPlaybackBus.postPlay(new PvrPlayable(mTvInfoRow.getChannel(), episodeRow.getRecord()));
        }
    }

    private void onEpisodeProlongClicked(View view) {
        EventDetailEpisodeRow episodeRow = (EventDetailEpisodeRow) view.getTag();
        // The presenter is asked only when the record reports that it can be prolonged.
        if (episodeRow.getRecord().isCanProlong()) {
            mPresenter.prolongRecord(episodeRow.getRecord().getRecordId());
        }
    }

    private void onEpisodeDeleteClicked(View view) {
        EventDetailEpisodeRow episodeRow = (EventDetailEpisodeRow) view.getTag();
        // Removing the row from the adapter happens later, when the presenter calls deleteEpisode.
        if (episodeRow != null) {
            mPresenter.deleteEpisode(episodeRow);
        }
    }

    //////////////////////////////////////////////////
    //Delete episodes
    /////////////////////////////////////////////////

    @Override
    public void deleteEpisode(EventDetailEpisodeRow row) {
        //remove episode from adapter
        mRowsAdapter.remove(row);
    }

    /**
     * Removes every row after index 0 so only the info row stays, then sets action 6 to disabled
     * and resets the record button to not clicked.
     */
    @Override
    public void deleteAllEpisodes() {
        //remove all rows (except the top one) from adapter
        mRowsAdapter.removeItems(1, mRowsAdapter.size());
        //disable delete series button
        updateButtonState(6, 102);
        setRecordBtnClicked(false);
    }

    @Override
    public void showContinuePlayback(Object o) {
    }

}
