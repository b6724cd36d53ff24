/*
 * Shows a two-dimensional TV program guide one day at a time, with previous/next day buttons, a
 * progress bar and a close button. The view builds its layout first, then loads TV channels
 * asynchronously and only then creates the EPGAdapter, so every later adapter call is
 * null-checked. Day changes, main-bus messages, a one-minute timer and visibility changes all lead
 * to NewEpgViewModel.updateEpgAdapter, and its onUpdateEpg result feeds fresh channel data back to
 * the adapter. Rx subscriptions are kept in one CompositeDisposable and the timer in mRefreshTask,
 * and onDestroyView tears both down.
 */
package cz.garrolix.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.extensions.ViewExtensionKt;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.mvvm.SingleLiveEvent;
import cz.garrolix.android.common.rx.Rx;
import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.context.DetailContext;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playbase.Program;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.OpenDetailEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.ui.twodadapter.EPGAdapter;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.util.GeneralUtil;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import timber.log.Timber;

@AndroidEntryPoint(Fragment.class)
public class NewEpgFragment extends Hilt_NewEpgFragment {

    public static final String TAG = "NewEpgFragment";
    /**
     * One minute (60 * 1000 = 60000), passed as both the first delay and the repeat interval of
     * the refresh task.
     */
    private static final int REFRESH_INTERVAL_MS = 60 * 1000;

    @Inject MainRxBus mainRxBus;
    @Inject MediaController mediaController;
    @Inject TimeInfo timeInfo;
    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;
    @Inject PlayableFactory playableFactory;
    @Inject PinInfo pinInfo;
    @Inject PinBus pinBus;
    @Inject ChromecastHandler chromecastHandler;
    @Inject ChannelRepository channelRepository;
    @Inject StringProvider stringProvider;
    @Inject EpgEdgeInfo epgEdgeInfo;
    @Inject
    ScheduledTask mRefreshTask;

    /**
     * The adapter fires this when a program is picked; onViewCreated observes it and turns it into
     * an OpenDetailEvent on the main bus.
     */
    private final SingleLiveEvent.Data<Program> openEpgEvent = new SingleLiveEvent.Data<>();
    /**
     * Holds every Rx subscription made by this fragment so that onDestroyView can drop them all
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private NewEpgViewModel viewModel;

    /**
     * Null until the TV-channel request in onCreateView succeeds, and stays null if that request
     * fails.
     */
    private EPGAdapter mEpgAdapter;
    private ImageButton mPrevDay;
    private ImageButton mNextDay;
    private ContentLoadingProgressBar mProgressBar;

    private TextView mDayText;

    /**
     * Start of the day now shown. It is reset to today in each onCreateView and afterwards changed
     * only by updateDay.
     */
    private DateTime currentDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model comes from a provider scoped to this fragment, so the same instance
        // outlives configuration changes and view recreation.
        viewModel = new ViewModelProvider(this).get(NewEpgViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts on today at the start of the day, whatever day was shown before.
        currentDay = timeInfo.getNow().withTimeAtStartOfDay();

        View rootView = inflater.inflate(R.layout.fragment_epg_new, container, false);

        final FrameLayout twoDContent = (FrameLayout) rootView.findViewById(R.id.twoDContent);
        final TwoDScrollView twoDScrollView = (TwoDScrollView) rootView.findViewById(R.id.twoDScrollView);

        mPrevDay = (ImageButton) rootView.findViewById(R.id.dayPrevious);
        mPrevDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mNextDay = (ImageButton) rootView.findViewById(R.id.dayNext);
        mNextDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mProgressBar = (ContentLoadingProgressBar) rootView.findViewById(R.id.epg_progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGProgressBar),
                PorterDuff.Mode.SRC_ATOP);

        // setup the EPG header - calendar view
        mDayText = (TextView) rootView.findViewById(R.id.dayTitle);
        mDayText.setText(GeneralUtil.getDayTitle(stringProvider, currentDay, timeInfo));
        // Must run after mPrevDay, mNextDay and mProgressBar are assigned above, because the click
        // handlers use all three.
        setDayListeners();

        final ImageButton closeView = rootView.findViewById(R.id.epg_new_close);
        closeView.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        // Assumes the host activity is MainActivity; with any other host the cast throws.
        closeView.setOnClickListener(view -> {
            Timber.i("close new epg fragment");
            ((MainActivity) getActivity()).toggleNewEpgFragmentVisibility();
        });

        // Channels arrive asynchronously. On success the adapter is built with currentDay as it is
        // at that moment and the current playback, and the spinner is hidden. On error the spinner
        // stays visible and no adapter is created, so later adapter updates are skipped.
        Rx.Companion.subscribeSingle(channelRepository.getTvChannels(),
                channels -> {
                    mEpgAdapter = new EPGAdapter<>(
                            mainRxBus,
                            openEpgEvent,
                            twoDScrollView,
                            twoDContent,
                            getActivity(),
                            playableFactory,
                            pinInfo,
                            currentDay,
                            channels,
                            mediaController.getPlayback(),
                            timeInfo,
                            stringProvider);
                    mProgressBar.hide();
                    return null;
                },
                error -> {
                    mProgressBar.show();
                    return null;
                },
                disposables);
        // The timer starts here. onHiddenChanged stops and restarts it, and onDestroyView cancels
        // it.
        startRefreshing();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Days requested through getEpgDayObject come back here and are applied by updateDay. The
        // call below loads the first day.
        viewModel.getDayUpdate().observe(getViewLifecycleOwner(), this::updateDay);
        viewModel.getEpgDayObject(currentDay);

        // When EPG data has been parsed, the spinner is hidden and the grid refreshed.
        disposables.add(mainRxBus.getEpgParsedEvent().subscribe(o -> {
            mProgressBar.hide();
            viewModel.updateEpgAdapter();
        }));

        disposables.add(mainRxBus.getPlaybackChangedEvent().subscribeJava(playback -> {
            Timber.i("onPlaybackChanged in new epg");
            if (mEpgAdapter != null) {
                mEpgAdapter.setLastPlayback(playback);
            }
            // Only a broadcast playback that is not radio triggers a refresh; any other playback
            // only updates the adapter's last playback.
            if (playback instanceof BroadcastPlayback && !((BroadcastPlayback) playback).getPlayable().isRadio()) {
                    viewModel.updateEpgAdapter();
            }
        }));

        disposables.add(mainRxBus.getHomeButtonEvent().subscribe(o -> {
            Timber.d("onHomeButtonPressed");
            // While casting, the home button leaves the adapter's last playback and the grid
            // untouched.
            if(!chromecastHandler.isCasting()) {
                if (mEpgAdapter != null) {
                    mEpgAdapter.setLastPlayback(null);
                }
                viewModel.updateEpgAdapter();
            }
        }));

        disposables.add(pinBus.getPinUnlockedMessage().subscribe(b -> {
            Timber.d("onPinLockEvent");
            viewModel.updateEpgAdapter();
        }));

        openEpgEvent.observe(getViewLifecycleOwner(), program -> mainRxBus.getOpenEventDetailEvent().post(new OpenDetailEvent(program, DetailContext.BROADCAST_FROM_EPG)));

        viewModel.onUpdateEpg.observe(getViewLifecycleOwner(), data -> {
            Timber.d("updateEpgAdapter");
            if (mEpgAdapter != null) {
                // The vertical line is removed before the channels are replaced; data.component1()
                // is filtered down to TV channels for the adapter.
                mEpgAdapter.removeVerticalLine();
                mEpgAdapter.updateChannels(ChannelUtilsKt.getTvChannels(data.component1()));
            }
        });
    }

    private void startRefreshing() {
        // REFRESH_INTERVAL_MS (60000) is given as both the delay and the interval argument, and
        // each run calls updateEpgAdapter.
        mRefreshTask.runDelayedRepeating(REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, viewModel::updateEpgAdapter);
    }

    private void stopRefreshing() {
        mRefreshTask.cancel();
    }

    private void setDayListeners() {
        // Both buttons are disabled and the spinner shown until updateDay runs, so repeated taps
        // are blocked while a day loads. If the program guide already holds the whole day for the
        // channels, the day is applied at once; otherwise the view model fetches it and the result
        // arrives through getDayUpdate. Example: a currentDay of the 10th at 00:00 gives the 9th
        // at 00:00.
        mPrevDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();

            DateTime day = currentDay.minusDays(1).withTimeAtStartOfDay();
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(day)) {
                updateDay(day);
            } else {
                viewModel.getEpgDayObject(day);
            }
        });

        // Works like the previous-day handler, but moves one day forward.
        mNextDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();
            Timber.d("set day of new epg to next day");
            DateTime day = currentDay.plusDays(1).withTimeAtStartOfDay();
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(day)) {
                updateDay(day);
            } else {
                viewModel.getEpgDayObject(day);
            }
        });
    }

    /**
     * Re-enables both buttons, then hides each one at the guide's edges: previous shows only when
     * the day is strictly after the left edge, next only when it is strictly before the right
     * edge. Example: a day equal to the right edge hides next. The adapter is moved to the new day
     * before the view model refresh.
     */
    public void updateDay(DateTime day) {
        Timber.i("updateDay in epg to argument: day: %s", day);
        currentDay = day;

        mDayText.setText(GeneralUtil.getDayTitle(stringProvider, day, timeInfo));
        mProgressBar.hide();
        mPrevDay.setEnabled(true);
        ViewExtensionKt.setVisibleOrInvisible(mPrevDay, currentDay.isAfter(epgEdgeInfo.getLeftEdge()));
        mNextDay.setEnabled(true);
        ViewExtensionKt.setVisibleOrInvisible(mNextDay, currentDay.isBefore(epgEdgeInfo.getRightEdge()));
        if (mEpgAdapter != null) {
            mEpgAdapter.setDayStart(currentDay);
        }
        viewModel.updateEpgAdapter();
    }

    @Override
    public void onDestroyView() {
        stopRefreshing();
        // clear() disposes the current subscriptions but leaves the container usable for the
        // subscriptions of the next created view.
        disposables.clear();
        super.onDestroyView();
    }

    public void refresh() {
        viewModel.updateEpgAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mEpgAdapter != null) {
            mEpgAdapter.refreshOnNextLayout();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);

        // When hidden, the timer stops. When shown again, the data is refreshed at once, the
        // adapter redraws on its next layout and the timer restarts.
        if (hidden) {
            stopRefreshing();
        } else {
            viewModel.updateEpgAdapter();
            if (mEpgAdapter != null) {
                mEpgAdapter.refreshOnNextLayout();
            }
            startRefreshing();
        }
    }
}
