/*
 * Builds and runs the left navigation drawer that shows TV and radio channel lists,
 * video-on-demand categories, recordings and programme search results, one panel at a time.
 * onCreateView inflates the panels and wires their listeners. onViewCreated then subscribes to the
 * shared MainActivityViewModel LiveData and to MainRxBus events, so channel data, search results
 * and playback changes flow back into the adapters. A tab strip maps tab positions to service ids
 * through mTabPositionToId, and setTabsVisibility uses that map to show the matching panel and
 * pick the search mode. onActivityCreated attaches a drawer toggle to the activity's DrawerLayout,
 * which is why the drawer-related calls depend on it having run first.
 */
package cz.garrolix.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.adapter.ChannelAdapter;
import cz.garrolix.android.adapter.ChannelAdapterGrid;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.collector.model.flowType.HiddenFeature;
import cz.garrolix.android.collector.model.flowType.HiddenFeatureType;
import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.context.DetailContext;
import cz.garrolix.android.entities.context.PlayContext;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playable.TsPlayable;
import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.entities.userinfo.Services;
import cz.garrolix.android.entity.VisibilityController;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.entity.PinAction;
import cz.garrolix.android.mobile.core.event.OpenDetailEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.event.VodCategoryClickedEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.ui.SlidingTabStrip;
import cz.garrolix.android.utils.ScheduledTask;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import timber.log.Timber;

@AndroidEntryPoint(Fragment.class)
public class ChannelsDrawerFragment extends Hilt_ChannelsDrawerFragment {

    /**
     * Service ids kept in mTabPositionToId and in each DrawerTab. NO_SERVICE means no tab has been
     * chosen yet, and it matches none of the four panels.
     */
    private static final int NO_SERVICE = -1;
    private static final int TV_ID = 0;
    private static final int RADIO_ID = 1;
    private static final int VOD_ID = 2;
    private static final int PVR_ID = 3;


    // maps tab position to service id
    private List<Integer> mTabPositionToId = new ArrayList<Integer>();

    // remember whenever user last switched services
    private int mLastServiceSelected = NO_SERVICE;

    /**
     * Owned by the activity and looked up in onActivityCreated. The toggle, auto-hide, first-run
     * and options-menu code all use it, so none of them can run before that point.
     */
    private DrawerLayout mDrawerLayout;

    private SearchView mSearchView;
    private View mDrawerListPvrLayout;

    private FrameLayout mVodCategoriesLayout;
    private ListView mDrawerListVod;
    private RecyclerView mDrawerListSearch;
    private GridView mDrawerListTv;
    private GridView mDrawerListRadio;

    private ActionBarDrawerToggle mDrawerToggle;

    private ImageButton gridSwitch;
    private ProgressBar progressBar;

    /**
     * Backing lists handed to the channel adapters. The grid/list switch reuses them when it
     * builds new adapters, so the items survive the switch.
     */
    private List<Channel> mTvChannelList;
    private List<Channel> mRadioChannelList;

    /**
     * These fields must always point at the adapter currently attached to the matching GridView,
     * because the click handlers and onStopPlayback use the fields and not getAdapter().
     */
    private ChannelAdapter mTvAdapter;
    private ChannelAdapter mRadioAdapter;

    /**
     * Holds every bus subscription made in subscribeBusEvents. It is cleared in onDestroyView so
     * that callbacks stop touching views that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SearchView.OnQueryTextListener mEpgSearchListener;
    private SearchView.OnQueryTextListener mVodSearchListener;

    private SlidingTabStrip mTabs;

    private DrawerTab tvTab = null;
    private DrawerTab radioTab = null;
    private DrawerTab vodTab = null;
    private DrawerTab pvrTab = null;
    private List<DrawerTab> drawerTabs = new ArrayList<DrawerTab>();

    @Inject MainRxBus mainRxBus;
    @Inject AppPreferences mAppPreferences;
    @Inject PinInfo pinInfo;
    @Inject TimeInfo timeInfo;
    @Inject InputMethodManager mInputMethodManager;
    @Inject StyledResourceProvider mStyledResourceProvider;
    @Inject FlavorCustomizations mFlavorCustomizations;
    @Inject StringProvider stringProvider;
    @Inject VodCategoryTextListAdapter mVodCategoryTextListAdapter;
    /**
     * Pending auto-close of the left drawer. It is scheduled after a playback change and cancelled
     * by any touch on the drawer and in onDestroy.
     */
    @Inject ScheduledTask mHideDrawersTask;
    @Inject AccountInfo accountInfo;
    @Inject PlayableFactory playableFactory;
    public MainActivityViewModel viewModel;

    /**
     * Runs about once a minute while the list view exists. It redraws the TV adapter, for example
     * so time-dependent rows update, and then reposts itself. The visibility read before the
     * redraw is written back afterwards, so the refresh never changes which panel is shown.
     */
    private Runnable mRefreshTV = new Runnable() {
        @Override
        public void run() {
            int visibility = mDrawerListTv.getVisibility();
            mTvAdapter.notifyDataSetChanged();
            mDrawerListTv.postDelayed(mRefreshTV, 60000);
            mDrawerListTv.setVisibility(visibility);
        }
    };

    /**
     * Same one-minute self-reposting refresh as mRefreshTV, applied to the radio list.
     */
    private Runnable mRefreshRadio = new Runnable() {
        @Override
        public void run() {
            int visibility = mDrawerListRadio.getVisibility();
            mRadioAdapter.notifyDataSetChanged();
            mDrawerListRadio.postDelayed(mRefreshRadio, 60000);
            mDrawerListRadio.setVisibility(visibility);
        }
    };

    @Inject SearchAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider is scoped to the activity, so this fragment shares one
        // MainActivityViewModel instance with the activity and with anything else that asks the
        // activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // Overwrites the injected provider with one built on the activity, so styled colours
        // resolve against the activity's theme.
        mStyledResourceProvider = new StyledResourceProvider(requireActivity());

        // Without this, the fragment would not receive the home and programmes menu items handled
        // in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_drawer, container, false);

        // Fresh lists are created on a first creation, or whenever either list is missing. Lists
        // that already exist on a restored instance are kept and passed to the new adapters.
        if (savedInstanceState == null || mTvChannelList == null || mRadioChannelList == null) {
            mTvChannelList = new ArrayList<Channel>();
            mRadioChannelList = new ArrayList<Channel>();
        }

        mDrawerListTv = view.findViewById(R.id.left_drawer_list_tv);
        mDrawerListRadio = view.findViewById(R.id.left_drawer_list_radio);

        // The stored preference chooses the first layout: true gives 4 columns with
        // ChannelAdapterGrid, false gives 1 column with ChannelAdapter. refreshDisplayMode later
        // relies on exactly these column counts to tell the two modes apart. The playing position
        // starts as null because nothing has been marked as playing yet.
        if (mAppPreferences.getPrefGrid()) {
            mDrawerListTv.setNumColumns(4);
            mTvAdapter = new ChannelAdapterGrid(getActivity(), pinInfo, mTvChannelList, null, timeInfo);
            mDrawerListRadio.setNumColumns(4);
            mRadioAdapter = new ChannelAdapterGrid(getActivity(), pinInfo, mRadioChannelList, null, timeInfo);
        } else {
            mDrawerListTv.setNumColumns(1);
            mTvAdapter = new ChannelAdapter(getActivity(), pinInfo, mTvChannelList, null, timeInfo);
            mDrawerListRadio.setNumColumns(1);
            mRadioAdapter = new ChannelAdapter(getActivity(), pinInfo, mRadioChannelList, null, timeInfo);
        }

        mDrawerListTv.setAdapter(mTvAdapter);
        // Reads mTvAdapter at click time, not the adapter captured here, so it still resolves
        // positions correctly after the grid/list switch has replaced the adapter.
        mDrawerListTv.setOnItemClickListener((parent, view1, position, id) -> {
            Timber.i("click to live channel");
            clickPlay(mTvAdapter, position);
        });
        // The long-click result is whether a toast was shown; true consumes the long click.
        mDrawerListTv.setOnItemLongClickListener((parent, view1, position, id) -> longClickToast(mTvAdapter, position));

        mDrawerListRadio.setAdapter(mRadioAdapter);
        mDrawerListRadio.setOnItemClickListener((parent, view12, position, id) -> {
            Timber.i("click to radio channel");
            clickPlay(mRadioAdapter, position);
        });
        mDrawerListRadio.setOnItemLongClickListener((parent, view13, position, id) -> longClickToast(mRadioAdapter, position));


        mVodCategoriesLayout = view.findViewById(R.id.left_drawer_list_vod);
        View mVodCategoriesNoDataText = mVodCategoriesLayout.findViewById(R.id.noDataText);
        mDrawerListVod = view.findViewById(R.id.categories_list);
        mDrawerListVod.setAdapter(mVodCategoryTextListAdapter);

        // Returning false while the view model reports a disconnection tells the adapter the click
        // was not handled. Otherwise the category is posted on the bus, tagged as coming from the
        // drawer, and the click counts as handled.
        mVodCategoryTextListAdapter.setListener(category -> {
            if (viewModel.isDisconnected()) {
                return false;
            } else {
                mainRxBus.getVodCategoryClickedEvent().post(new VodCategoryClickedEvent(category, VodCategoryClickedEvent.Source.DRAWER));
                return true;
            }
        });

        mDrawerListPvrLayout = view.findViewById(R.id.left_drawer_list_pvr_layout);

        tvTab = new DrawerTab(TV_ID, mDrawerListTv);
        drawerTabs.add(tvTab);
        radioTab = new DrawerTab(RADIO_ID, mDrawerListRadio);
        drawerTabs.add(radioTab);
        vodTab = new DrawerTab(VOD_ID, mVodCategoriesLayout);
        drawerTabs.add(vodTab);
        pvrTab = new DrawerTab(PVR_ID, mDrawerListPvrLayout);
        drawerTabs.add(pvrTab);

        mTabs = view.findViewById(R.id.left_drawer_tabs);

        mDrawerListSearch = view.findViewById(R.id.left_drawer_list_search);
        mDrawerListSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDrawerListSearch.setAdapter(searchAdapter);
        // A search hit opens the detail of the hit's programme in the EPG-broadcast context. The
        // listener must return a value, and null is what it returns here.
        searchAdapter.setOnItemClickListener((playable, view14, binding, position) -> {
            mainRxBus.getOpenEventDetailEvent().post(new OpenDetailEvent(playable.getProgram(), DetailContext.BROADCAST_FROM_EPG));
            return null;
        });

        initSearchView(view);
        // Query submitted while a TV, radio or recordings tab is active. Queries of 0 or 1
        // characters return false and are left to the SearchView's own handling. Longer ones are
        // reported as a hidden-feature use and sent to viewModel.searchEpg; the results come back
        // through the getSearchResult observer into populateSearchList. The keyboard is then
        // hidden.
        mEpgSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.length() > 1) {
                    LogCollector.sendHiddenFeature(new HiddenFeature(HiddenFeatureType.LEFT_PANEL_SEARCH.getCode()));
                    viewModel.searchEpg(query);
                    mInputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

        };

        // Query submitted while the VOD tab is active. It has the same rule of at least 2
        // characters, but the query is posted on the bus as a VOD search instead of going through
        // the view model.
        mVodSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.length() > 1) {
                    mInputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    mainRxBus.getVodSearchEvent().post(query);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

        };

        gridSwitch = view.findViewById(R.id.grid_switch);
        // The icon shows the mode the button switches to: list icon while in grid mode, module
        // icon while in list mode.
        gridSwitch.setImageResource(
                mAppPreferences.getPrefGrid() ? R.drawable.ic_view_list_grey600_36dp : R.drawable.ic_view_module_grey600_36dp
        );
        gridSwitch.setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter),
                PorterDuff.Mode.SRC_ATOP
        );
        // Flips the stored preference first, so refreshDisplayMode in a later onResume sees the
        // same mode changeGrid applies now.
        gridSwitch.setOnClickListener(view15 -> {
            Timber.i("click to change grid preference of channel");
            boolean newGrid = !mAppPreferences.getPrefGrid();
            mAppPreferences.setPrefGrid(newGrid);
            changeGrid(newGrid);

        });

        progressBar = view.findViewById(R.id.progress_bar);
        // Any touch on the drawer or its panels cancels a pending auto-close. Returning false
        // leaves the touch to the view's normal handling, so scrolling and clicks still work.
        View.OnTouchListener touchListener = (v, event) -> {
            Timber.d("touching!");
            mHideDrawersTask.cancel();
            return false;
        };
        view.setOnTouchListener(touchListener);
        mDrawerListTv.setOnTouchListener(touchListener);
        mDrawerListRadio.setOnTouchListener(touchListener);
        mVodCategoriesLayout.setOnTouchListener(touchListener);
        mDrawerListPvrLayout.setOnTouchListener(touchListener);
        mDrawerListSearch.setOnTouchListener(touchListener);
        mTabs.setOnTouchListener(touchListener);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are tied to the view lifecycle owner, so they stop with the view, matching the
        // bus subscriptions cleared in onDestroyView.
        subscribeBusEvents();
        // Each user-info emission rebuilds the tab map from the user's services and then gives the
        // first-run drawer opening a chance.
        viewModel.getHandleUserInfo().observe(getViewLifecycleOwner(), userInfo -> {
            setTabs(userInfo.services);

            firstRunOpen();
        });
        viewModel.getVoidCategoryListAdapterUpdate().observe(getViewLifecycleOwner(), categories -> {
            mVodCategoryTextListAdapter.updateCategories(categories);
        });
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), searchTsPlayables -> {
            if (isAdded()) populateSearchList(searchTsPlayables);
        });

        // Full channel loads go through onEpgParsedEvent, which also starts the one-minute refresh
        // loops.
        viewModel.getChannelsData().observe(getViewLifecycleOwner(), channels -> ChannelsDrawerFragment.this.onEpgParsedEvent(channels));

        // The adapter is read back from the view, not from mTvAdapter, and cast, which still works
        // when the grid/list switch has replaced it. An empty result only clears the empty view.
        // In both cases the active tab's panel is re-shown, which also hides any search results.
        viewModel.getTvPrograms().observe(getViewLifecycleOwner(), channel -> {
            if (channel.isEmpty()) {
                mDrawerListTv.setEmptyView(null);
            } else {
                ChannelAdapter adapter = (ChannelAdapter) mDrawerListTv.getAdapter();
                adapter.addAll(ChannelUtilsKt.getTvChannels(channel));
                adapter.notifyDataSetChanged();
            }
            setTabsVisibility(mTabs.getCurrentPosition());
        });
        // Radio counterpart of the TV programme observer, using the radio filter on the same kind
        // of channel list.
        viewModel.getRadioPrograms().observe(getViewLifecycleOwner(), channel -> {
            if (channel.isEmpty()) {
                mDrawerListRadio.setEmptyView(null);
            } else {
                ChannelAdapter adapter = (ChannelAdapter) mDrawerListRadio.getAdapter();
                adapter.addAll(ChannelUtilsKt.getRadioChannels(channel));
                adapter.notifyDataSetChanged();
            }
            setTabsVisibility(mTabs.getCurrentPosition());
        });

    }

    private void subscribeBusEvents() {
        // Re-syncs the toggle icon after pairing. mDrawerToggle is only created in
        // onActivityCreated.
        disposables.add(mainRxBus.getLoginPairingSuccess().subscribeJava(pairingSuccessEvent -> {
            Timber.d("onPairingSuccess");
            mDrawerToggle.syncState();
        }));

        // A parsed-EPG bus event only asks the view model to load channels; the data arrives
        // through the getChannelsData observer.
        disposables.add(mainRxBus.getEpgParsedEvent().subscribe(o -> {
            viewModel.getChannels();
        }));

        // Marks the playing channel in exactly one adapter. If the playback is not a broadcast, or
        // has no channel, both adapters lose their mark. A RADIO channel marks the radio adapter,
        // and any other type marks the TV adapter. Both are redrawn, the current tab is re-shown,
        // and the drawer is scheduled to close after 1000 ms unless a touch cancels it first.
        disposables.add(mainRxBus.getPlaybackChangedEvent().subscribeJava((playback -> {
            Timber.d("onPlaybackChanged");
            ChannelAdapter tvAdapter = (ChannelAdapter) mDrawerListTv.getAdapter();
            ChannelAdapter radioAdapter = (ChannelAdapter) mDrawerListRadio.getAdapter();

            Channel playbackChannel = playback instanceof BroadcastPlayback ? ((BroadcastPlayback) playback).getPlayable().getChannel() : null;
            if (playbackChannel == null) {
                radioAdapter.invalidateCurrentChannel();
                tvAdapter.invalidateCurrentChannel();
            } else if (playbackChannel.getType() != Channel.ChannelType.RADIO) {
                tvAdapter.setPlayingProgramPosition(playbackChannel);
                radioAdapter.invalidateCurrentChannel();
            } else {
                radioAdapter.setPlayingProgramPosition(playbackChannel);
                tvAdapter.invalidateCurrentChannel();
            }
            tvAdapter.notifyDataSetChanged();
            radioAdapter.notifyDataSetChanged();
            setTabsVisibility(mTabs.getCurrentPosition());

            mHideDrawersTask.runDelayed(1000, ChannelsDrawerFragment.this::hideDrawers);
        })));

        // Favourite changes only affect VOD categories, so only those are reloaded.
        disposables.add(mainRxBus.getFavoritesChangedEvent().subscribe(o -> {
            viewModel.updateVodCategories();
        }));

    }

    // called when channels are loaded
    private void onEpgParsedEvent(List<Channel> channels) {
        // Adapters are updated only while the fragment is attached, but the progress bar is hidden
        // either way.
        Timber.d("onEpgParsedEvent");

        if (isAdded()) {
            List<Channel> tv = ChannelUtilsKt.getTvChannels(channels);

            int visibility = mDrawerListTv.getVisibility();

            ChannelAdapter adapterTv = (ChannelAdapter) mDrawerListTv.getAdapter();
            // setPlayingProgramPosition with no argument lets the adapter work out the playing
            // entry from its own new contents.
            adapterTv.addAll(tv);
            adapterTv.setPlayingProgramPosition();
            adapterTv.notifyDataSetChanged();

            // refresh once per minute
            mDrawerListTv.removeCallbacks(mRefreshTV);
            // Removing the callback before posting keeps a single refresh loop per list. Without
            // it, every reload would add another loop, for example three loads would give three
            // redraws a minute.
            mDrawerListTv.postDelayed(mRefreshTV, 60000);
            // Restores the visibility read before the update, so loading data does not change
            // which panel is shown.
            mDrawerListTv.setVisibility(visibility);

            List<Channel> radios = ChannelUtilsKt.getRadioChannels(channels);
            visibility = mDrawerListRadio.getVisibility();

            ChannelAdapter adapterRadio = (ChannelAdapter) mDrawerListRadio.getAdapter();
            adapterRadio.addAll(radios);
            adapterRadio.setPlayingProgramPosition();
            adapterRadio.notifyDataSetChanged();

            // refresh once per minute
            mDrawerListRadio.removeCallbacks(mRefreshRadio);
            mDrawerListRadio.postDelayed(mRefreshRadio, 60000);
            mDrawerListRadio.setVisibility(visibility);

            // If every panel is hidden, as happens before any tab has been picked, the TV list is
            // shown so the drawer is not left blank.
            if (areDrawersGone()) {
                mDrawerListTv.setVisibility(View.VISIBLE);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    private void initSearchView(View rootView) {

        mSearchView = rootView.findViewById(R.id.left_drawer_search);
        mSearchView.setQueryHint(stringProvider.translate(Translation.FIND_A_SHOW));

        // These look up the platform SearchView's internal child views by their framework id
        // names. findViewById returns null if an id is not present in the inflated SearchView.
        ViewGroup searchPlate = mSearchView.findViewById(getResources().getIdentifier("android:id/search_plate", null, null));
        searchPlate.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));

        ImageView iconSearchMag = mSearchView.findViewById(getResources().getIdentifier("android:id/search_mag_icon", null, null));
        iconSearchMag.setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchIcon),
                PorterDuff.Mode.SRC_ATOP
        );

        ImageView iconSearchCross = mSearchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null));
        iconSearchCross.setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchIcon),
                PorterDuff.Mode.SRC_ATOP
        );
        // Not iconified by default keeps the query field always expanded inside the drawer.
        mSearchView.setQueryRefinementEnabled(false);
        mSearchView.setIconifiedByDefault(false);

        // Closing the search goes back to the panel of the active tab, which also hides the search
        // results. Returning true marks the close as handled.
        mSearchView.setOnCloseListener(() -> {
            setTabsVisibility(mTabs.getCurrentPosition());
            return true;
        });
    }

    /**
     * Returns at once if the view is gone, since the tabs live in the fragment's view.
     */
    public void setTabs(Services services) {
        if (getView() == null) return;

        mTabs = getView().findViewById(R.id.left_drawer_tabs);

        // Only the position-to-id map is cleared and rebuilt here. Tabs are added in the fixed
        // order TV, radio, VOD, recordings, and a tab's position is its index in this list.
        mTabPositionToId.clear();

        // TV, radio and recordings are shown when the service is either not defined at all or
        // enabled. VOD is shown only when it is enabled. For example, if TV is defined but
        // disabled and the other three are enabled, the map becomes RADIO_ID, VOD_ID, PVR_ID, so
        // tab 0 shows radio.
        if (!services.isTvDefined() || services.isTvEnabled()) {
            mTabPositionToId.add(TV_ID);
            // Flavour settings decide whether a tab gets the variant with a separate active-state
            // image.
            if (mFlavorCustomizations.isLeftDrawerTvTabActive()) {
                mTabs.addIconTabActive(
                        new SlidingTabStrip.ImageTabActive(
                                R.drawable.ic_menu_tv,
                                mFlavorCustomizations.getLeftDrawerTvTabActive()
                        ),
                        stringProvider.translate(Translation.TELEVISION)
                );
            } else {
                mTabs.addIconTab(R.drawable.ic_menu_tv, stringProvider.translate(Translation.TELEVISION));
            }
        }

        if (!services.isRadioDefined() || services.isRadioEnabled()) {
            mTabPositionToId.add(RADIO_ID);
            if (mFlavorCustomizations.isLeftDrawerRadioTabActive()) {
                mTabs.addIconTabActive(
                        new SlidingTabStrip.ImageTabActive(
                                R.drawable.ic_menu_radio,
                                mFlavorCustomizations.getLeftDrawerRadioTabActive()
                        ),
                        stringProvider.translate(Translation.RADIO)
                );
            } else {
                mTabs.addIconTab(R.drawable.ic_menu_radio, stringProvider.translate(Translation.RADIO));
            }
        }

        if (services.isVodEnabled()) {
            mTabPositionToId.add(VOD_ID);
            if (mFlavorCustomizations.isLeftDrawerVodTabActive()) {
                mTabs.addIconTabActive(
                        new SlidingTabStrip.ImageTabActive(
                                R.drawable.ic_menu_vod,
                                mFlavorCustomizations.getLeftDrawerVodTabActive()
                        ),
                        stringProvider.translate(Translation.MOVIES)
                );
            } else {
                mTabs.addIconTab(R.drawable.ic_menu_vod, stringProvider.translate(Translation.MOVIES));
            }
        }

        Timber.d("RecordsAvail def " + !services.isRecordDefined() + " enab " + services.isRecordEnabled());
        if (!services.isRecordDefined() || services.isRecordEnabled()) {
            mTabPositionToId.add(PVR_ID);
            if (mFlavorCustomizations.isLeftDrawerPvrTabActive()) {
                mTabs.addIconTabActive(
                        new SlidingTabStrip.ImageTabActive(
                                R.drawable.ic_menu_pvr,
                                mFlavorCustomizations.getLeftDrawerPvrTabActive()
                        ),
                        stringProvider.translate(Translation.RECORDINGS)
                );
            } else {
                mTabs.addIconTab(R.drawable.ic_menu_pvr, stringProvider.translate(Translation.RECORDINGS));
            }
        }

        // Tab clicks report a position, which setTabsVisibility turns into a service id through
        // the map built above.
        mTabs.setOnTabClickListener(tabNr -> setTabsVisibility(tabNr));

        // The TV tab is selected when it exists. If TV was left out, indexOf gives -1 and the tab
        // strip's current selection is left unchanged.
        int tabNr = mTabPositionToId.indexOf(TV_ID);
        if (tabNr != -1) {
            mTabs.changeActiveTab(tabNr);
        }
    }

    /**
     * Unlocked channels, and PIN-locked ones once the PIN is unlocked, start live playback;
     * PIN-locked channels open the PIN dialog while the PIN is not unlocked. Every other case shows
     * the channel's locked message.
     */
    private void clickPlay(ChannelAdapter adapter, int position) {
        // The item is cast directly to Channel, so the adapter's items must be Channel objects.
        Channel click_program = (Channel) adapter.getItem(position);

        if (click_program.getLocked() == Channel.Locked.NONE
                || (click_program.getLocked() == Channel.Locked.PIN && pinInfo.isPinUnlocked())) {
            mainRxBus.getRequestPlaybackEvent().post(
                    new RequestPlaybackEvent(
                            playableFactory.createLivePlayable(click_program),
                            PlayContext.BROADCAST_EVENT
                    )
            );
        } else if (click_program.getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked()) {
            // The PIN dialog request carries the same live playable the unlocked branch would
            // post, with the video screen type and no third value.
            mainRxBus.getShowPinDialogEvent().post(
                    new PinAction(
                            playableFactory.createLivePlayable(click_program),
                            ScreenType.VIDEO,
                            null
                    )
            );
        } else {
            Toast.makeText(getActivity().getApplicationContext(), click_program.getLockedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private boolean longClickToast(ChannelAdapter adapter, int position) {
        Channel longClickProgram = (Channel) adapter.getItem(position);

        // The first availability value gets its own message. Any value other than "cable" gets the
        // out-of-home message. Only "cable" shows nothing and returns false, so that long click is
        // not consumed.
        if (longClickProgram.getAvailability().equals("vodafone")) {
            Toast.makeText(getActivity().getApplicationContext(), stringProvider.translate(Translation.CAN_BE_WATCHED_OVER_THE_VODAFONE_CZ_PARTNER_NETWORK), Toast.LENGTH_LONG).show();
            return true;
        }

        if (!longClickProgram.getAvailability().equals("cable")) {
            Toast.makeText(getActivity().getApplicationContext(), stringProvider.translate(Translation.CAN_BE_WATCHED_OUTSIDE_OF_YOUR_HOME), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private int booleanToVisibleOrGone(boolean boolValue) {
        return boolValue ? View.VISIBLE : View.GONE;
    }

    /**
     * Shows the one panel whose DrawerTab has this service id and hides the other three. An id
     * that matches no tab hides all four.
     */
    private void doSetTabsVisibility(int serviceId) {
        for (DrawerTab tab : drawerTabs) {
            int visibility = booleanToVisibleOrGone(serviceId == tab.getServiceId());
            tab.getView().setVisibility(visibility);
        }
    }

    /**
     * Expects a tab position, not a service id, and it must be a valid index into
     * mTabPositionToId; the map is rebuilt by setTabs.
     */
    private void setTabsVisibility(int tabNr) {

        // hide search result
        mDrawerListSearch.setVisibility(View.GONE);

        // check if there are some tabs
        if (mTabPositionToId.isEmpty()) {
            // With no tabs defined, only the search list is hidden; no panel, button or listener
            // changes.
            return;
        }

        // Remembers the chosen service so onStopPlayback knows which adapter to reset.
        int serviceId = mTabPositionToId.get(tabNr);
        mLastServiceSelected = serviceId;

        doSetTabsVisibility(serviceId);
        // The recordings screens are read anew each time their tab is chosen.
        if (serviceId == PVR_ID) {
            // A new navigation host replaces whatever fragment is in the recordings container on
            // every selection, so that panel always starts from the start of its navigation graph.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.left_drawer_list_pvr_layout, NavHostFragment.create(R.xml.pvr_navigation)).commit();
        }
        // The grid/list switch only applies to the two channel grids, so it is hidden for VOD and
        // recordings.
        gridSwitch.setVisibility(
                (serviceId == TV_ID || serviceId == RADIO_ID) ? View.VISIBLE : View.GONE
        );
        // The same SearchView sends VOD-tab queries to the VOD search and all other tabs' queries
        // to the EPG search.
        mSearchView.setOnQueryTextListener(serviceId == VOD_ID ? mVodSearchListener : mEpgSearchListener);
    }

    // enlarge the swipe area to open and close the drawer
    private void expandDrawerSwipeArea(String draggerField) {

        // Reads DrawerLayout's private drag helper by field name, then triples its private edge
        // size; for example, an edge of 20 px becomes 60 px. If either field is missing or cannot
        // be accessed, the error is logged and the edge is left as it was.
        try {
            // dragger helper of the drawer layout
            Field draggerObj = mDrawerLayout.getClass().getDeclaredField(draggerField);
            draggerObj.setAccessible(true);
            ViewDragHelper draggerHelper = (ViewDragHelper) draggerObj.get(mDrawerLayout);
            // edge size of the dragger helper
            Field edgeSize = draggerHelper.getClass().getDeclaredField("mEdgeSize");
            edgeSize.setAccessible(true);

            // increase edgeSize
            int edgeValue = edgeSize.getInt(draggerHelper);
            edgeSize.setInt(draggerHelper, edgeValue * 3);

        } catch (NoSuchFieldException e) {
            Timber.e(e, "NoSuchFieldException");
        } catch (IllegalAccessException e) {
            Timber.e(e, "IllegalAccessException");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so mSearchView already exists when it is cleared below.
        super.onActivityCreated(savedInstanceState);
        // Set up the drawer.
        mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);

        // Both drawers get the wider swipe area, the left one for this fragment and the right one
        // for the programmes drawer.
        expandDrawerSwipeArea("mLeftDragger");
        expandDrawerSwipeArea("mRightDragger");

        // ActionBarDrawerToggle ties together the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(

                getActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                false,                             /* animate */
                R.drawable.ic_menu_grey600_24dp, /* nav drawer image */
                R.string.drawer_open,                    /* "open drawer" description for accessibility */
                R.string.drawer_close                   /* "close drawer" description for accessibility */
        ) {

            // Handles the home button itself: it toggles the start drawer, and when opening it
            // also closes the end drawer so both are never open together. Other items, or a
            // disabled indicator, return false.
            private static final int ID_HOME = android.R.id.home;

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                if (item != null && item.getItemId() == ID_HOME && isDrawerIndicatorEnabled()) {
                    Timber.d("toggle home");

                    if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        mDrawerLayout.openDrawer(GravityCompat.START);
                        if (mDrawerLayout.isDrawerVisible(GravityCompat.END)) {
                            mDrawerLayout.closeDrawer(GravityCompat.END);
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Both drawer callbacks publish the new open state of both sides to the shared
                // VisibilityController and re-sync the toggle icon.
                super.onDrawerClosed(drawerView);
                setBarVisibility();
                mDrawerToggle.syncState();
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                setBarVisibility();
                // Opening the drawer takes focus away from the search field so the keyboard does
                // not pop up by itself.
                mSearchView.clearFocus();
                mDrawerToggle.syncState();


            }
        };

        // The toggle is the drawer's listener, which is how the open and close callbacks above get
        // called.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        mSearchView.clearFocus();
    }


    private void setBarVisibility() {
        // Records the current open state of both drawer sides, so it must be called after every
        // open or close to keep VisibilityController accurate.
        VisibilityController visibilityController = VisibilityController.getInstance();
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            visibilityController.setLeftBarVisible(true);
            Timber.i("is open left channel Bar");
        } else {
            visibilityController.setLeftBarVisible(false);
        }

        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            Timber.i("is open right program Bar");
            visibilityController.setRightBarVisible(true);

        } else {
            visibilityController.setRightBarVisible(false);
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Timber.i("onConfigurationChanged - changing the screen orientation");
        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the grid preference in case it changed while the fragment was not resumed.
        refreshDisplayMode();
        viewModel.onPlaylistParsed();
    }

    @Override
    public void onDestroyView() {
        // clear disposes every subscription but leaves the composite usable, so the next view can
        // subscribe again.
        disposables.clear();

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected");
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Mirrors the home handling for the end drawer: it toggles the end drawer and closes the
        // start drawer when opening.
        if (item.getItemId() == R.id.action_programs) {

            Timber.i("Open channel right drawer");

            if (mDrawerLayout.isDrawerVisible(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END);
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // sync the drawer indicator state
    public void syncDrawerToggle() {
        // Safe to call before onActivityCreated because of the null check; it does nothing until
        // the toggle exists.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    public void firstRunOpen() {
        // Opens the left drawer once, on the first start, and only when a user is present.
        // Clearing the flag stops later user-info emissions from reopening it.
        if (mAppPreferences.isFirstStart(true) && accountInfo.toUser() != null) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
            mAppPreferences.setFirstStart(false);
        }
    }

    private boolean areDrawersGone() {
        // True only when all five panels, including the search list, are GONE. INVISIBLE does not
        // count as gone.
        return mDrawerListTv.getVisibility() == View.GONE
                && mDrawerListRadio.getVisibility() == View.GONE
                && mVodCategoriesLayout.getVisibility() == View.GONE
                && mDrawerListPvrLayout.getVisibility() == View.GONE
                && mDrawerListSearch.getVisibility() == View.GONE;
    }


    public void onStopPlayback() {
        // Only the adapter of the last tab the user selected is reset, not necessarily the one
        // that held the playing mark. With NO_SERVICE, or with VOD or recordings last selected,
        // nothing changes.
        if (mLastServiceSelected == TV_ID && mTvAdapter != null) {
            mTvAdapter.invalidateCurrentChannel();
            mTvAdapter.notifyDataSetChanged();
        } else if (mLastServiceSelected == RADIO_ID && mRadioAdapter != null) {
            mRadioAdapter.invalidateCurrentChannel();
            mRadioAdapter.notifyDataSetChanged();
        }
    }

    private void hideDrawers() {
        Timber.d("hideDrawers()");
        // Only the left drawer is closed by the delayed auto-hide.
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Search results take over the drawer by hiding all four service panels. They stay shown until
     * setTabsVisibility runs again.
     */
    private void populateSearchList(List<TsPlayable> searchPlayables) {
        mDrawerListTv.setVisibility(View.GONE);
        mDrawerListRadio.setVisibility(View.GONE);
        mVodCategoriesLayout.setVisibility(View.GONE);
        mDrawerListPvrLayout.setVisibility(View.GONE);
        mDrawerListSearch.setVisibility(View.VISIBLE);

        searchAdapter.setData(searchPlayables);
    }

    private ChannelAdapter setListDisplay(GridView channelList, ChannelAdapter channelAdapter, List<Channel> channelItems) {
        // The playing position is taken from the old adapter before it is detached and is passed
        // to the new one, so the playing mark survives the mode switch.
        Integer playingPosition = channelAdapter.getPlayingProgramPosition();

        // The adapter is detached before the column count changes and a new adapter is attached to
        // the same backing list.
        channelList.setAdapter(null);
        channelList.setNumColumns(1);
        channelAdapter = new ChannelAdapter(
                getActivity(),
                pinInfo,
                channelItems,
                playingPosition,
                timeInfo
        );
        channelList.setAdapter(channelAdapter);
        gridSwitch.setImageResource(R.drawable.ic_view_module_grey600_36dp);
        // The caller must store the returned adapter in its field; the field would otherwise keep
        // pointing at the detached adapter.
        return channelAdapter;
    }

    /**
     * Grid counterpart of setListDisplay with 4 columns and ChannelAdapterGrid; the icon then
     * offers a switch back to list mode.
     */
    private ChannelAdapter setGridDisplay(GridView channelList, ChannelAdapter channelAdapter, List<Channel> channelItems) {
        Integer playingPosition = channelAdapter.getPlayingProgramPosition();

        channelList.setAdapter(null);
        channelList.setNumColumns(4);
        channelAdapter = new ChannelAdapterGrid(
                getActivity(),
                pinInfo,
                channelItems,
                playingPosition,
                timeInfo
        );
        channelList.setAdapter(channelAdapter);
        gridSwitch.setImageResource(R.drawable.ic_view_list_grey600_36dp);
        return channelAdapter;
    }

    private void setTvGridDisplay() {
        mTvAdapter = setGridDisplay(mDrawerListTv, mTvAdapter, mTvChannelList);
    }

    private void setRadioGridDisplay() {
        mRadioAdapter = setGridDisplay(mDrawerListRadio, mRadioAdapter, mRadioChannelList);
    }

    private void setTvListDisplay() {
        mTvAdapter = setListDisplay(mDrawerListTv, mTvAdapter, mTvChannelList);
    }

    private void setRadioListDisplay() {
        mRadioAdapter = setListDisplay(mDrawerListRadio, mRadioAdapter, mRadioChannelList);
    }

    /**
     * Column count serves as the record of the current mode: 1 means list and 4 means grid. Each
     * list is rebuilt only on a mismatch. For example, with the preference set to grid and the TV
     * list at 1 column, only the TV adapter is replaced.
     */
    private void refreshDisplayMode() {
        boolean isGrid = mAppPreferences.getPrefGrid();
        if (isGrid) {
            if (mDrawerListTv.getNumColumns() == 1) {
                setTvGridDisplay();
            }
            if (mDrawerListRadio.getNumColumns() == 1) {
                setRadioGridDisplay();
            }
        } else {
            if (mDrawerListTv.getNumColumns() == 4) {
                setTvListDisplay();
            }
            if (mDrawerListRadio.getNumColumns() == 4) {
                setRadioListDisplay();
            }
        }
    }

    /**
     * Rebuilds both lists unconditionally, unlike refreshDisplayMode, which checks column counts
     * first.
     */
    private void changeGrid(boolean isGrid) {
        if (isGrid) {
            setTvGridDisplay();
            setRadioGridDisplay();
        } else {
            setTvListDisplay();
            setRadioListDisplay();
        }
        gridSwitch.setImageResource(isGrid ? R.drawable.ic_view_list_grey600_36dp : R.drawable.ic_view_module_grey600_36dp);
        // The image was just replaced, so the new drawable is tinted again with the action-bar
        // filter colour.
        mStyledResourceProvider.changeDrawableColor(gridSwitch.getDrawable(), R.style.Color_ActionBarItemFilter);

        // Re-applies the current tab, which also hides any search results and resets the search
        // listener.
        setTabsVisibility(mTabs.getCurrentPosition());
    }

    public void setVodCategorySelected(String categoryId) {
        mVodCategoryTextListAdapter.setSelected(categoryId);
    }

    public void setNoVodCategorySelected() {
        mVodCategoryTextListAdapter.setNoVodCategorySelected();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a scheduled auto-close from reaching the drawer after the fragment
        // is destroyed.
        mHideDrawersTask.cancel();
        super.onDestroy();
    }

    /** A tab of the drawer: the service it stands for and the panel that shows the service. */
    static class DrawerTab {
        private final int serviceId;
        private final View view;

        DrawerTab(int serviceId, View view) {
            this.serviceId = serviceId;
            this.view = view;
        }

        int getServiceId() {
            return serviceId;
        }

        View getView() {
            return view;
        }
    }
}
