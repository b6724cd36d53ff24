/*
 * Shows a grid of cards and swaps it for a message view when there is an error or no data.
 * Subclasses configure spacing, columns, shadow and the empty view, then call setupFragment, which
 * builds the grid presenter and the adapter. They then fill the adapter through the add and remove
 * helpers and call notifyDataReady. That call picks the content view, the empty message, or simply
 * hides the progress bar, then restores the last clicked card. The presenter, the card listeners
 * and the MainFragmentAdapter come from abstract factory methods and are created on first use. The
 * click and selection wrappers record positions that the title visibility and first-row checks
 * rely on.
 */
package cz.garrolix.androidtv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.cards.CardsArrayObjectAdapter;
import cz.garrolix.androidtv.main.NavigationInterface;
import cz.garrolix.androidtv.main.custom.MainFragmentListener;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.presenter.selector.CardPresenterSelector;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.UpdatableViewUtil;
import cz.garrolix.androidtv.view.SpinnerProgressBar;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment is using Cards in order to load data into the VerticalGridView
 */

public abstract class BaseCardGridFragment extends VerticalGridFragment implements BaseUpdatableView, BrowseFragment.MainFragmentAdapterProvider, NavigationInterface, MainFragmentListener {
    /**
     * Given in dp and turned into pixels by BaseVerticalGridPresenter when the grid view holder is
     * initialised.
     */
    private static final int HORIZONTAL_SPACING_DP = 16;
    private static final int VERTICAL_SPACING_DP = 16;
    /**
     * Also the boundary of the first row: with 4 columns, indices 0 to 3 count as the first row
     * for title visibility and isSelectedItemInFirstRow.
     */
    private static final int DEFAULT_COLUMNS_NUM = 4;
    /**
     * Passed unchanged as the focusZoomFactor of VerticalGridPresenter.
     */
    private static final int ZOOM_FACTOR = 2;
    private static final boolean DEFAULT_SHADOW_ENABLED = false;
    private static final int DISMISS_PROGRESS_BAR_DELAY_MS = 125;

    @Inject
    UpdatableViewUtil mViewUtil;
    @Inject
    ScreenManagerBus mScreenManagerBus;

    /**
     * Boxed so that null can reach BaseVerticalGridPresenter, which then leaves the grid's own
     * spacing in place; onCreate resets both values to the defaults.
     */
    private Integer mHorizontalSpacingDp;
    private Integer mVerticalSpacingDp;
    private int mColumnsNum = DEFAULT_COLUMNS_NUM;
    private boolean mIsShadowEnabled = DEFAULT_SHADOW_ENABLED;
    private CardsArrayObjectAdapter mAdapter;
    private BrowseFragment.MainFragmentAdapter mMainFragmentAdapter;
    private OnItemViewClickedListener mOnCardClickedListener;
    private OnItemViewSelectedListener mOnCardSelectedListener;
    private BasePresenter mPresenter;
    /**
     * Written by the click wrapper and restored as the grid selection in setupGridPresenter and
     * after notifyDataReady.
     */
    private int mLastClickedItemPosition = 0;
    /**
     * Written by the selection wrapper and by setSelectedPosition; read by
     * isSelectedItemInFirstRow.
     */
    private int mLastSelectedItemPosition = 0;
    /**
     * Refreshed on every getVerticalGridView call while a view exists; otherwise the last found
     * grid, or null if no view was ever created.
     */
    private VerticalGridView mVerticalGridView;
    private View mGridDockView;
    /**
     * The empty message is shown only when both this id and the icon id are non-null.
     */
    private Integer mEmptyViewMessageId = null;
    private Integer mEmptyViewIconId = null;
    /**
     * Kept from onCreateView so that switchToMessageView can inflate the message layout later.
     */
    private LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this line, so nothing may use mViewUtil or
        // mScreenManagerBus before onCreate.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);

        // Calls the subclass factory now, and the result is cached for every later
        // getMainFragmentAdapter call.
        mMainFragmentAdapter = getMainFragmentAdapter();

        // Overwrites any setSpacing call made before onCreate, so subclasses must change spacing
        // after super.onCreate and before setupFragment.
        mHorizontalSpacingDp = HORIZONTAL_SPACING_DP;
        mVerticalSpacingDp = VERTICAL_SPACING_DP;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * message and icon are resource ids. The grid dock is hidden first; the call does nothing if
     * the fragment view, grid_frame or the dock is missing. The first call inflates the message
     * layout into grid_frame, and later calls find it by view_progress_and_message_root_layout, so
     * the layout's root must carry that id or a new copy is added each time.
     */
    public void switchToMessageView(int message, int icon) {
        ScreenSwitchingViews screenSwitchingViews = getScreenSwitchingViewsAndSetBrowseGridDockVisibility(View.GONE);
        if (screenSwitchingViews == null) return;

        View viewToBeShown;
        if (screenSwitchingViews.messageGroupLayout == null) {
            // Inflating against gridFrame without attaching gives the view layout params suited to
            // gridFrame before addView inserts it.
            viewToBeShown = inflater.inflate(R.layout.view_progress_and_message,
                    screenSwitchingViews.gridFrame,
                    false);
            screenSwitchingViews.gridFrame.addView(viewToBeShown);
        } else {
            viewToBeShown = screenSwitchingViews.messageGroupLayout;
        }

        // Needed because switchToContentView hides a reused message view with GONE.
        viewToBeShown.setVisibility(View.VISIBLE);
        ((TextView) viewToBeShown.findViewById(R.id.message)).setText(message);
        ((ImageView) viewToBeShown.findViewById(R.id.icon)).setImageResource(icon);
    }

    /**
     * Makes the dock visible again; if no message view was ever inflated, there is nothing to
     * hide.
     */
    public void switchToContentView() {
        ScreenSwitchingViews screenSwitchingViews = getScreenSwitchingViewsAndSetBrowseGridDockVisibility(View.VISIBLE);
        if (screenSwitchingViews == null) return;
        if (screenSwitchingViews.messageGroupLayout == null) return;

        screenSwitchingViews.messageGroupLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the dock visibility as a side effect before it returns. It returns null, without
     * changing anything, when there is no fragment view or grid_frame or the dock is missing. The
     * message layout in the result is null until switchToMessageView has inflated it.
     */
    private ScreenSwitchingViews getScreenSwitchingViewsAndSetBrowseGridDockVisibility(int visibility) {
        View fragmentView = getView();
        if (fragmentView == null) {
            return null;
        }

        ViewGroup browseGridGroup = fragmentView.findViewById(R.id.grid_frame);
        if (browseGridGroup == null) return null;

        ViewGroup browseGridDock = browseGridGroup.findViewById(R.id.browse_grid_dock);
        if (browseGridDock == null) return null;
        browseGridDock.setVisibility(visibility);

        ViewGroup messageGroupLayout = browseGridGroup.findViewById(R.id.view_progress_and_message_root_layout);
        return new ScreenSwitchingViews(browseGridGroup, messageGroupLayout);
    }

    /**
     * Pairs grid_frame with the message layout, which may be null, so the two switch methods share
     * one lookup.
     */
    private static class ScreenSwitchingViews {
        private final ViewGroup gridFrame;
        private final ViewGroup messageGroupLayout;

        ScreenSwitchingViews(ViewGroup gridFrameLayout, ViewGroup messageGroupLayout) {
            this.gridFrame = gridFrameLayout;
            this.messageGroupLayout = messageGroupLayout;
        }
    }

    /*
     * Fragment loses padding top, need to set it again
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewUtil.setRowsFragmentPadding(true, getVerticalGridView(), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getPresenter calls createPresenter when no presenter exists yet, so this may create a
        // presenter just to unsubscribe it; the check fails only if the factory returns null.
        if (getPresenter() != null) {
            getPresenter().unsubscribe();
        }
        mViewUtil.cancel();
    }

    @Override
    public View getFocusSearchView() {
        return getVerticalGridView();
    }

    @Override
    public boolean isVerticalScrolling() {
        // The grid counts as scrolling whenever its RecyclerView scroll state is not idle, for
        // example dragging or settling.
        if (getVerticalGridView() == null) {
            return false;
        }
        return getVerticalGridView().getScrollState() != HorizontalGridView.SCROLL_STATE_IDLE;
    }

    @Override
    public void refreshLayout() {
        // Guards against running while the fragment is detached, when getActivity would give no
        // context for the padding.
        if (isAdded()) {
            mViewUtil.setRowsFragmentPadding(false, getVerticalGridView(), getActivity());
        }
    }

    /**
     * Assumes the fragment layout contains browse_grid_dock; if the view exists but the dock does
     * not, the chained findViewById throws a NullPointerException.
     */
    public VerticalGridView getVerticalGridView() {
        View view = getView();
        if (view != null) {
            mVerticalGridView = view.findViewById(R.id.browse_grid_dock)
                    .findViewById(R.id.browse_grid);
        }
        return mVerticalGridView;
    }

    /**
     * Adds a centred SpinnerProgressBar to viewGroup and registers it with the ProgressBarManager,
     * so that showProgressBar and dismissProgressBar act on it.
     */
    private void setProgressBarView(ViewGroup viewGroup) {
        SpinnerProgressBar progressBar = new SpinnerProgressBar(viewGroup.getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        viewGroup.addView(progressBar, lp);

        getProgressBarManager().setProgressBarView(progressBar);
    }

    /**
     * Set the message and icon shown when adapter is empty
     *
     * @param message string resource of the message
     * @param icon drawable resource of the icon
     */
    protected void setEmptyView(int message, Integer icon) {
        // Passing a null icon keeps the empty message from ever showing, and notifyDataReady then
        // only hides the progress bar.
        mEmptyViewMessageId = message;
        mEmptyViewIconId = icon;
    }

    /**
     * Read only by setupGridPresenter, so it must be called before setupFragment to take effect.
     */
    protected void setColumnsNumber(int columnsNum) {
        mColumnsNum = columnsNum;
    }

    /**
     * Set the horizontal and vertical spacing in dp
     *
     * @param horizontal in dp
     * @param vertical in dp
     */
    protected void setSpacing(Integer horizontal, Integer vertical) {
        // Either value may be null to keep the grid's own spacing for that axis; like the column
        // count, it applies only to presenters built after this call.
        mVerticalSpacingDp = vertical;
        mHorizontalSpacingDp = horizontal;
    }

    protected void setShadowEnabled(boolean isShadowEnabled) {
        mIsShadowEnabled = isShadowEnabled;
    }

    /**
     * Set up the fragment and CardPresenterSelector for Card Adapter
     */
    protected void setupFragment() {
        // A null presenter selects the CardPresenterSelector branch below.
        setupFragment(null);
    }

    /**
     * Set up the fragment and for given Presenter including adapter initialization
     */
    protected void setupFragment(Presenter cardPresenter) {
        // Each call builds a new grid presenter and a new adapter, so items in the previous
        // adapter are no longer shown.
        setupGridPresenter();

        if (cardPresenter != null) {
            mAdapter = new CardsArrayObjectAdapter(cardPresenter);
        } else {
            CardPresenterSelector cardPresenterSelector = new CardPresenterSelector(getActivity());
            mAdapter = new CardsArrayObjectAdapter(cardPresenterSelector);
        }
        setAdapter(mAdapter);
    }

    /**
     * Set up and initialize VerticalGridPresenter; set Listener's
     */
    protected void setupGridPresenter() {
        Timber.d("setupGridPresenter");

        // restore the last clicked position in the grid
        super.setSelectedPosition(mLastClickedItemPosition);

        // Focus dimming is off; spacing is passed vertical first, in the order of the constructor.
        BaseVerticalGridPresenter gridPresenter = new BaseVerticalGridPresenter(ZOOM_FACTOR, false, mVerticalSpacingDp, mHorizontalSpacingDp);
        gridPresenter.setNumberOfColumns(mColumnsNum);
        gridPresenter.setShadowEnabled(mIsShadowEnabled);
        setGridPresenter(gridPresenter);

        gridPresenter.setOnItemViewClickedListener((itemViewHolder, o, rowViewHolder, row) -> {
            // Records the position before calling the subclass listener, which is created on the
            // first click; if the factory returns null, the click is only recorded.
            mLastClickedItemPosition = mAdapter.indexOf(o);
            if (getOnCardClickListener() != null) {
                getOnCardClickListener().onItemClicked(itemViewHolder, o, rowViewHolder, row);
            }
        });

        gridPresenter.setOnItemViewSelectedListener((itemViewHolder, no, rowViewHolder, row) -> {
            mLastSelectedItemPosition = mAdapter.indexOf(no);
            // With 4 columns, selecting index 3 keeps the title visible and selecting index 4
            // hides it, so the title shows only while focus is in the first row.
            if (mLastSelectedItemPosition >= mColumnsNum) {
                showTitle(false);
            } else {
                showTitle(true);
            }
            if (getOnCardSelectedListener() != null) {
                getOnCardSelectedListener().onItemSelected(itemViewHolder, no, rowViewHolder, row);
            }
        });
    }

    /**
     * The cast requires grid_frame to be a BrowseFrameLayout.
     */
    private void setBackgroundColor(View view) {
        ViewGroup gridFrameLayout = view.findViewById(R.id.grid_frame);
        ((BrowseFrameLayout) gridFrameLayout).setBackgroundColor(getResources().getColor(R.color.background));
    }

    protected CardsArrayObjectAdapter getRowAdapter() {
        return mAdapter;
    }

    /**
     * Inserts at index 0, so the list comes before any items already present, in its own order;
     * calls made before setupFragment are ignored.
     */
    protected <T> void addAllItemsToAdapter(List<T> itemList) {
        if (mAdapter != null) {
            mAdapter.addAll(0, itemList);
        }
    }

    protected <T> void addItemToAdapter(T item) {
        if (mAdapter != null) {
            mAdapter.add(item);
        }
    }

    /**
     * Does nothing while the adapter is empty or not yet created.
     */
    protected <T> void updateAdapterItem(T item) {
        if (mAdapter != null && mAdapter.size() > 0) {
            mAdapter.replaceItem(item);
        }
    }

    protected void removeAllItemsFromAdapter() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    protected <T> void removeItemFromAdapter(T item) {
        if (mAdapter != null) {
            mAdapter.remove(item);
        }
    }

    /**
     * Notify fragment that all of the items has been loaded
     */
    protected void notifyDataReady() {
        Timber.d("notifyDataReady LS " + mLastSelectedItemPosition + " LC " + mLastClickedItemPosition);

        // mAdapter must already exist, so this runs only after setupFragment. With an empty
        // adapter and no empty view set, whatever view is currently shown stays and only the
        // progress bar is hidden.
        if (mAdapter.size() > 0) {
            showContentView();
        } else if (mEmptyViewMessageId != null && mEmptyViewIconId != null) {
            showMessageView(mEmptyViewMessageId, mEmptyViewIconId);
        } else {
            dismissProgressBar();
        }

        // Posted to the main looper, so the selection runs after the current main-thread work has
        // finished. Position 0 is skipped as the default, and an out-of-range position is skipped
        // too: with the last click at 7 and 5 items, nothing is selected.
        new Handler(getActivity().getMainLooper()).post(() -> {
            if ((mLastClickedItemPosition != 0) && (mLastClickedItemPosition < mAdapter.size())) {
                super.setSelectedPosition(mLastClickedItemPosition);
            }
        });
    }

    protected void showProgressBar() {
        getProgressBarManager().show();
    }

    protected void dismissProgressBar() {
        getProgressBarManager().hide();
    }

    /**
     * The view is switched first and the progress bar hidden afterwards; showContentView follows
     * the same order.
     */
    protected void showMessageView(int message, int icon) {
        switchToMessageView(message, icon);
        dismissProgressBar();
    }

    protected void showContentView() {
        switchToContentView();
        dismissProgressBar();
    }

    @Override
    public boolean isSelectedItemInFirstRow() {
        // Uses the selected index, not the clicked one: with 4 columns, index 3 gives true and
        // index 4 gives false.
        return mLastSelectedItemPosition < mColumnsNum;
    }

    @Override
    public void setSelectedPosition(int position) {
        // The position is stored even if there is no grid presenter yet. The cast relies on
        // setupGridPresenter having installed a BaseVerticalGridPresenter, and negative positions
        // are dropped by setSelection.
        mLastSelectedItemPosition = position;
        if (getGridPresenter() != null) {
            BaseVerticalGridPresenter vgPresenter = (BaseVerticalGridPresenter) getGridPresenter();
            vgPresenter.setSelection(position);
        }
    }

    /**
     * Show network error message
     */
    @Override
    public void showNetworkError() {
        showMessageView(R.string.error_network_not_available, R.drawable.ic_error_network);
    }

    @Override
    public void showErrorMessage(int message, boolean retryAction) {
        showMessageView(message, R.drawable.ic_error_state);
    }

    @Override
    public void showUserAccountError(UserAccountStatus status) {
        // Opens UserInactiveActivity through mViewUtil, which clears the back stack.
        mViewUtil.startActivityClearBackStack(getActivity(), new Intent(getActivity(), UserInactiveActivity.class));
    }

    /**
     * Create and return MainFragmentAdapter for fragment
     */
    @Override
    public BrowseFragment.MainFragmentAdapter getMainFragmentAdapter() {
        // Created once through the subclass factory and returned from the cache on every later
        // call; onCreate triggers the first call.
        if (mMainFragmentAdapter == null) {
            mMainFragmentAdapter = createMainFragmentAdapter();
        }
        return mMainFragmentAdapter;
    }

    /**
     * Create and return OnItemViewClickedListener for fragment
     */
    private OnItemViewClickedListener getOnCardClickListener() {
        if (mOnCardClickedListener == null) {
            mOnCardClickedListener = createOnCardClickListener();
        }
        return mOnCardClickedListener;
    }

    /**
     * Create and return OnItemViewSelectedListener for fragment
     */
    private OnItemViewSelectedListener getOnCardSelectedListener() {
        if (mOnCardSelectedListener == null) {
            mOnCardSelectedListener = createOnCardSelectedListener();
        }
        return mOnCardSelectedListener;
    }

    /**
     * Create and return presenter for fragment
     */
    protected BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    public UpdatableViewUtil getViewUtil() {
        return mViewUtil;
    }

    public ScreenManagerBus getScreenManagerBus() {
        return mScreenManagerBus;
    }

    /**
     * Method for creating the MainFragmentAdapter which is shared with the main fragment
     */
    protected abstract BrowseFragment.MainFragmentAdapter createMainFragmentAdapter();

    /**
     * Method for creating the OnItemViewClickedListener which handles the click of picture cards
     */
    protected abstract OnItemViewClickedListener createOnCardClickListener();

    /**
     * Method for creating the OnItemViewSelectedListener which handles the picture card selection
     */
    protected abstract OnItemViewSelectedListener createOnCardSelectedListener();

    /**
     * Method for creating the BasePresenter
     */
    protected abstract BasePresenter createPresenter();
}
