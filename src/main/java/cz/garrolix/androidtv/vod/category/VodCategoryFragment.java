/*
 * Shows the VOD entries of one category as a grid of poster cards. The category's id and name
 * travel in the fragment arguments built by newInstance; onCreateView reads them to set the title
 * and lay out the grid, asks the presenter to load the entries, and shows a progress bar. When the
 * presenter calls back through showVodItems, the cards go into the adapter and the progress bar is
 * dismissed. Clicking a card posts a screen change to the event detail screen for that card's
 * entry.
 */
package cz.garrolix.androidtv.vod.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;

import java.util.List;

public class VodCategoryFragment extends BaseCardGridFragment implements VodCategoryFragmentContract.UpdatableView {

    /**
     * Argument keys that onCreateView reads back, so newInstance must set both of them.
     */
    private final static String ARG_CATEGORY_ID = "arg_category_id";
    private final static String ARG_CATEGORY_NAME = "arg_category_name";

    public static VodCategoryFragment newInstance(VodCategory category) {
        Bundle args = new Bundle();
        args.putLong(ARG_CATEGORY_ID, category.getId());
        args.putString(ARG_CATEGORY_NAME, category.getName());
        VodCategoryFragment fragment = new VodCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BrowseFragment.MainFragmentAdapter createMainFragmentAdapter() {
        return new BrowseFragment.MainFragmentAdapter<>(this);
    }

    @Override
    protected OnItemViewClickedListener createOnCardClickListener() {
        // Casts the clicked item to PosterCard and its payload to VodEntry, so the adapter must
        // only hold cards that wrap a VodEntry.
        return (itemViewHolder, item, rowViewHolder, row) -> {
            showEventDetailScreen((VodEntry)((PosterCard)item).getItem());
        };
    }

    @Override
    protected OnItemViewSelectedListener createOnCardSelectedListener() {
        // This grid uses no selection listener.
        return null;
    }

    private void showEventDetailScreen(VodEntry vodEntry) {
        getScreenManagerBus().postChangeScreen(new EventDetailScreen(vodEntry));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new VodCategoryFragmentPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getArguments().getString(ARG_CATEGORY_NAME) + "  ");
        setColumnsNumber(Constants.VOD_COLUMNS_NUMBER);
        setSpacing(Constants.POSTER_CARDS_HORIZONTAL_SPACING_DP, Constants.POSTER_CARDS_VERTICAL_SPACING_DP);
        setupFragment(new PosterCardsPresenter(getActivity()));

        ((VodCategoryFragmentPresenter)getPresenter()).loadVodItems(getArguments().getLong(ARG_CATEGORY_ID));

        // The progress bar is shown after the load request has started; showVodItems is what
        // dismisses it.
        showProgressBar();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showVodItems(List<PosterCard> posterCards) {
        // The presenter calls this with the loaded cards once its repository request succeeds.
        addAllItemsToAdapter(posterCards);

        dismissProgressBar();

        notifyDataReady();
    }

}
