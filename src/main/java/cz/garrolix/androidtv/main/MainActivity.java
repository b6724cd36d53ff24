/*
 * Hosts the main TV interface: a playback fragment that stays in its own container, and a screen
 * area whose content is driven by the injected ScreenManager. Screen changes, activity launches
 * and visibility toggles arrive as events on the screen-manager, playback and main buses, and this
 * activity applies them. Remote-control keys pass through a debounce, then go first to the top
 * screen's fragment and then to built-in handling for channel, number, colour and info keys.
 * Screen-off, dreaming and shutdown broadcasts save continue-watching state and release the
 * player. The next onStart then restarts the app unless another activity was launched in the
 * meantime.
 */
package cz.garrolix.androidtv.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.account.util.SystemProperties;
import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.autostopplayback.AutostopPlaybackContract;
import cz.garrolix.androidtv.autostopplayback.AutostopWarningDialogFragment;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.dagger.component.ActivitySubcomponent;
import cz.garrolix.androidtv.dagger.component.WithActivitySubcomponent;
import cz.garrolix.androidtv.databinding.ActivityMainBinding;
import cz.garrolix.androidtv.epg.EpgFragment;
import cz.garrolix.androidtv.homescreen.HomeScreenFragment;
import cz.garrolix.androidtv.main.custom.CustomMainFragment;
import cz.garrolix.androidtv.main.screenmanager.ReplaceActivityData;
import cz.garrolix.androidtv.main.screenmanager.Screen;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.MainScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlaybackSettingsScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlayerScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.SearchScreen;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackFragment;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.service.UpdateRecommendationsService;
import cz.garrolix.androidtv.tv.TvFragment;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DisplayUtil;
import cz.garrolix.androidtv.util.FwUpdateChecker;
import cz.garrolix.androidtv.util.KeyMapping;
import cz.garrolix.androidtv.util.LocaleUtil;
import cz.garrolix.androidtv.util.PackageUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;
import cz.garrolix.androidtv.util.RestartUtil;
import cz.garrolix.androidtv.vod.VodFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Acts as the view for both the autostop-playback flow and the main presenter, and exposes the
 * activity subcomponent so fragments can inject from it.
 */
public class MainActivity extends Activity implements AutostopPlaybackContract.View,
        MainActivityContract.UpdatableView, WithActivitySubcomponent {

    /**
     * Read in onPostResume; an "eventId/" prefix is stripped and the extra is removed so a search
     * result opens only once.
     */
    public static final String EXTRA_SEARCH_RESULT_DATA = "cz.garrolix.android.EXTRA_SEARCH_RESULT_DATA";
    /**
     * Read once in onCreate and defaulting to false; the VOD flag also decides whether the BLUE
     * button maps to a fragment.
     */
    public static final String EXTRA_SERVICES_VOD_ENABLED = "cz.garrolix.android.EXTRA_SERVICES_VOD_ENABLED";
    public static final String EXTRA_SERVICES_RADIO_ENABLED = "cz.garrolix.android.EXTRA_SERVICES_RADIO_ENABLED";
    public static final String CHANNEL_NUMBER_DIALOG_TAG = "channel_number_dialog";
    private static final String REMOTE_BUTTONS_HELP_FRAGMENT_TAG = "remote_buttons_help_fragment";
    /**
     * Window for confirming exit: a second exit attempt less than 10,000 ms after the previous one
     * terminates the app.
     */
    private static final int BACK_PRESS_EXIT_APP_THRESHOLD = 10 * 1000; // 10 sec
    /**
     * Key presses accepted less than or equal to 110 ms after the last accepted one are swallowed;
     * with presses at t=0, t=80 and t=200 ms, only the first and last are handled.
     */
    private static final int RC_BUTTON_PUSH_THRESHOLD_MS = 110;

    /**
     * Filled by activitySubcomponent.inject in onCreate, so every injected field is null before
     * that call.
     */
    @Inject ScreenManager screenManager;
    @Inject RestartUtil restartUtil;

    @Inject MediaComponent mMediaComponent;
    @Inject FwUpdateChecker mFwUpdateChecker;
    @Inject PackageUtil mPackageUtil;
    @Inject ContinueWatchingManager mContinueWatchingManager;
    @Inject PlaybackRxBus mPlaybackBus;
    @Inject MainRxBus mMainBus;
    @Inject ScreenManagerBus mScreenManagerBus;
    @Inject ApiCalls api;

    private ActivitySubcomponent activitySubcomponent;
    private MainActivityContract.Presenter mPresenter;
    /**
     * Collects every bus subscription so onDestroy can drop them all with one clear().
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private boolean isVodEnabled;
    private ActivityMainBinding mBinding;
    private Drawable mMainBackgroundDrawable;

    /**
     * Set by startNewActivity so the onUserLeaveHint caused by that launch does not exit the app;
     * the flag is consumed and reset there.
     */
    private boolean mIsStartingNewActivity = false;
    /**
     * Set by the suspend receiver and cleared when another activity is launched; onStart restarts
     * the app when it is set.
     */
    private boolean mIsReturnFromSuspend = false;
    /**
     * Only startNewActivity writes this, to true; while it is true, onStart skips the suspend
     * restart.
     */
    private boolean mComingFromAnotherActivity = false;
    /**
     * Starts at construction time, so a key arriving within 110 ms of creation is also swallowed.
     */
    private DateTime mLastRcButtonPushTime = new DateTime();

    /**
     * Zero means no exit warning is pending; onExitAttempt raises it to 1 after showing the toast,
     * and any non-back key resets it.
     */
    private int mBackPressedCounter = 0;
    private DateTime mLastBackPressedTime = new DateTime();


    /**
     * Registered for three system broadcasts; each one saves progress, releases the player and
     * flags a suspend so the next onStart can restart.
     */
    private BroadcastReceiver mScreenSuspendReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("screen suspend");
            Timber.d("suspend intent : " + intent.getAction());
            mContinueWatchingManager.save();
            mPlaybackBus.postReleasePlayer();
            setReturnFromSuspend(true);
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // On API 26 and later the stored language is applied to the base context before
        // super.attachBaseContext, so resources resolve in that locale; "default" keeps the device
        // locale.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PreferenceUtil.setDeviceLanguage(base);
            String language = PreferenceUtil.getLanguage(base);
            if(!"default".equals(language) ) {
                LocaleUtil.changeLocale(base, language);
            }
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");

        // The subcomponent must be built and injected first, because every step below uses
        // injected fields.
        activitySubcomponent = ComponentUtil.newActivitySubcomponent(this);
        activitySubcomponent.inject(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Both service flags fall back to false when the launch intent carries no extras.
        isVodEnabled = false;

        boolean isRadioEnabled = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isVodEnabled = extras.getBoolean(EXTRA_SERVICES_VOD_ENABLED, false);
            isRadioEnabled = extras.getBoolean(EXTRA_SERVICES_RADIO_ENABLED, false);
        }

        // playback
        Fragment playbackFragment = getFragmentManager().findFragmentById(R.id.playback_container);
        // After recreation the fragment manager already holds the playback fragment, so a new one
        // is added only when none is found, which avoids two players.
        if(playbackFragment == null) {
            playbackFragment = new PlaybackFragment();
            addFragment(R.id.playback_container, playbackFragment);
        }

        // The main screen is the root of the screen manager's history and carries the radio and
        // VOD flags.
        MainScreen screen = new MainScreen(isRadioEnabled, isVodEnabled);
        screenManager.initialize(screen);

        // One receiver is registered three times, each with its own filter; the single
        // unregisterReceiver in onDestroy removes all three.
        registerReceiver(mScreenSuspendReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(mScreenSuspendReceiver, new IntentFilter(Intent.ACTION_DREAMING_STARTED));
        registerReceiver(mScreenSuspendReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));

        updateRecommendations();
        apiReportMtvUpdaterVersion();

        // Lets the media component show its autostop dialogs through showWarningDialog and
        // showPlaybackStoppedDialog.
        mMediaComponent.setAutostopViewListener(this);
        ((PlaybackFragment)playbackFragment).onBackgroundPlaybackOn();

        mMainBackgroundDrawable = getDrawable(R.drawable.main_background2);

        mPresenter = new MainActivityPresenter(this, this);
        mPresenter.subscribe();

        subscribeToBusEvents();

        // Forces density 320 while the app runs; exitApplication sets 240 on non-ATV devices
        // before the process ends.
        DisplayUtil.setDisplayDensity(this, 320);
    }

    private void markRemoteButtonsHelpDisplayed() {
        Context appContext = getApplicationContext();
        PreferenceUtil.setRemoteButtonsHelpScreenDisplayed(appContext);
    }

    @Override
    public ActivitySubcomponent getSubcomponent() {
        return activitySubcomponent;
    }

    /**
     * commit() is asynchronous, so the fragment is attached on a later pass of the main loop, not
     * during this call.
     */
    private void addFragment(int containerViewId, Fragment fragment) {
        getFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    /**
     * Play and channel-changed events both lead to onPlayEvent, so either one brings the player
     * screen forward.
     */
    private void subscribeToBusEvents() {
        mDisposables.add(mPlaybackBus.getPlayEvents()
                .subscribe(nothing -> onPlayEvent()));
        mDisposables.add(mPlaybackBus.getChannelChangedEvents()
                .subscribe(nothing -> onPlayEvent()));
        mDisposables.add(mMainBus.getPlayerDpadUpMessage()
                .subscribe(nothing -> handlePlayerDpadUp()));
        mDisposables.add(mScreenManagerBus.getTemporarilyReplaceContentFragment()
                .subscribe(fragment -> {
                    // goHome runs first so the main screen is on top before its content fragment
                    // is swapped.
                    screenManager.goHome();
                    screenManager.getMainScreen().retrieveFragmentInstance().temporarilyReplaceFragment(fragment);
                }));
        mDisposables.add(mScreenManagerBus.getReplaceActivity()
                .subscribe(data -> startNewActivity(data)));
        mDisposables.add(mScreenManagerBus.getShowScreenView()
                .subscribe(data -> showScreenView(data)));
        mDisposables.add(mScreenManagerBus.getShowPlaybackView()
                .subscribe(data -> showPlaybackView(data)));
        mDisposables.add(mScreenManagerBus.getOnVisibilityChange()
                .subscribe(data -> onVisibilityChange(data)));
        mDisposables.add(mScreenManagerBus.getExitAttempt()
                .subscribe(nothing -> onExitAttempt()));
        mDisposables.add(mScreenManagerBus.getChangeScreen()
                .subscribe(screen -> changeScreen(screen)));
        mDisposables.add(mScreenManagerBus.getGoHome()
                .subscribe(nothing -> screenManager.goHome()));

    }

    /**
     * Sends the value of the "stvupdater.version" system property with "_atv" appended, so a value
     * V is reported as V_atv. The call runs on the io scheduler, the result is ignored and
     * failures are only logged.
     */
    private void apiReportMtvUpdaterVersion() {
        String version = SystemProperties.get(this, "stvupdater.version");
        // A missing, empty or whitespace-only property skips the report.
        if (version != null && !version.trim().isEmpty()) {
            version += "_atv";
            api.reportVersion(version)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                    }, throwable -> Timber.e(throwable, "reportVersion failed"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
        // The receiver is unregistered, the presenter and bus subscriptions are dropped, and only
        // then is the player released.
        unregisterReceiver(mScreenSuspendReceiver);
        mPresenter.unsubscribe();
        mDisposables.clear();
        mPlaybackBus.postReleasePlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");
        // Restarts only when a suspend broadcast arrived and no activity was launched through
        // startNewActivity.
        if(mIsReturnFromSuspend && ! mComingFromAnotherActivity) {
            restartUtil.restart();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Timber.d("onUserLeaveHint");
        // Leaving from the search or playback-settings screen keeps the app alive and skips the
        // progress save.
        if(screenManager.isScreenOnTop(SearchScreen.class) || screenManager.isScreenOnTop(PlaybackSettingsScreen.class)) {
            return;
        }

        mContinueWatchingManager.save();
        // A leave hint caused by our own startNewActivity is consumed here; any other leave exits
        // the app.
        if(mIsStartingNewActivity) {
            mIsStartingNewActivity = false;
        } else {
            exitApplication();
        }
    }

    /**
     * Releases the player before System.exit(0) kills the process, because no further lifecycle
     * callbacks will run after that.
     */
    private void exitApplication() {
        mPlaybackBus.postReleasePlayer();
        if(! Util.isAtv()) {
            DisplayUtil.setDisplayDensity(this, 240);
        }
        System.exit(0);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after resume so the screen manager is ready. For example, "eventId/123" becomes id
        // "123", and every occurrence of "eventId/" is removed.
        String eventId = getIntent().getStringExtra(EXTRA_SEARCH_RESULT_DATA);
        if(! TextUtils.isEmpty(eventId)) {
            getIntent().removeExtra(EXTRA_SEARCH_RESULT_DATA);
            eventId = eventId.replaceAll("eventId/", "");
            Timber.d("search result eventId : " + eventId);
            Program program = new Program(eventId);
            // History is cleared so Back from the detail screen does not return to whatever was
            // showing before the search.
            screenManager.clearHistory();
            screenManager.changeScreen(new EventDetailScreen(program));
        }
    }

    /**
     * Only LIVE, TS and PVR playback react to DPAD up; other types, or no playback at all, leave
     * the screen unchanged.
     */
    private void handlePlayerDpadUp() {
        Playback playback = mMediaComponent.getCurrentPlayback();
        if(playback == null) {
            return;
        }
        Playback.Type type = playback.getType();
        boolean isLive = type.equals(Playback.Type.LIVE);
        boolean isTs = type.equals(Playback.Type.TS);
        boolean isPvr = type.equals(Playback.Type.PVR);
        if (! isLive && ! isTs && ! isPvr) {
            return;
        }

        Channel channel = playback.getChannel();
        // A null channel counts as not radio. The section is PVR for PVR playback, RADIO for a
        // radio channel, and TV otherwise.
        boolean isRadio = channel != null ? Channel.ChannelType.RADIO.equals(channel.getType()) : false;
        screenManager.getMainScreen().retrieveFragmentInstance()
                .displaySection(isPvr ? CustomMainFragment.MenuSection.PVR : (isRadio ? CustomMainFragment.MenuSection.RADIO : CustomMainFragment.MenuSection.TV));
        // The section is chosen before goHome, so the main screen shows the matching menu when it
        // comes to the top.
        screenManager.goHome();
    }

    @Override
    protected void onResume() {
        Timber.d("onResume");
        super.onResume();
        checkForcedFwUpdate();
    }

    private void checkForcedFwUpdate() {
        // A pending forced firmware update hands over to the updater app and finishes this
        // activity; if there is no launch intent, the app keeps running.
        if(mFwUpdateChecker.isForcedFwWaiting()) {
            Intent intent = mPackageUtil.getLaunchIntentForBoxUpdaterPackage();
            if(intent != null) {
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        Timber.d("onPause");
        super.onPause();
    }

    private void startNewActivity(ReplaceActivityData data) {
        mIsStartingNewActivity = true;
        mComingFromAnotherActivity = true;
        Intent intent = data.getIntent();
        // CLEAR_TOP, CLEAR_TASK and NEW_TASK together start the target in a fresh task and clear
        // the current one.
        if (data.getClearBackStack()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        // Cleared after the launch so a suspend recorded earlier does not trigger a restart when
        // this activity starts again.
        setReturnFromSuspend(false);
    }

    private void setReturnFromSuspend(boolean returnFromSuspend) {
        mIsReturnFromSuspend = returnFromSuspend;
    }

    @Override
    public void onBackPressed() {
        // Listeners on the main bus are notified before the screen manager pops its history; exit
        // attempts come back through the screen-manager bus.
        mMainBus.getBackPressedMessage().post();
        screenManager.goBack();
    }

    /**
     * First call: the counter goes 0 to 1 and the toast shows. A second call within 10 s exits. A
     * second call after 10 s resets the counter to 0 without a toast, so the third call shows the
     * toast again. The timestamp is refreshed on every call.
     */
    private void onExitAttempt() {
        // check if we can safely exit application on back pressed
        if (mBackPressedCounter == 0) {
            ++mBackPressedCounter;
            Toast.makeText(this, R.string.back_pressed_exit_app, Toast.LENGTH_LONG).show();
        } else if (DateTime.now().getMillis() - mLastBackPressedTime.getMillis() <
                BACK_PRESS_EXIT_APP_THRESHOLD) {
            exitApplication();
        } else {
            mBackPressedCounter = 0;
        }
        mLastBackPressedTime = DateTime.now();
    }

    private void onPlayEvent() {
        if(! screenManager.isScreenOnTop(PlayerScreen.class)) {
            // A PIN screen on top is popped first, so the player replaces it instead of stacking
            // above it.
            if(screenManager.isScreenOnTop(PinScreen.class)) {
                screenManager.goBack();
            }
            screenManager.changeScreen(new PlayerScreen());
        }
    }

    private void changeScreen(Screen<?> screen) {
        // A PlayerScreen carrying a channel starts live playback of that channel through the
        // playback bus instead of switching screens here; one without a channel is shown directly.
        if(screen instanceof PlayerScreen) {
            Channel channel = ((PlayerScreen) screen).getData();
            if(channel != null) {
                Playback playback = new Playback(new LivePlayable(channel));
                // Set before posting so this playback is marked to ignore return-to-playback.
                playback.setIgnoreReturnToPlayback(true);
                mPlaybackBus.postPlay(playback);
            } else {
                screenManager.changeScreen(screen);
            }
        } else {
            screenManager.changeScreen(screen);
        }
    }

    @Override
    public void showWarningDialog(AutostopPlaybackContract.Playback contract) {
        AutostopWarningDialogFragment dialog = new AutostopWarningDialogFragment();
        dialog.setPlaybackListener(contract);
        dialog.show(getFragmentManager(), "autostop_warning_dialog");
    }

    @Override
    public void showPlaybackStoppedDialog(AutostopPlaybackContract.Playback playback) {
        // The dialog cannot be cancelled; the positive button restarts playback, registers a user
        // action with the playback, and brings the player screen up if it is not already on top.
        new AlertDialog.Builder(this)
                .setTitle(R.string.autostop_playback_stopped_dialog_title)
                .setMessage(R.string.autostop_playback_stopped_dialog_message)
                .setPositiveButton(R.string.autostop_playback_stopped_dialog_positive_btn,
                        (d, w)-> {
                    playback.restartPlayback();
                    playback.onUserButtonPressed();
                    if(! screenManager.isScreenOnTop(PlayerScreen.class)) {
                        screenManager.changeScreen(new PlayerScreen());
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void showErrorMessage(int errorType, boolean shouldExitApp) {}

    @Override
    public void showNetworkError() {}

    @Override
    public void showUserAccountError(UserAccountStatus errorMessage) {}

    /**
     * Returns the top screen's fragment if it handles keys, or else the content fragment of a
     * CustomMainFragment; returns null if neither does.
     */
    private OnKeyDownFragmentListener getTopFragmentAsKeyDownListenerIfPresent() {
        Fragment topFragment = screenManager.getTopScreen().retrieveFragmentInstance();
        if (topFragment instanceof OnKeyDownFragmentListener) {
            return (OnKeyDownFragmentListener) topFragment;
        } else if (topFragment instanceof CustomMainFragment) {
            Fragment contentFragment = ((CustomMainFragment) topFragment).getContentFragment();
            if (contentFragment instanceof OnKeyDownFragmentListener) {
                return (OnKeyDownFragmentListener) contentFragment;
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onKeyDown, keycode : " + keyCode + ", action : " + event.getAction());
        // Every key, even a debounced one, counts as user activity for the media component, and
        // any non-back key cancels a pending exit confirmation.
        mMediaComponent.onUserButtonPressed();
        if(! KeyMapping.isBack(keyCode)) {
            mBackPressedCounter = 0;
        }
        DateTime currentTime = DateTime.now();
        if(currentTime.getMillis() - mLastRcButtonPushTime.getMillis() > RC_BUTTON_PUSH_THRESHOLD_MS) {
            mLastRcButtonPushTime = currentTime;
            OnKeyDownFragmentListener topFragmentAsKeyDownListenerIfPresent = getTopFragmentAsKeyDownListenerIfPresent();
            // The top fragment gets the first chance at every key; if it returns true, no further
            // handling runs.
            if (topFragmentAsKeyDownListenerIfPresent != null && topFragmentAsKeyDownListenerIfPresent.onKeyDown(keyCode, event)) {
                return true;
            }
            if (KeyMapping.isChannelChange(keyCode)) {
                boolean up = KeyMapping.isChannelUp(keyCode);
                if (topFragmentAsKeyDownListenerIfPresent != null && topFragmentAsKeyDownListenerIfPresent.onChannelUpDownPressed(up)) {
                    return true;
                }
            }

            if (KeyMapping.isNumber(keyCode)) {
                // number keys
                int number = keyCode - KeyEvent.KEYCODE_1 + 1;
                ChannelNumberDialogFragment dialogFragment = ChannelNumberDialogFragment.newInstance(number);
                dialogFragment.setListener((channelPosition) -> {
                    // The top fragment may consume the chosen channel position; otherwise the
                    // position is posted for playback.
                    if (topFragmentAsKeyDownListenerIfPresent == null || !topFragmentAsKeyDownListenerIfPresent.onNumericDialogInvoked(channelPosition)) {
                        // if top fragment do not consume this event, then post it to playback
                        mPlaybackBus.postPlayChannel(channelPosition);
                    }
                });
                dialogFragment.show(getFragmentManager(), CHANNEL_NUMBER_DIALOG_TAG);
                return true;
            }

            // A colour key the fragment does not consume goes to the activity handler and then
            // falls through to the checks below and to super.onKeyDown.
            ColoredButton coloredButton = ColoredButton.Companion.fromKeycode(keyCode);
            if(coloredButton != null) {
                if(topFragmentAsKeyDownListenerIfPresent != null && topFragmentAsKeyDownListenerIfPresent.onColorButtonPressed(coloredButton)) {
                    return true;
                }
                onColorButtonPressed(coloredButton);
            }

            // The info key toggles event detail: it opens detail for the current program, or for
            // the VOD entry if there is no program, and backs out when detail is already on top.
            // It always consumes the key.
            if (KeyMapping.isInfo(keyCode)) {
                if (!screenManager.isScreenOnTop(EventDetailScreen.class)) {
                    Playback playback = mMediaComponent.getCurrentPlayback();
                    if (playback != null) {
                        if(playback.getProgram() != null) {
                            screenManager.changeScreen(new EventDetailScreen(playback.getProgram()));
                        } else if(playback.getVodTitle() != null && playback.getVodTitle().getVodEntry() != null) {
                            screenManager.changeScreen(new EventDetailScreen(playback.getVodTitle().getVodEntry()));
                        }
                    }
                } else {
                    onBackPressed();
                }
                return true;
            }

            // Channel keys that no fragment consumed are swallowed here rather than passed to the
            // framework.
            if (KeyMapping.isChannelChange(keyCode)) {
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }

        // Reached only for debounced presses, which are reported as handled so the framework
        // ignores them.
        return true;
    }

    private void onColorButtonPressed(ColoredButton colorButton) {
        // RED on the main screen opens the menu at once. Any other case first goes home, selects
        // the fragment mapped to the colour, and for RED opens the menu after a delay.
        if(colorButton == ColoredButton.RED && screenManager.isScreenOnTop(MainScreen.class)) {
            screenManager.getMainScreen().retrieveFragmentInstance().requestMenu();
        } else {
            screenManager.goHome();
            if(screenManager.isScreenOnTop(MainScreen.class)) {
                CustomMainFragment customMainFragment = screenManager.getMainScreen().retrieveFragmentInstance();
                Class<? extends Fragment> targetFragmentClass = colorButtonToFragmentClass(colorButton);
                if (targetFragmentClass != null) {
                    customMainFragment.setSelectedFragment(targetFragmentClass);
                }
                if (colorButton == ColoredButton.RED) {
                    customMainFragment.requestMenuWithDelay();
                }
            }
        }
    }

    /**
     * BLUE maps to the VOD fragment only when VOD is enabled; otherwise it falls out of the switch
     * and returns null, and no fragment is selected.
     */
    private Class<? extends Fragment> colorButtonToFragmentClass(ColoredButton colorButton) {
        if(colorButton == null) {
            return null;
        }

        switch (colorButton) {
            case RED:
                    return HomeScreenFragment.class;
            case GREEN:
                    return TvFragment.class;
            case YELLOW:
                    return EpgFragment.class;
            case BLUE:
                if(isVodEnabled) {
                    return VodFragment.class;
                }
        }

        return null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The gamepad B button acts as Back on key up; it is consumed so the framework does not
        // act on it again.
        if(keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Starts the recommendations service on each onCreate; the service is started, not bound.
     */
    private void updateRecommendations() {
        Timber.d("updateRecommendations");
        Intent recommendationIntent = new Intent(this, UpdateRecommendationsService.class);
        startService(recommendationIntent);
    }

    @Override
    public boolean onSearchRequested() {
        screenManager.changeScreen(new SearchScreen());
        return true;
    }

    public void showScreenView(boolean show) {
        // GONE rather than INVISIBLE, so a hidden container takes up no layout space.
        mBinding.screenContainer.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    public void showPlaybackView(boolean show) {
        mBinding.playbackContainer.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    public void onVisibilityChange(boolean mainVisible) {
        // The screen container gets the main background drawable only while the main screen is not
        // visible, and has no background while it is.
        mBinding.screenContainer.setBackground((mainVisible) ? null : mMainBackgroundDrawable );
    }
}
