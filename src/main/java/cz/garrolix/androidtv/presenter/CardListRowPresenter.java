/*
 * A list row presenter that remembers the last bound row view holder, the item click, select and
 * key listeners, and a current position, so these can be set before any row is bound and are
 * reapplied on each bind. Each listener setter stores the listener and applies it to the given
 * holder or, when that is null, to the tracked one. Selection methods record the position and move
 * the grid only while a holder is tracked.
 */
package cz.garrolix.androidtv.presenter;

import android.view.View;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import javax.annotation.Nullable;

import timber.log.Timber;

public class CardListRowPresenter extends ListRowPresenter {

    /**
     * Position restored on every bind and kept even while no holder is tracked.
     */
    private int mCurrentPosition;
    /**
     * Only the most recently bound holder is kept, so with several rows the last bind wins.
     */
    private ViewHolder mViewHolder;
    private BaseOnItemViewClickedListener mOnItemClickedListener;
    private BaseOnItemViewSelectedListener mOnItemSelectedListener;
    private View.OnKeyListener mOnItemKeyListener;

    public CardListRowPresenter() {
        super();
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        Timber.d("onBindRowViewHolder");

        super.onBindRowViewHolder(holder, item);
        mViewHolder = (ViewHolder)holder;
        setOnItemClickListener(mViewHolder, mOnItemClickedListener);
        setOnItemSelectedListener(mViewHolder, mOnItemSelectedListener);
        setOnItemKeyListener(mViewHolder, mOnItemKeyListener);
        // Reapplies the remembered position so a rebound row shows the same selected item.
        setSelection(mCurrentPosition);
    }

    @Override
    protected void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        // Unbind reaches the parent only while a holder is tracked, then clears it, so
        // getViewHolder and getView return null until the next bind.
        if(mViewHolder != null) {
            super.onUnbindRowViewHolder(holder);
            mViewHolder = null;
        }
    }

    public ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public void setOnItemClickListener(@Nullable ViewHolder viewHolder, BaseOnItemViewClickedListener listener) {
        if(viewHolder == null) {viewHolder = mViewHolder;}
        // A null listener is ignored, so this cannot clear a previously set listener.
        if (listener != null) {
            mOnItemClickedListener = listener;
            if(viewHolder != null)
                viewHolder.getListRowPresenter().getRowViewHolder(viewHolder).setOnItemViewClickedListener(listener);
        }
    }

    public void setOnItemSelectedListener(@Nullable ViewHolder viewHolder, BaseOnItemViewSelectedListener listener) {
        if(viewHolder == null) {viewHolder = mViewHolder;}
        if (listener != null) {
            mOnItemSelectedListener = listener;
            if(viewHolder != null)
                viewHolder.getListRowPresenter().getRowViewHolder(viewHolder).setOnItemViewSelectedListener(listener);
        }
    }

    public void setOnItemKeyListener(@Nullable ViewHolder viewHolder, View.OnKeyListener listener) {
        if(viewHolder == null) {viewHolder = mViewHolder;}
        if (listener != null) {
            mOnItemKeyListener = listener;
            if(viewHolder != null)
                viewHolder.getListRowPresenter().getRowViewHolder(viewHolder).setOnKeyListener(mOnItemKeyListener);
        }
    }

    public void setSelectionSmooth(int position) {
        mCurrentPosition = position;
        if(mViewHolder != null)
            mViewHolder.getGridView().setSelectedPositionSmooth(position);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Records the position without moving the grid, unlike setSelection and setSelectionSmooth.
     */
    public void updateCurrentPosition(int position) {mCurrentPosition = position;}

    public void setSelection(int position) {
        mCurrentPosition = position;
        if(mViewHolder != null)
            mViewHolder.getGridView().setSelectedPosition(position);
    }

    /**
     * Returns null when no holder is tracked or when the layout manager has no view for that
     * position.
     */
    public View getView(int position) {
        if(mViewHolder != null) {
            return mViewHolder.getGridView().getLayoutManager().findViewByPosition(position);
        }
        else return null;
    }
}
