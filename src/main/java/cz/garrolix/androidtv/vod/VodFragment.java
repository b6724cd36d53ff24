/*
 * Shows the VOD screen as Leanback rows: a categories row on top and one poster row per category,
 * filled by VodFragmentPresenter through the UpdatableView callbacks. Loading starts once in
 * onCreate, and the row adapter is attached again when loading finishes. A card click posts a
 * screen change and records the row and item positions. onDataLoadingFinished later uses them to
 * reselect that card, retrying on a short handler delay until the row's view holder exists.
 */
package cz.garrolix.androidtv.vod;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.VerticalGridView;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.custom.MainFragmentListener;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.VodCategoryScreen;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.presenter.BaseListRowPresenter;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VodFragment extends RowsFragment implements VodFragmentContract.UpdatableView, MainFragmentListener {
	private static final int RESTORE_FOCUS_DELAY_MS = 25;
	/**
	 * Top-level adapter of ListRows: the categories row is inserted at index 0, and entry rows are
	 * appended.
	 */
	private ArrayObjectAdapter mAdapter;
	private VodFragmentContract.Presenter mPresenter;
	@Inject UpdatableViewUtil mViewUtil;
	@Inject MainRxBus mMainRxBus;
	@Inject ScreenManagerBus mScreenManagerBus;
	/**
	 * Both positions are set together in the click listener and stay null until the first click;
	 * onDataLoadingFinished checks only the item position.
	 */
	private Integer mLastClickedItemPosition;
	private Integer mLastSelectedRowPosition;
	/**
	 * Bound to the looper of the thread that constructs the fragment and used only for the
	 * focus-restore retries.
	 */
	private Handler mHandler = new Handler();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate");
		ComponentUtil.getApplicationComponent(getActivity())
				.inject(this);
		mAdapter = new ArrayObjectAdapter(new BaseListRowPresenter());
		mPresenter = new VodFragmentPresenter(getActivity(), this);
		// Runs in onCreate rather than onCreateView, so loading happens once per fragment
		// instance, not on every view recreation.
		loadVodData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("onDestroy");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		setAdapter(mAdapter);
		setOnItemViewClickedListener(createOnCardClickListener());
		setOnItemViewSelectedListener(null);
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.setPadding((int) getActivity().getResources().getDimension(R.dimen.vod_fragment_padding_left),
				(int) getActivity().getResources().getDimension(R.dimen.rows_fragment_padding_top),
				(int) getActivity().getResources().getDimension(R.dimen.rows_fragment_padding_right),
				(int) getActivity().getResources().getDimension(R.dimen.rows_fragment_padding_bottom));
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tells the main bus that this fragment's view exists; it is paired with the destroyed
		// message posted in onDestroyView.
		mMainRxBus.getFragmentViewCreatedMessage().post(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Timber.d("onDestroyView");
		// Cancels pending focus retries before the view goes away, then drops the presenter's
		// subscriptions.
		mHandler.removeCallbacks(mRestoreLastClickedItemsFocusRunnable);
		mPresenter.unsubscribe();
		mMainRxBus.getFragmentViewDestroyedMessage().post();
	}

	@Override
	public void showErrorMessage(int messageId, boolean canReload) {

	}

	@Override
	public void showNetworkError() {

	}

	@Override
	public void showUserAccountError(UserAccountStatus userAccountStatus) {

	}

	@Override
	public View getFocusSearchView() {
		return getView();
	}

	@Override
	public boolean isVerticalScrolling() {
		// Treats the root view as the grid. Scroll state 0 is RecyclerView's idle state, so any
		// other value means the rows are moving.
		VerticalGridView verticalGridView = (VerticalGridView) getFocusSearchView();
		if (verticalGridView == null) {
			return false;
		}
		return verticalGridView.getScrollState() != 0;
	}

	@Override
	public void refreshLayout() {
	}

	protected OnItemViewClickedListener createOnCardClickListener() {
		return (itemViewHolder, item, rowViewHolder, row) -> {
			if (item instanceof PosterCard) {
				showEventDetailScreen((VodEntry) ((PosterCard) item).getItem());
			} else if (item instanceof VodCategory) {
				showCategoryScreen((VodCategory) item);
			}
			// For example, a click on the 6th card of the 3rd row stores row 2 and item 5.
			mLastSelectedRowPosition = getSelectedPosition();
			mLastClickedItemPosition = ((ListRowView) rowViewHolder.view).getGridView().getSelectedPosition();
		};
	}

	private void showEventDetailScreen(VodEntry entry) {
		mScreenManagerBus.postChangeScreen(new EventDetailScreen(entry));
	}

	private void showCategoryScreen(VodCategory category) {
		mScreenManagerBus.postChangeScreen(new VodCategoryScreen(category));
	}

	private void loadVodData() {
		mPresenter.loadVodData();
	}

	@Override
	public void showCategoriesRow(List<VodCategory> categories) {
		ArrayObjectAdapter categoriesListRowAdapter = new ArrayObjectAdapter(new VodCategoryCardsPresenter(getActivity()));
		for (VodCategory category : categories) {
			categoriesListRowAdapter.add(category);
		}
		HeaderItem mCategoriesHeader = new HeaderItem(getString(R.string.vod_categories_title));
		mCategoriesHeader.setContentDescription(ContentDescription.VOD_CATEGORY_LIST.toString());
		// Index 0 keeps the categories row above any entry rows already appended.
		mAdapter.add(0, new ListRow(mCategoriesHeader, categoriesListRowAdapter));
	}

	@Override
	public void showCategoryWithEntries(VodCategoryWithEntries categoryWithEntries) {
		ArrayObjectAdapter entriesListRowAdapter = new ArrayObjectAdapter(new PosterCardsPresenter(getActivity()));
		for (VodEntry entry : categoryWithEntries.getEntries()) {
			entriesListRowAdapter.add(new PosterCard(entry));
		}
		// Each entry is wrapped in a PosterCard, which the click listener unwraps back to a
		// VodEntry.
		mAdapter.add(new ListRow(new HeaderItem(categoryWithEntries.getCategory().getName()), entriesListRowAdapter));
	}

	/**
	 * Reschedules itself every RESTORE_FOCUS_DELAY_MS until the recorded row has a view holder,
	 * then selects the recorded item in that row's grid.
	 */
	private Runnable mRestoreLastClickedItemsFocusRunnable = () -> {
		Timber.d("restoreLastClickedItem...");
		if (getRowViewHolder(mLastSelectedRowPosition) != null) {
			((ListRowView) getRowViewHolder(mLastSelectedRowPosition).view).getGridView().setSelectedPosition(mLastClickedItemPosition);
		} else {
			restoreLastClickedItemsFocus();
		}
	};

	private void restoreLastClickedItemsFocus() {
		mHandler.postDelayed(mRestoreLastClickedItemsFocusRunnable, RESTORE_FOCUS_DELAY_MS);
	}

	@Override
	public void onDataLoadingFinished() {
		Timber.d("onDataLoadingFinished");
		setAdapter(mAdapter);
		// Restores only after an earlier click. With the stored row 2 and item 5, row 2 is
		// selected at once and item 5 once row 2's view holder appears, checked every 25 ms.
		if (mLastClickedItemPosition != null) {
			setSelectedPosition(mLastSelectedRowPosition);
			restoreLastClickedItemsFocus();
		}
	}
}
