/*
 * Leanback Row that only carries callbacks for the player control panel: back, picture-in-picture,
 * record and info clicks, player focus changes and seek-bar events. Whoever builds the row sets
 * the listeners, and the code that draws the row reads them back through the getters. No setter
 * checks its argument, and each getter returns null until its setter is called, so readers get
 * null for any listener that was never set.
 */
package cz.garrolix.androidtv.playerui.model;

import android.view.View;

import androidx.leanback.widget.Row;

import cz.garrolix.androidtv.playerui.view.PlayerView;

/**
 * Row for player control panel.
 */

public class PlayerRow extends Row {

    /**
     * The back action is held as a click listener, not a key handler.
     */
    private View.OnClickListener mOnBackPressed;
    private View.OnClickListener mPipBtnListener;
    private View.OnClickListener mRecordBtnListener;
    private View.OnFocusChangeListener mOnPlayerFocusChangeListener;
    private View.OnClickListener mOnInfoBtnListener;
    private PlayerView.SeekBarListener mSeekBarListener;

    public View.OnClickListener getPipBtnListener() {
        return mPipBtnListener;
    }

    public void setPipBtnListener(View.OnClickListener onClickListener) {
        mPipBtnListener = onClickListener;
    }

    public View.OnClickListener getRecordBtnListener() {
        return mRecordBtnListener;
    }

    public void setRecordBtnListener(View.OnClickListener onClickListener) {
        mRecordBtnListener = onClickListener;
    }

    public View.OnClickListener getOnBackPressed() {
        return mOnBackPressed;
    }

    public void setOnBackPressed(View.OnClickListener listener) {
        mOnBackPressed = listener;
    }

    public PlayerView.SeekBarListener getSeekBarListener() {
        return mSeekBarListener;
    }

    public void setSeekBarListener(PlayerView.SeekBarListener seekBarListener) {
        mSeekBarListener = seekBarListener;
    }

    public View.OnFocusChangeListener getOnPlayerFocusChangeListener() {
        return mOnPlayerFocusChangeListener;
    }

    public void setOnPlayerFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnPlayerFocusChangeListener = listener;
    }

    public View.OnClickListener getOnInfoBtnListener() {
        return mOnInfoBtnListener;
    }

    public void setOnInfoBtnListener(View.OnClickListener listener) {
        mOnInfoBtnListener = listener;
    }
}
