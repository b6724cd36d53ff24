/*
 * Holds the data a Leanback detail row needs for one video-on-demand entry: the full entry, its
 * main and trailer events, an optional start time, and click listeners for play, continue and
 * trailer play. Only the entry can be given at construction; everything else is set afterwards,
 * and unset references stay null.
 */
package cz.garrolix.androidtv.eventdetail;

import android.view.View;

import androidx.leanback.widget.Row;

import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;

public class VodEntryDetailInfoRow extends Row {
	private VodEntryFull mVodEntryFull;

	private View.OnClickListener mOnMainPlayClickListener;
	private View.OnClickListener mOnContinueClickListener;
	/**
	 * Main and trailer events are kept apart from mVodEntryFull; nothing here extracts them from
	 * the entry, so the caller must set them.
	 */
	private VodEvent mMainEvent;
	private VodEvent mTrailerEvent;
	private View.OnClickListener mOnTrailerPlayClickListener;
	/**
	 * Boxed so null can mean no start time was set.
	 */
	private Integer mStartTime;

	public VodEntryDetailInfoRow() {
	}

	public VodEntryDetailInfoRow(VodEntryFull vodEntryFull) {
		mVodEntryFull = vodEntryFull;
	}

	public VodEntryFull getVodEntryFull() {
		return mVodEntryFull;
	}

	public void setVodEntryFull(VodEntryFull vodEntryFull) {
		mVodEntryFull = vodEntryFull;
	}

	public View.OnClickListener getOnMainPlayClickListener() {
		return mOnMainPlayClickListener;
	}

	public void setOnMainPlayClickListener(View.OnClickListener onMainPlayClickListener) {
		mOnMainPlayClickListener = onMainPlayClickListener;
	}

	public View.OnClickListener getOnContinueClickListener() {
		return mOnContinueClickListener;
	}

	public void setOnContinueClickListener(View.OnClickListener onContinueClickListener) {
		mOnContinueClickListener = onContinueClickListener;
	}

	public VodEvent getMainEvent() {
		return mMainEvent;
	}

	public void setMainEvent(VodEvent mainEvent) {
		mMainEvent = mainEvent;
	}

	public VodEvent getTrailerEvent() {
		return mTrailerEvent;
	}

	public void setTrailerEvent(VodEvent trailerEvent) {
		mTrailerEvent = trailerEvent;
	}

	public View.OnClickListener getOnTrailerPlayClickListener() {
		return mOnTrailerPlayClickListener;
	}

	public void setOnTrailerPlayClickListener(View.OnClickListener onTrailerPlayClickListener) {
		mOnTrailerPlayClickListener = onTrailerPlayClickListener;
	}

	public Integer getStartTime() {
		return mStartTime;
	}

	public void setStartTime(Integer startTime) {
		mStartTime = startTime;
	}
}
