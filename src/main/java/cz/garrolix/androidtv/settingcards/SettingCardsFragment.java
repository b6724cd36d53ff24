/*
 * Shows the settings screen as a leanback list of rows of SettingCard tiles. onCreate injects
 * dependencies, creates the outer adapter and the presenter, and then createSettings fills one or
 * two rows; which cards appear depends on the debug mode state and on Util.isAtv. onCreateView
 * attaches that adapter together with a click listener that switches on the clicked card's title
 * resource. Most cards post a screen change on ScreenManagerBus. The playback card asks the
 * presenter to load stream qualities, and the result comes back through startSettings. The system
 * setup card opens the settings of the home launcher. MainRxBus is told when the view is created
 * and when it is destroyed.
 */
package cz.garrolix.androidtv.settingcards;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.custom.MainFragmentListener;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.AccountSettingsScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.ApplicationSettingsScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.DebugSettingsScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.HelpScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlaybackSettingsScreen;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.presenter.BaseListRowPresenter;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DebugModeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingCardsFragment extends RowsFragment implements SettingCardsFragmentContract.UpdatableView,
        MainFragmentListener {

    /**
     * The title resources of these cards are the keys matched in createOnCardClickListener, so a
     * new card needs a matching case there or its click reaches the throwing default branch.
     */
    private static final SettingCard PLAYBACK_SETTINGS_CARD = new SettingCard(R.drawable.ic_playback_default, R.drawable.ic_playback_focused,
            R.string.setting_card_playback);
    private static final SettingCard ACCOUNT_SETTINGS_CARD = new SettingCard(R.drawable.ic_account_default, R.drawable.ic_account_focused,
            R.string.setting_card_account);
    private static final SettingCard APPLICATION_SETTINGS_CARD = new SettingCard(R.drawable.ic_application_default, R.drawable.ic_application_focused,
            R.string.setting_card_application);
    private static final SettingCard DEBUG_SETTINGS_CARD = new SettingCard(R.drawable.ic_build_default, R.drawable.ic_build_focused,
            R.string.setting_card_debug);

    public static final SettingCard AOSP_SYSTEM_SETUP_SETTINGS_CARD = new SettingCard(R.drawable.ic_settings_default, R.drawable.ic_settings_focused,
            R.string.settings_start_system_setup);

    public static final SettingCard HELP_SETTINGS_CARD = new SettingCard(R.drawable.ic_application_default, R.drawable.ic_application_focused,
            R.string.setting_card_help);

    /**
     * Outer adapter of ListRows, where each row wraps its own adapter of cards; it is filled once
     * in createSettings and attached in onCreateView.
     */
    private ArrayObjectAdapter mAdapter;

    /**
     * Receives this fragment as its view, so loaded data returns through startSettings.
     */
    private SettingCardsFragmentContract.Presenter mPresenter;

    @Inject MainRxBus mMainRxBus;
    @Inject ScreenManagerBus mScreenManagerBus;
    @Inject DebugModeUtil debugModeUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Injection has to run before createSettings, which reads debugModeUtil; with the calls
        // swapped, that field would still be null.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);

        // mAdapter must exist before createSettings adds rows to it and before onCreateView passes
        // it to setAdapter.
        mAdapter = new ArrayObjectAdapter(new BaseListRowPresenter());
        mPresenter = new SettingCardsFragmentPresenter(getActivity(), this);
        // Rows are built only here, so a change to debug mode or to the Util.isAtv result shows
        // only once the fragment is created again.
        createSettings();
    }

    // Rows always stay expanded, whatever is requested.
    @Override
    public void setExpand(boolean expand) {
        super.setExpand(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The adapter and the click listener are set before the superclass builds the view, and
        // the selection listener is cleared, so focus moves report nothing here.
        setAdapter(mAdapter);
        setOnItemViewClickedListener(createOnCardClickListener());
        setOnItemViewClickedListener(createOnCardClickListener());
        setOnItemViewSelectedListener(null);
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The left padding is a fixed 250 pixels, while top, right and bottom come from dimension
        // resources cast to int, which truncates; for example, 12.7 becomes 12.
        int leftPadding = 250;
        root.setPadding(leftPadding, 0, 0, 0);
        Context context = getActivity();
        root.setPadding(leftPadding, (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_top),
                (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_right),
                (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_bottom));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posts this fragment when its view exists; onDestroyView posts the matching destroyed
        // message before the superclass tears the view down.
        mMainRxBus.getFragmentViewCreatedMessage().post(this);
    }

    @Override
    public void onDestroyView() {
        mMainRxBus.getFragmentViewDestroyedMessage().post();
        super.onDestroyView();
    }

    /**
     * The first row always holds playback, account and application, adds debug when debug mode is
     * enabled, and adds help when Util.isAtv is false, so it has three to five cards. A second row
     * holding only the system setup card exists only when Util.isAtv is false. For example, with
     * debug mode on and Util.isAtv true, there is a single row of four cards.
     */
    private void createSettings() {
        final ArrayObjectAdapter adapter = new ArrayObjectAdapter(new SettingCardsPresenter());
        final ArrayObjectAdapter systemSetupAdapter = new ArrayObjectAdapter(new SettingCardsPresenter());

        adapter.add(PLAYBACK_SETTINGS_CARD);
        adapter.add(ACCOUNT_SETTINGS_CARD);
        adapter.add(APPLICATION_SETTINGS_CARD);
        if(debugModeUtil.getDebugModeState().getEnabled())
            adapter.add(DEBUG_SETTINGS_CARD);
        if(!Util.isAtv())
            adapter.add(HELP_SETTINGS_CARD);
        mAdapter.add(new ListRow(new HeaderItem(getString(R.string.settings_app_setup)), adapter));

        if(!Util.isAtv()) {
            // Sets this card's title to 14 instead of the default 18.
            AOSP_SYSTEM_SETUP_SETTINGS_CARD.setTitleTextSize(14);
            systemSetupAdapter.add(AOSP_SYSTEM_SETUP_SETTINGS_CARD);
            mAdapter.add(new ListRow(new HeaderItem(getString(R.string.settings_system_setup)), systemSetupAdapter));
        }
    }

    protected OnItemViewClickedListener createOnCardClickListener() {

        // The clicked item is cast to SettingCard, so every row must hold only SettingCards; the
        // case is chosen by title resource, not by position in the row.
        return (itemViewHolder, item, rowViewHolder, row) -> {
            Timber.d("on setting card clicked");
            switch (((SettingCard) item).getTitleResId()) {
                case R.string.setting_card_account:
                    mScreenManagerBus.postChangeScreen(new AccountSettingsScreen());
                    break;
                case R.string.setting_card_application:
                    mScreenManagerBus.postChangeScreen(new ApplicationSettingsScreen());
                    break;
                case R.string.setting_card_debug:
                    mScreenManagerBus.postChangeScreen(new DebugSettingsScreen());
                    break;
                case R.string.setting_card_help:
                    mScreenManagerBus.postChangeScreen(new HelpScreen());
                    break;
                case R.string.setting_card_playback:
                    // The playback screen does not open here: the presenter first fetches stream
                    // qualities and opens it through startSettings once they arrive.
                    mPresenter.loadDataAndStartSettings();
                    break;
                case R.string.settings_start_system_setup:
                    startLauncherSettings();
                    break;
                default:
                    // A card whose title resource matches no case throws during the click.
                    throw new RuntimeException("Setting card id not matched");
            }
        };
    }

    // Opens the settings of the current home launcher.
    private void startLauncherSettings() {
        // Resolves the default activity for ACTION_MAIN with CATEGORY_HOME, takes its package, and
        // asks for that package's launch intent. When there is none, the method returns without
        // any feedback; otherwise it starts the intent with the extra action set to settings.
        PackageManager pm = getActivity().getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo homeInfo = pm.resolveActivity(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo ai = homeInfo.activityInfo;
        Intent i = pm.getLaunchIntentForPackage(ai.packageName);
        if(i == null)
            return;

        i.putExtra("action", "settings");
        getActivity().startActivity(i);
    }

    /**
     * These contract callbacks have empty bodies, so error and refresh calls from the presenter
     * change nothing on this screen.
     */
    @Override
    public void refreshLayout() {}

    @Override
    public void showErrorMessage(int resId, boolean isKillProcess) {}

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {}

    @Override
    public void showNetworkError() {}

    @Override
    public void startSettings(List<StreamQuality> streamQualities) {
        // The list is cast to ArrayList for the screen constructor, so startSettings needs an
        // ArrayList here; any other List type throws ClassCastException.
        mScreenManagerBus.postChangeScreen(new PlaybackSettingsScreen((ArrayList) streamQualities));
    }

    @Override
    public View getFocusSearchView() {
        // Returns the fragment's root view, which is null before onCreateView and after the view
        // is destroyed.
        return getView();
    }

    @Override
    public boolean isVerticalScrolling() {
        // Uses the fragment's rows grid. Before the view exists it is null, and this
        // reports no scrolling.
        final VerticalGridView rowsGrid = getVerticalGridView();
        if(rowsGrid == null) {
            return false;
        }

        // Any state other than idle, whether dragging or settling, counts as scrolling.
        return rowsGrid.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }
}
