package cz.garrolix.androidtv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidapi.ApiNew;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.androidtv.wizard.wizardv2.WizardActivityV2;
import cz.garrolix.iptvserver.IptvServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The TV app on a leanback device against the replacement server; activities are started as Android would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, shadows = AuthenticatorAccountManager.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected IptvServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = IptvServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefs_api_url_key", server.getBaseUrl()).commit();
        ApiNew.getInstance().setSession(null);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        AuthenticatorAccountManager.bind();
    }

    @After
    public void stopServer() {
        // Ended as Android ends them, so their pending work (the EPG preload on the app-wide EPG thread) can't run into the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        IptvServer.stop();
    }

    /** A paired device of the user stored as the app's account, as the wizard leaves it. */
    protected Account storeAccount(String login, String password) {
        DevicePairing pairing = new AuthService(app).createPairing(login, password).blockingGet();
        Account account = new Account(login + "@example.com", LoginService.getAccountType());
        Bundle data = new Bundle();
        data.putString(LoginService.ARG_DEVICE_ID, pairing.getDeviceId());
        AccountManager.get(app).addAccountExplicitly(account, pairing.getPassword(), data);
        return account;
    }

    /** Starts the launcher activity as the TV launcher does. */
    protected LoginActivity launch() {
        return launcher().get();
    }

    /** Starts the launcher activity as the TV launcher does; the test then moves it through its lifecycle. */
    protected ActivityController<LoginActivity> launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setClass(app, LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Waits for the app to start an activity, checks its class and brings it up. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(type, started(type)).setup();
        started.add(c);
        return c.get();
    }

    /** Waits for the app to start an activity and checks its class. */
    protected Intent started(Class<? extends Activity> type) throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The wizard as the start chain opens it without an account. */
    protected WizardActivityV2 wizard() throws InterruptedException {
        launch();
        return next(WizardActivityV2.class);
    }

    /** Waits until the wizard shows a step of the type. */
    protected static <T extends GuidedStepFragment> T step(Activity activity, Class<T> type) throws InterruptedException {
        poll(() -> type.isInstance(GuidedStepFragment.getCurrentGuidedStepFragment(activity.getFragmentManager())));
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(activity.getFragmentManager());
        assertTrue("at " + step, type.isInstance(step));
        return type.cast(step);
    }

    /** Clicks the step's action. */
    protected static void click(GuidedStepFragment step, long id) {
        step.onGuidedActionClicked(step.findActionById(id));
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (15 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", poll(condition));
    }

    private static boolean poll(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
