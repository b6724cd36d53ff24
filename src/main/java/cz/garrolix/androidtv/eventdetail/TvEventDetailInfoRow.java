/*
 * Holds the data a Leanback detail row needs for one TV event: the program, its channel, an
 * optional recording, flags describing recording and series state, and one click listener per
 * action. Three populated constructors cover a program with no recording, a program that has a
 * recording, and a bare recording; everything else is filled through setters afterwards. No flag
 * is derived from another after construction, so when using setters callers must keep mRecord,
 * mIsRecorded, possibleProlong and mRuleId consistent themselves.
 */
package cz.garrolix.androidtv.eventdetail;

import android.view.View;

import androidx.leanback.widget.Row;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;

public class TvEventDetailInfoRow extends Row {
	private Program mProgram;
	private Record mRecord;
	private Channel mChannel;
	/**
	 * Boxed so null can mean no start time; no constructor assigns it, so it stays null until
	 * setStartTime.
	 */
	private Integer mStartTime;
	/**
	 * Copied from the record in the two record-based constructors; null otherwise until setRuleId.
	 */
	private String mRuleId;
	private boolean mIsRecordingSeries = false;
	private boolean mIsSeries = false;
	private boolean mIsRecorded = false;
	private boolean mIsAtLeastOneEpisodeRecorded = false;
	/**
	 * Has no initializer, but as a Java boolean field it still starts false.
	 */
	private boolean mIsPinProtectedChannel;
	private boolean possibleProlong = false;
	private boolean mIsComingFromEpg = false;

	/**
	 * Each listener is only stored and handed out by its getter; this row never invokes them, and
	 * any left unset stays null.
	 */
	private View.OnClickListener mOnPlayLiveClickListener;
	private View.OnClickListener mOnPlayClickListener;
	private View.OnClickListener mOnContinueClickListener;
	private View.OnClickListener mOnStopRecordingClickListener;
	private View.OnClickListener mOnProlongRecordClickListener;
	private View.OnClickListener mOnDeleteRecordClickListener;
	private View.OnClickListener mOnRecordClickListener;
	private View.OnClickListener mOnRecordSeriesClickListener;
	private View.OnClickListener mOnProlongSeriesClickListener;
	private View.OnClickListener mOnDeleteSeriesClickListener;

	/**
	 * Leaves every reference null and every flag false; all state must come from setters.
	 */
	public TvEventDetailInfoRow() {
	}

	/**
	 * Program-only case: the three false assignments repeat the defaults, and only the EPG flag
	 * changes, becoming true, while mRecord and mRuleId stay null.
	 */
	public TvEventDetailInfoRow(Program program, Channel channel) {
		mProgram = program;
		mChannel = channel;
        possibleProlong = false;
        mIsRecorded = false;
        mIsRecordingSeries = false;
        mIsComingFromEpg = true;
	}

	/**
	 * record must be non-null because it is dereferenced here; prolong ability and rule id are
	 * copied from it once, so later changes are not reflected unless the matching setters are
	 * called.
	 */
	public TvEventDetailInfoRow(Program program, Record record, Channel channel, boolean comingFromEpg) {
		mProgram = program;
		mRecord = record;
		mChannel = channel;
		mIsRecorded = true;
        possibleProlong = record.isCanProlong();
        mRuleId = record.getRuleId();
        mIsComingFromEpg = comingFromEpg;
	}

	/**
	 * Recording-only case: program and channel stay null, mIsComingFromEpg stays false, and
	 * isCanProlong is not read, so possibleProlong stays false even when the record allows
	 * prolonging.
	 */
	public TvEventDetailInfoRow(Record record) {
		mRecord = record;
		mIsRecorded = true;
        mRuleId = record.getRuleId();
	}

	public Channel getChannel() {
		return mChannel;
	}

	public void setChannel(Channel channel) {
		mChannel = channel;
	}

	public boolean isAtLeastOneEpisodeRecorded() {
		return mIsAtLeastOneEpisodeRecorded;
	}

	public void setAtLeastOneEpisodeRecorded(boolean atLeastOneEpisodeRecorded) {
		mIsAtLeastOneEpisodeRecorded = atLeastOneEpisodeRecorded;
	}

	public String getRuleId() {
		return mRuleId;
	}

	public void setRuleId(String ruleId) {
		mRuleId = ruleId;
	}

	public boolean isRecordingSeries() {
		return mIsRecordingSeries;
	}

	public void setRecordingSeries(boolean recordingSeries) {
		mIsRecordingSeries = recordingSeries;
	}

	public boolean isSeries() {
		return mIsSeries;
	}

	public void setSeries(boolean series) {
		mIsSeries = series;
	}

	public boolean isRecorded() {
		return mIsRecorded;
	}

	/**
	 * Only changes the flag; mRecord is neither cleared nor set, so both must be updated together.
	 */
	public void setRecorded(boolean recorded) {
		mIsRecorded = recorded;
	}

	public boolean isPossibleProlong() {
		return possibleProlong;
	}

	/**
	 * Overrides the value copied from isCanProlong in the four-argument constructor.
	 */
	public void setPossibleProlong(boolean possibleProlong) {
		this.possibleProlong = possibleProlong;
	}

	public boolean isPinProtectedChannel() {
		return mIsPinProtectedChannel;
	}

	public void setPinProtectedChannel(boolean pinProtectedChannel) {
		mIsPinProtectedChannel = pinProtectedChannel;
	}

	public boolean isComingFromEpg() {
		return mIsComingFromEpg;
	}

	public void setComingFromEpg(boolean comingFromEpg) {
		mIsComingFromEpg = comingFromEpg;
	}

	public View.OnClickListener getOnProlongSeriesClickListener() {
		return mOnProlongSeriesClickListener;
	}

	public void setOnProlongSeriesClickListener(View.OnClickListener onProlongSeriesClickListener) {
		mOnProlongSeriesClickListener = onProlongSeriesClickListener;
	}

	public View.OnClickListener getOnPlayClickListener() {
		return mOnPlayClickListener;
	}

	public void setOnPlayClickListener(View.OnClickListener onPlayClickListener) {
		mOnPlayClickListener = onPlayClickListener;
	}

	public View.OnClickListener getOnPlayLiveClickListener() {
		return mOnPlayLiveClickListener;
	}

	public void setOnPlayLiveClickListener(View.OnClickListener onPlayLiveClickListener) {
		mOnPlayLiveClickListener = onPlayLiveClickListener;
	}

	public View.OnClickListener getOnContinueClickListener() {
		return mOnContinueClickListener;
	}

	public void setOnContinueClickListener(View.OnClickListener onContinueClickListener) {
		mOnContinueClickListener = onContinueClickListener;
	}

	public View.OnClickListener getOnStopRecordingClickListener() {
		return mOnStopRecordingClickListener;
	}

	public void setOnStopRecordingClickListener(View.OnClickListener onStopRecordingClickListener) {
		mOnStopRecordingClickListener = onStopRecordingClickListener;
	}

	public View.OnClickListener getOnProlongRecordClickListener() {
		return mOnProlongRecordClickListener;
	}

	public void setOnProlongRecordClickListener(View.OnClickListener onProlongRecordClickListener) {
		mOnProlongRecordClickListener = onProlongRecordClickListener;
	}

	public View.OnClickListener getOnDeleteRecordClickListener() {
		return mOnDeleteRecordClickListener;
	}

	public void setOnDeleteRecordClickListener(View.OnClickListener onDeleteRecordClickListener) {
		mOnDeleteRecordClickListener = onDeleteRecordClickListener;
	}

	public View.OnClickListener getOnRecordClickListener() {
		return mOnRecordClickListener;
	}

	public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
		mOnRecordClickListener = onRecordClickListener;
	}

	public View.OnClickListener getOnRecordSeriesClickListener() {
		return mOnRecordSeriesClickListener;
	}

	public void setOnRecordSeriesClickListener(View.OnClickListener onRecordSeriesClickListener) {
		mOnRecordSeriesClickListener = onRecordSeriesClickListener;
	}

	public View.OnClickListener getOnDeleteSeriesClickListener() {
		return mOnDeleteSeriesClickListener;
	}

	public void setOnDeleteSeriesClickListener(View.OnClickListener onDeleteSeriesClickListener) {
		mOnDeleteSeriesClickListener = onDeleteSeriesClickListener;
	}

	public Program getProgram() {
		return mProgram;
	}

	public void setProgram(Program program) {
		mProgram = program;
	}

	public Record getRecord() {
		return mRecord;
	}

	public void setRecord(Record record) {
		mRecord = record;
	}

	public Integer getStartTime() {
		return mStartTime;
	}

	public void setStartTime(Integer startTime) {
		mStartTime = startTime;
	}
}
