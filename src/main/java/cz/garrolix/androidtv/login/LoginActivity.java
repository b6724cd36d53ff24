/*
 * Signs the device in at startup, then opens MainActivity or a pairing wizard. onCreate injects
 * dependencies and calls tryLogin, which clears repository caches, syncs server time and starts
 * LoginService.deviceLogin with a callback. A successful account result stores credentials and,
 * after a short delay, a runnable refreshes EPG and recommendations, loads user info, configures
 * the collector and opens MainActivity. Failures show warning dialogs whose buttons retry through
 * tryLogin or finish, and a connectivity receiver also retries. mIsLoggingIn keeps attempts from
 * overlapping, and mDisposables holds every subscription until onDestroy.
 */
package cz.garrolix.androidtv.login;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Collector;
import cz.garrolix.androidapi.model.Services;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.database.dao.ProgramDao;
import cz.garrolix.androidtv.databinding.ActivityLoginBinding;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingAutoplayStatus;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.ContentHomeRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.rxjava.ApiSubscriber;
import cz.garrolix.androidtv.util.CStr;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DisplayUtil;
import cz.garrolix.androidtv.util.KeyMapping;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.util.TimeUtil;
import cz.garrolix.androidtv.util.WarningAlertDialogUtil;
import cz.garrolix.androidtv.wizard.wizardv2.WizardActivityV2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class LoginActivity extends Activity {

    /**
     * Wait before mProceedToMainActivityRunnable runs, used both when it is first posted and when
     * onStart re-posts it.
     */
    private static final int ACCOUNT_CREATION_DELAY_MS = 250;
    /**
     * Retry limit passed to RetryWithDelay when Util.isAtv() is false. The true branch uses 3.
     */
    private static final int SEN5_RETRY_COUNT = 5;

     private ActivityLoginBinding mBinding;

    @Inject
    ApiCalls mApi;
    @Inject
    LoginData loginData;

    /**
     * Collects every subscription made here through doOnSubscribe, so onDestroy can dispose all
     * in-flight work at once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * True between onResume and onPause. It gates the two-button dialog and dismissAlertDialog.
     */
    private boolean mIsResumed = false;

    /**
     * Only the Util.isAtv() path writes this, from the device-info response. Otherwise it stays
     * false when passed to the wizard.
     */
    private boolean mIsRegistrationAllowed = false;

    /**
     * Set at the start of tryLogin and cleared on each failure path, on onMissingAccount and in
     * the runnable's error handler. While it is true, further tryLogin calls return at once.
     */
    private boolean mIsLoggingIn = false;

    /**
     * Set while mProceedToMainActivityRunnable is posted and has not run yet.
     */
    private boolean mIsProceedPending = false;

    /**
     * Created during field initialisation with no Looper argument, so it posts to the thread that
     * constructs the activity.
     */
    private Handler mHandler = new Handler();


    @Inject
    SettingsRepository mSettingsRepository;

    @Inject
    TimeShiftRepository mTimeShiftRepository;

    @Inject
    VodRepository mVodRepository;

    @Inject
    CollectorApi mCollectorApi;

    @Inject
    ProgramDao mProgramDao;

    @Inject
    ProgramRepository mProgramRepository;

    @Inject
    UserRepository mUserRepository;

    @Inject
    PvrRepository mPvrRepository;

    @Inject
    PlaylistRepository mPlaylistRepository;

    @Inject
    ContentHomeRepository mContentHomeRepository;

    @Inject
    RecommendationRepository mRecommendationRepository;

    @Inject
    EpgRepository mEpgRepository;

    @Inject
    TimeUtil timeUtil;

    @Inject
    WarningAlertDialogUtil warningAlertDialogUtil;

    /**
     * Set once in onCreate before tryLogin, because both time-sync paths read it.
     */
    private int mMaxRetryCount;

    /**
     * Holds the most recent dialog. Both showAlertDialog overloads overwrite it, and
     * dismissAlertDialog reads it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Only logs the key and then defers to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
        Timber.d("keyCode : "+keyCode+" , "+keyEvent.getCharacters());
        return super.onKeyDown(keyCode,keyEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate() called");

        // The binding must exist before tryLogin, because tryLogin shows mBinding.progressBar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Injection has to run before tryLogin, which calls methods on the injected repositories
        // and mApi.
        ComponentUtil.getApplicationComponent(this).inject(this);

        if (Util.isAtv()) {
            mMaxRetryCount = 3;
        } else {
            mMaxRetryCount = SEN5_RETRY_COUNT;
        }

        // The first attempt starts before the receiver is registered. A broadcast arriving while
        // that attempt runs is ignored by the mIsLoggingIn guard.
        tryLogin();
        registerReceiver(mNetworkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy()");
        // Disposing pending requests stops their callbacks from touching the activity after it is
        // destroyed. unregisterReceiver pairs with the registerReceiver call in onCreate.
        mDisposables.clear();
        unregisterReceiver(mNetworkChangeReceiver);
    }

    private void tryLogin() {

        // in case this is requested by network state change receiver and is already running
        if (mIsLoggingIn) {
            return;
        }
        mIsLoggingIn = true;

        // Autoplay permission is set again on every attempt, including retries.
        ContinueWatchingAutoplayStatus.INSTANCE.setAllowed(true);

        // Each listed repository cache is cleared on every attempt, before any request is made.
        mPlaylistRepository.clearCache();
        mProgramRepository.clearCache();
        mUserRepository.clearCache();
        mPvrRepository.clearCache();
        mSettingsRepository.clearCache();
        mTimeShiftRepository.clearCache();
        mVodRepository.clearCache();
        mRecommendationRepository.clearCache();
        mContentHomeRepository.clearCache();

        // Hides a dialog left from an earlier failure, but only while resumed. Otherwise the old
        // dialog stays until the user acts on it.
        dismissAlertDialog();

        mBinding.progressBar.setVisibility(View.VISIBLE);

        // sync service time, then start device login
        getDataLoginOnSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume()");
        // Opens the gate used by the two-button showAlertDialog and by dismissAlertDialog.
        mIsResumed = true;

        // On the non-ATV path the 320 density is applied on every resume, as well as in
        // getDataLoginOnSuccess.
        if (!Util.isAtv()) {
            DisplayUtil.setDisplayDensity(this, 320);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-posts the delayed move to MainActivity that onStop cancelled, so leaving and
        // returning during the wait still completes the login.
        if (mIsProceedPending) {
            mHandler.postDelayed(mProceedToMainActivityRunnable, ACCOUNT_CREATION_DELAY_MS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen during the ACCOUNT_CREATION_DELAY_MS wait defers the move to
        // MainActivity until the screen is shown again.
        mHandler.removeCallbacks(mProceedToMainActivityRunnable);
    }

    private void getDataLoginOnSuccess() {
        // Missing Build values become empty strings, so getDeviceInfo always receives non-null
        // arguments.
        String serialNumber = "";
        String deviceName = Build.PRODUCT != null ? Build.PRODUCT : "";

        if (Build.SERIAL != null) {
            serialNumber = Build.SERIAL;
        }

        // The ATV path chains device info and then server time. A failure in either stage reaches
        // onFail once the retries allowed by mMaxRetryCount are used up.
        if (Util.isAtv()) {
            // call for get time after get device info succeeded
            mApi.getDeviceInfo(deviceName, serialNumber)
                    .retryWhen(new RetryWithDelay(mMaxRetryCount, 1000))
                    .flatMap(deviceInfo -> {
                        // Registration counts as allowed only when the flag equals exactly 1. Any
                        // other value leaves it false.
                        mIsRegistrationAllowed = deviceInfo.getRegistration().getAllowed() == 1;
                        return mApi.getTimeAtv();
                    })
                    .compose(RxUtil.applyObservableSchedulers())
                    .doOnSubscribe(disposable -> mDisposables.add(disposable))
                    .subscribe(new ApiSubscriber<DateTime>() {

                        @Override
                        public void onSuccess(DateTime dateTime) {
                            onGetTimeSuccess(dateTime);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            onGetTimeFail(e);
                        }

                        @Override
                        public void onUserAccountException(int messageRsrc) {
                            LoginActivity.this.onUserAccountException(messageRsrc);
                        }

                    });
        } else {
            // The mobile path skips device info, so mIsRegistrationAllowed keeps its default
            // false.
            DisplayUtil.setDisplayDensity(this, 320);

            // just get service time for mobiles
            mApi.getTimeAtv()
                    .retryWhen(new RetryWithDelay(mMaxRetryCount, 1000))
                    .compose(RxUtil.applyObservableSchedulers())
                    .doOnSubscribe(disposable -> mDisposables.add(disposable))
                    .subscribe(new ApiSubscriber<DateTime>() {

                        @Override
                        public void onSuccess(DateTime dateTime) {
                            onGetTimeSuccess(dateTime);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            onGetTimeFail(e);
                        }

                        @Override
                        public void onUserAccountException(int messageRsrc) {
                            LoginActivity.this.onUserAccountException(messageRsrc);
                        }

                    });
        }
    }

    private void onGetTimeSuccess(DateTime dateTime) {
        Timber.d("onSuccess()");
        // Stores server time minus device time. For example, server 12:00:02.500 and device
        // 12:00:00.000 give 2500 ms, meaning the device clock is 2.5 s behind.
        timeUtil.setTimeDiffMs(dateTime.getMillis() - new DateTime().getMillis());
        // Device login starts only after the time offset has been stored. The callback's three
        // methods are the only way results come back here.
        LoginService.deviceLogin(this, createLoginCallback());
    }

    /**
     * Clearing mIsLoggingIn last lets the dialog's Retry button, or a connectivity change, start a
     * new tryLogin.
     */
    private void onGetTimeFail(Throwable e) {
        Timber.d("onFail()");
        e.printStackTrace();
        mBinding.progressBar.setVisibility(View.GONE);
        showAlertDialog(R.string.error_no_connection, R.string.retry, false);
        mIsLoggingIn = false;
    }

    private void onUserAccountException(int messageRsrc) {
        Timber.d("onUserAccountException()");
        mBinding.progressBar.setVisibility(View.GONE);
        // The OK button closes the activity, because this overload is called with exitOnClick
        // true.
        showAlertDialog(messageRsrc, R.string.alert_dialog_ok, true);
        mIsLoggingIn = false;
    }

    /**
     * The returned callback captures this activity, so each of its methods works on this
     * instance's state and dialogs.
     */
    private LoginService.LoginCallback createLoginCallback() {
        return new LoginService.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountManagerFuture<Bundle> future, String deviceId, String password) {
                // AccountManagerFuture.getResult blocks until the account operation ends. Wrapping
                // it in an Observable lets RxUtil.applyObservableSchedulers decide which thread
                // does the waiting.
                Observable.create(emitter -> {
                    try {
                        emitter.onNext(future.getResult());
                        emitter.onComplete();
                    } catch (Exception e) {
                        // A "disconnected" AuthenticatorException finishes the activity without
                        // emitting anything, so neither subscriber callback runs for it.
                        if ((e instanceof AuthenticatorException) && (e.getMessage().equals("disconnected"))) {
                            // exit if device was disconnected on collector
                            finish();
                        } else if (!emitter.isDisposed()) {
                            // Skipping onError on a disposed emitter keeps RxJava from passing an
                            // undeliverable error to its global handler.
                            emitter.onError(e);
                        }
                    }
                })
                        .compose(RxUtil.applyObservableSchedulers())
                        .doOnSubscribe(disposable -> mDisposables.add(disposable))
                        .subscribe(result -> {
                                    // A KEY_INTENT in the result means the authenticator wants an
                                    // activity launched. Only a result without one counts as a
                                    // finished login.
                                    Intent i = (Intent) ((Bundle) result).get(AccountManager.KEY_INTENT);
                                    if (i != null) {
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        LoginActivity.this.startActivity(i);
                                    } else {
                                        Timber.d("Account manager returned data");
                                        Timber.d("deviceId : " + deviceId);
                                        // Credentials are stored before the delayed runnable is
                                        // posted, so they are in place when it runs.
                                        loginData.setDeviceId(deviceId);
                                        loginData.setPassword(password);
                                        // proceed to MainActivity after a short delay
                                        mIsProceedPending = true;
                                        // mIsProceedPending is set just before posting, so onStart
                                        // can re-post the runnable if onStop removes it during the
                                        // delay.
                                        mHandler.postDelayed(mProceedToMainActivityRunnable, ACCOUNT_CREATION_DELAY_MS);
                                    }

                                },
                                e -> {
                                // exit this activity with finish() if login was cancelled
                                mBinding.progressBar.setVisibility(View.GONE);
                                    // A cancelled operation just closes the screen. Other errors
                                    // fall through to the message check.
                                    if (e instanceof OperationCanceledException) {
                                        finish();
                                    } else {
                                        e.printStackTrace();
                                        // An error with an empty or null message shows no dialog;
                                        // it only hides the progress bar and clears the flag.
                                        if (!TextUtils.isEmpty(e.getMessage())) {
                                            int messageResId;
                                            // Only the exact message "bad login" maps to the
                                            // bad-PIN text. Any other message gets the generic
                                            // one.
                                            if (e.getMessage().equals("bad login")) {
                                                messageResId = R.string.error_login_bad_pin;
                                            } else {
                                                messageResId = R.string.error_login_generic;
                                            }

                                            // Pair removes every account before retrying, so the
                                            // next deviceLogin starts from no account. This
                                            // overload does nothing when the activity is not
                                            // resumed or a dialog is already showing.
                                            showAlertDialog(messageResId, R.string.pair, (di, which) -> {
                                                LoginService.removeAllAccounts(LoginActivity.this);
                                                tryLogin();
                                            }, R.string.quit, (di, which) -> finish());
                                        }

                                    }

                                // Runs on every error branch and after the dialog is built, so the
                                // flag is already clear by the time Pair calls tryLogin.
                                mIsLoggingIn = false;
                                }

                        );
            }

            @Override
            public void onMissingAccount() {
                // Only the flag is reset. The progress bar and any other UI are left as they are.
                mIsLoggingIn = false;
            }

            @Override
            public void startAndroidTvWizard() {
                // Starts the wizard in a fresh task with the existing one cleared, and passes the
                // registration flag computed during device info.
                Intent wizardIntent = new Intent(LoginActivity.this, WizardActivityV2.class);
                addIntentClearBackStackFlags(wizardIntent);
                wizardIntent.putExtra("cz.garrolix.android.EXTRA_ALLOWED_REGISTRATION", mIsRegistrationAllowed);
                LoginActivity.this.startActivity(wizardIntent);
            }
        };
    }

    /**
     * Runs on mHandler after ACCOUNT_CREATION_DELAY_MS. It loads the data MainActivity needs and
     * then hands off through goToMainActivity.
     */
    private Runnable mProceedToMainActivityRunnable = () -> {
        // Cleared first, so a later onStart does not post the runnable a second time.
        mIsProceedPending = false;
        class UserInfoObserver extends DisposableSingleObserver<UserInfo> {
            @Override
            public void onSuccess(UserInfo userInfo) {
                goToMainActivity(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mBinding.progressBar.setVisibility(View.GONE);
                showAlertDialog(R.string.error_something_went_wrong, R.string.retry, false);
                mIsLoggingIn = false;
            }
        }

        // Each stage starts only after the previous one succeeds: purge, live segments,
        // recommendations, user info. An error at any stage skips the rest and reaches onError,
        // which offers Retry.
        UserInfoObserver observer = mEpgRepository.purgeDatabaseIfNeeded().andThen(mEpgRepository.updateLiveSegments())
                .flatMap(success -> mRecommendationRepository.getRecommendationsForHomeScreen())
                .flatMap(loaded -> mUserRepository.getUserInfo())
                .flatMap(userInfo -> {

                    // The collector is configured only when both services and collector are
                    // present. Otherwise mCollectorApi is left unchanged.
                    if (userInfo.getServices() != null && userInfo.getServices().getCollector() != null) {
                        Collector collector = userInfo.getServices().getCollector();
                        CollectorInfo info = new CollectorInfo(collector.isEnabled(), collector.getHttpEndpoint(), collector.getHttpsEndpoint(),
                                collector.getApp(), collector.getClientId(), collector.getSecret());
                        mCollectorApi.setCollector(info);
                    }
                    // User info passes through unchanged, so the observer receives the same object
                    // that was loaded.
                    return Single.just(userInfo);
                })

                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(disposable -> mDisposables.add(disposable))
                .subscribeWith(new UserInfoObserver());

    };

    /**
     * The search data is chosen from the launching intent. Action VIEW uses its data string, and
     * action "view_program" uses the eventId extra.
     */
    public void goToMainActivity(UserInfo userInfo) {
        String searchData = "";

        Intent intent = getIntent();

        // getIntent is read again inside the block, and an empty or missing action leaves
        // searchData empty.
        if (intent != null && !TextUtils.isEmpty(getIntent().getAction())) {
            if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                searchData = getIntent().getDataString();
            }

            if (getIntent().getAction().equals("view_program")) {
                searchData = getIntent().getStringExtra("eventId");
            }

        }

        Timber.d("searchData " + searchData);

        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);

        // VOD and radio extras are added only for sub-objects that are present. MainActivity gets
        // no extra for a missing service.
        if (userInfo != null && userInfo.getServices() != null) {
            Services services = userInfo.getServices();
            if (services.getVod() != null) {
                mainIntent.putExtra("cz.garrolix.android.EXTRA_SERVICES_VOD_ENABLED",services.getVod().getEnabled());
            }
            if (services.getRadio() != null) {
                mainIntent.putExtra("cz.garrolix.android.EXTRA_SERVICES_RADIO_ENABLED",services.getRadio().getEnabled());
            }
        }

        // Clearing the task means Back from MainActivity does not return to this screen.
        addIntentClearBackStackFlags(mainIntent);

        // Empty search data is left out rather than sent as an empty extra.
        if (!TextUtils.isEmpty(searchData)) {
            mainIntent.putExtra("cz.garrolix.android.EXTRA_SEARCH_RESULT_DATA", searchData);
        }
        startActivity(mainIntent);
        // The fade replaces the default transition, and finish ends this activity, which the
        // cleared task may already have removed.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Adds NEW_TASK, CLEAR_TASK and CLEAR_TOP to the given intent and returns that same intent.
     */
    private Intent addIntentClearBackStackFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Single-button dialog. Unlike the two-button overload, it does not check mIsResumed or an
     * already showing dialog, and it replaces mAlertDialog.
     */
    private void showAlertDialog(int messageRsrc, int buttonTextRsrc, final boolean exitOnClick) {
        mAlertDialog = warningAlertDialogUtil.createWarningAlertDialog(this, new CStr(messageRsrc));
        mAlertDialog.setButton(getString(buttonTextRsrc), (di, which) -> {
            di.dismiss();
            // exitOnClick true closes the activity. False dismisses the dialog and starts a new
            // attempt.
            if (exitOnClick) {
                finish();
            } else {
                tryLogin();
            }
        });
        // Back finishes the activity. Returning false still lets the dialog handle the key as
        // usual.
        mAlertDialog.setOnKeyListener((di, keyCode, keyEvent) -> {
            if (KeyMapping.isBack(keyCode)) {
                finish();
            }

            return false;
        });
        mAlertDialog.show();
    }

    private void dismissAlertDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            // A showing dialog is dismissed only while resumed. Calls made while paused leave it
            // open.
            if (mIsResumed) {
                mAlertDialog.dismiss();
            }
        }
    }

    /**
     * Shows simple alert dialog with two buttons (positive & negative)
     * Don't attempt to show this dialog if we are not resumed
     * or if another alert dialog is already visible
     *
     * @param messageRsrc      resource id of string to be shown in the dialog
     * @param positiveTextRsrc resource id of string of the positive button
     * @param oclPositive      positive button click listener
     * @param negativeTextRsrc resource id of string of the negative button
     * @param oclNegative      negative button click listener
     */
    private void showAlertDialog(int messageRsrc, Integer positiveTextRsrc, DialogInterface.OnClickListener oclPositive,
                                 Integer negativeTextRsrc, DialogInterface.OnClickListener oclNegative) {
        // Returns silently. The callers still clear mIsLoggingIn, so the user sees no dialog and a
        // connectivity change can retry.
        if (!mIsResumed) {
            return;
        }

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }

        mAlertDialog = warningAlertDialogUtil.createWarningAlertDialog(this, new CStr(messageRsrc));
        mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(positiveTextRsrc), oclPositive);
        // Non-cancelable, so the dialog closes only through its buttons, which carry the caller's
        // retry or quit logic.
        mAlertDialog.setCancelable(false);
        // The negative button is optional, giving a one-button dialog when its resource is null.
        if (negativeTextRsrc != null) {
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(negativeTextRsrc), oclNegative);
        }
        mAlertDialog.show();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Every connectivity change with a
     * network available calls tryLogin, which returns at once while an attempt is running.
     */
    private BroadcastReceiver mNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Util.isNetworkAvailable(context)) {
                tryLogin();
            }
        }
    };

}
