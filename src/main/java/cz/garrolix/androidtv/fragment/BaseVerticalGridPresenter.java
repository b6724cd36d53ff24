/*
 * Leanback VerticalGridPresenter that turns optional dp spacing into pixels when the grid view
 * holder is set up. It also keeps the most recently bound view holder so that setSelection can
 * move the grid's selection from code. A null spacing leaves the grid's own value for that axis,
 * and selection requests made while no holder is bound are dropped.
 */
package cz.garrolix.androidtv.fragment;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

import timber.log.Timber;

public class BaseVerticalGridPresenter extends VerticalGridPresenter {

    private ViewHolder mViewHolder;
    private Integer mVerticalSpacingDp;
    private Integer mHorizontalSpacingDp;

    public BaseVerticalGridPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor, useFocusDimmer);
    }

    public BaseVerticalGridPresenter(int focusZoomFactor, boolean useFocusDimmer, Integer verticalSpacing, Integer horizontalSpacing) {
        super(focusZoomFactor, useFocusDimmer);
        mVerticalSpacingDp = verticalSpacing;
        mHorizontalSpacingDp = horizontalSpacing;
    }

    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {
        VerticalGridView gridView = vh.getGridView();
        if (mVerticalSpacingDp != null) {
            // The cast truncates: 16 dp at density 2.0 gives 32 px, while 15 dp at density 1.33
            // gives 19.95 and becomes 19 px.
            int pixels = (int) (mVerticalSpacingDp * gridView.getContext().getResources().getDisplayMetrics().density);
            gridView.setVerticalSpacing(pixels);
        }
        if (mHorizontalSpacingDp != null) {
            int pixels = (int) (mHorizontalSpacingDp * gridView.getContext().getResources().getDisplayMetrics().density);
            gridView.setHorizontalSpacing(pixels);
        }
        super.initializeGridViewHolder(vh);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);

        Timber.d("onBindViewHolder");
        // Only the last bound holder is kept; it replaces any earlier one.
        mViewHolder = (ViewHolder) viewHolder;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        super.onUnbindViewHolder(viewHolder);
        mViewHolder = null;
    }

    public Presenter.ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public void setSelection(int position) {
        // Negative positions are ignored here; positions beyond the item count go to the grid view
        // unchanged.
        if (position < 0) {
            return;
        }
        // The holder is null before the first bind and after an unbind, so a selection requested
        // then is lost rather than queued.
        if (mViewHolder != null) {
            mViewHolder.getGridView().setSelectedPosition(position);
        }
    }
}
