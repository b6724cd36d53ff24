/*
 * Holds one recorded episode and the click actions for its play, prolong and delete buttons, as
 * the item a row presenter binds to a view.
 */
package cz.garrolix.androidtv.eventdetail;

import android.view.View;

import cz.garrolix.androidapi.model.Record;

public class EventDetailEpisodeRow {
    /**
     * Can be replaced through setRecord. The view reads it again on each bind.
     */
    private Record mRecord;
    /**
     * The listeners stay null until set. The view tags each button with this row, so one listener
     * can read the clicked row back from the view.
     */
    private View.OnClickListener mOnPlayClickListener;
    private View.OnClickListener mOnProlongClickListener;
    private View.OnClickListener mOnDeleteClickListener;

    public EventDetailEpisodeRow(Record record) {
        this.mRecord = record;
    }

    public Record getRecord() {
        return mRecord;
    }

    public void setRecord(Record record) {
        this.mRecord = record;
    }

    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    public void setOnPlayClickListener(View.OnClickListener onPlayClickListener) {
        this.mOnPlayClickListener = onPlayClickListener;
    }

    public View.OnClickListener getOnProlongClickListener() {
        return mOnProlongClickListener;
    }

    public void setOnProlongClickListener(View.OnClickListener onProlongClickListener) {
        this.mOnProlongClickListener = onProlongClickListener;
    }

    public View.OnClickListener getOnDeleteClickListener() {
        return mOnDeleteClickListener;
    }

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }
}
