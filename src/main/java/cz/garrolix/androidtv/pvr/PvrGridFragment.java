/*
 * Shows PVR recordings as a grid of poster cards and sends a click on a card to the next screen.
 * onCreateView configures the grid. onViewCreated then announces the fragment on MainRxBus and
 * asks PvrGridFragmentPresenter to load records. The presenter answers through showRecordCards. On
 * a click, the presenter calls either showEventDetailFragment or showPinDialogFragment, and both
 * post a screen change on the screen manager bus rather than swapping fragments here.
 */
package cz.garrolix.androidtv.pvr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PvrGridFragment extends BaseCardGridFragment implements PvrGridFragmentContract.UpdatableView {

    /**
     * Set by injection in onCreate and read in onViewCreated and onDestroyView, so it must be
     * injected before the view callbacks run.
     */
    @Inject MainRxBus mMainRxBus;

    @Override
    protected BasePresenter createPresenter() {
        return new PvrGridFragmentPresenter(getActivity(), this);
    }

    @Override
    protected BrowseFragment.MainFragmentAdapter createMainFragmentAdapter() {
        return new BrowseFragment.MainFragmentAdapter<>(this);
    }

    @Override
    protected OnItemViewSelectedListener createOnCardSelectedListener() {
        // No selection listener is supplied, so this fragment reacts only to clicks.
        return null;
    }

    @Override
    protected OnItemViewClickedListener createOnCardClickListener() {
        return (itemViewHolder, item, rowViewHolder, row) -> {
            // click on record
            Timber.d("on record clicked");

            // Cards on this grid wrap Record items, as built by the presenter, so both casts hold;
            // a card holding any other item type would throw ClassCastException.
            PosterCard card = (PosterCard) item;
            ((PvrGridFragmentPresenter) getPresenter()).loadChannelForRecordAndNavigateToNextFragment((Record) card.getItem());
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate and before any view callback, which is where
        // mMainRxBus is first used.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These grid settings come before setupFragment and the base onCreateView call; keep new
        // settings in the same place so they are in effect when the view is built.
        setColumnsNumber(Constants.PVR_COLUMNS_NUMBER);
        setSpacing(Constants.POSTER_CARDS_HORIZONTAL_SPACING_DP, Constants.POSTER_CARDS_VERTICAL_SPACING_DP);
        setShadowEnabled(true);
        showTitle(false);
        setEmptyView(R.string.empty_view_no_recordings, R.drawable.ic_empty_recordings);

        setupFragment(new PosterCardsPresenter(getActivity()));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Announces the new view on the main bus; onDestroyView posts the matching destroyed
        // message, so each created message is paired with a destroyed one.
        mMainRxBus.getFragmentViewCreatedMessage().post(this);
        loadRecords();
    }

    @Override
    public void onDestroyView() {
        // Posted before super.onDestroyView so the message goes out while the view still exists.
        mMainRxBus.getFragmentViewDestroyedMessage().post();
        super.onDestroyView();
    }

    private void loadRecords() {
        // The progress bar stays up until showRecordCards dismisses it after the presenter
        // delivers the cards.
        showProgressBar();
        ((PvrGridFragmentPresenter)getPresenter()).loadRecords();
    }

    @Override
    public void showRecordCards(List<PosterCard> recordPosterCards) {
        // The cards arrive already reduced to one per series, in repository order.
        addAllItemsToAdapter(recordPosterCards);

        dismissProgressBar();
        notifyDataReady();
    }

    @Override
    public void showEventDetailFragment(Record record) {
        getScreenManagerBus().postChangeScreen(new EventDetailScreen(record));
    }

    @Override
    public void showPinDialogFragment(Record record) {
        // The PIN screen wraps the event detail screen for the same record as the screen to open
        // next.
        getScreenManagerBus().postChangeScreen(new PinScreen(new EventDetailScreen(record)));
    }
}
