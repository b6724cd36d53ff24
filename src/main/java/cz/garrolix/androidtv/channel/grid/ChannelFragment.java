/*
 * Shows the channel list as a five-column card grid and keeps it current while the screen is
 * visible. After the view is created it asks the presenter for a first load and shows a progress
 * bar. While resumed, a handler repeats a quiet reload every 30 seconds, and pausing stops both
 * the presenter subscription and the pending reload. The presenter feeds results back through
 * addChannelCard, updateChannelCard and onDataLoadingFinished, which fill the grid adapter and, on
 * the first load, select the channel it names. Clicking a card starts playback or routes through a
 * PIN screen, depending on the channel's lock state.
 */
package cz.garrolix.androidtv.channel.grid;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlayerScreen;
import cz.garrolix.androidtv.model.ChannelCard;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.model.playable.Playable;
import cz.garrolix.androidtv.playback.PlaybackRxBus;

import javax.annotation.Nullable;

import timber.log.Timber;

public abstract class ChannelFragment extends BaseCardGridFragment implements
    ChannelFragmentContract.UpdatableView {

    /**
     * Screen names passed to LogCollector when a click leaves this grid for the player.
     */
    private static final String PLAYER = "PlayerUiFragment";
    private static final String ChannelFragment = "Channel_fragment";
    private static final int COLUMNS_NUMBER = 5;

    /**
     * Supplied by the concrete subclass; playChannel posts playable items to it.
     */
    protected abstract PlaybackRxBus getPlaybackBus();

    private static final int REFRESH_CHANNEL_CARDS_INTERVAL = 30000;

    private Handler mRefreshChannelCardsHandler = new Handler();
    /**
     * Reloads without a progress bar and then posts itself again, so one call starts a loop that
     * runs every REFRESH_CHANNEL_CARDS_INTERVAL ms until cancelRefreshingChannelCards removes it.
     */
    private Runnable mRefreshChannelCardsRunnable = () -> {
        loadChannelCards(true);
        scheduleRefreshingChannelCards();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Grid layout, spacing, title and empty state are all set before handing off to the base
        // class's onCreateView.
        setColumnsNumber(COLUMNS_NUMBER);
        setSpacing(Constants.CHANNELS_HORIZONTAL_SPACING_DP, Constants.CHANNELS_VERTICAL_SPACING_DP);
        showTitle(true);
        setEmptyView(R.string.empty_view_no_channels, R.drawable.ic_empty_channels);
        setupFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial load: refresh is false, so the progress bar shows and the finish callback may
        // select a channel.
        loadChannelCards(false);
    }

    private void loadChannelCards(boolean refresh) {
        // show progress bar only on the initial load, not on background refreshes
        ((ChannelFragmentPresenter)getPresenter()).loadChannels(refresh);
        if (!refresh) {
            showProgressBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        // subscribe and unsubscribe follow the resume/pause cycle, as do the refresh timer's start
        // and cancel.
        getPresenter().subscribe();
        scheduleRefreshingChannelCards();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause");
        getPresenter().unsubscribe();
        cancelRefreshingChannelCards();
    }

    private void scheduleRefreshingChannelCards() {
        mRefreshChannelCardsHandler.postDelayed(mRefreshChannelCardsRunnable, REFRESH_CHANNEL_CARDS_INTERVAL);
    }

    private void cancelRefreshingChannelCards() {
        // Removes every pending post of this runnable, so a loop already scheduled stops before
        // its next reload.
        mRefreshChannelCardsHandler.removeCallbacks(mRefreshChannelCardsRunnable);
    }

    @Override
    protected BrowseFragment.MainFragmentAdapter createMainFragmentAdapter() {
        return new BrowseFragment.MainFragmentAdapter<>(this);
    }

    @Override
    protected OnItemViewClickedListener createOnCardClickListener() {
        return (Presenter.ViewHolder itemViewHolder, Object item,
                RowPresenter.ViewHolder rowViewHolder, Row row) -> {
            // Lock state decides the route: NONE plays at once, PIN opens a PinScreen that wraps
            // the PlayerScreen for this channel, and NO_ACCESS does nothing.
            ChannelCard card = (ChannelCard)item;
            LivePlayable playable = new LivePlayable(card.getChannel());
            if (card.getChannel().getLocked() == Channel.Locked.NONE) {
                playChannel(playable);
            } else if (card.getChannel().getLocked() == Channel.Locked.PIN) {
                getScreenManagerBus().postChangeScreen(new PinScreen(new PlayerScreen(playable.getChannel())));
            } else if (card.getChannel().getLocked() == Channel.Locked.NO_ACCESS) {

            }
        };
    }

    private void playChannel(Playable playable) {
        getPlaybackBus().postPlay(playable);
        // Logs the move from this grid to the player after the play request is posted.
        LogCollector.sendScreenTransition(ChannelFragment, PLAYER);
    }

    @Override
    protected OnItemViewSelectedListener createOnCardSelectedListener() {
        // Selection needs no handling here, so the listener does nothing.
        return (Presenter.ViewHolder itemViewHolder, Object item,
                RowPresenter.ViewHolder rowViewHolder, Row row) -> {
        };
    }

    @Override
    public void addChannelCard(ChannelCard card) {
        addItemToAdapter(card);
    }

    @Override
    public void updateChannelCard(ChannelCard card) {
        updateAdapterItem(card);
    }

    @Override
    public void onDataLoadingFinished(@Nullable String channelId, boolean refresh) {
        // Marks data ready and hides the progress bar on every finish, whether the load was
        // initial or a refresh.
        notifyDataReady();
        dismissProgressBar();
        if (channelId != null) {
            // Finds the adapter index of the card whose channel id equals channelId; cards with a
            // null channel never match, and -1 means no match.
            int pos = getRowAdapter().indexOf((item) -> {
                Channel channel = ((ChannelCard)item).getChannel();
                return channel != null && channel.getId().equals(channelId);
            });
            // Only the initial load moves selection, so background refreshes leave the user's
            // focus alone; a match at index 3, for example, selects the fourth card. The call is
            // posted to the grid so it runs after work already queued on the UI thread.
            if (!refresh && pos != -1) {
                getVerticalGridView().post(() -> getVerticalGridView().setSelectedPosition(pos));
            }
        }
    }

}
