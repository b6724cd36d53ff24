package cz.garrolix.androidtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.model.LoginData;

import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTest {

    /** With a stored account: time sync, login through the authenticator, preload, then the main screen. */
    @Test
    public void startWithAccountOpensMain() throws Exception {
        storeAccount("demo", "demo");
        LoginActivity login = launch();
        MainActivity main = next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(main.getIntent().getBooleanExtra("cz.garrolix.android.EXTRA_SERVICES_VOD_ENABLED", false));
    }

    /** The user leaves the screen right after the account answers (within the short wait before loading) and comes back: the main screen still opens. */
    @Test
    public void leavingRightAfterLoginStillOpensMain() throws Exception {
        storeAccount("demo", "demo");
        ActivityController<LoginActivity> login = launcher();
        LoginData data = (LoginData) WatchBase.field(login.get(), "loginData");
        await(() -> data.getDeviceId() != null);
        login.pause().stop();
        login.restart().resume();
        started(MainActivity.class);
    }

    /** An account whose packages hold neither VOD nor radio: the main menu offers neither section. */
    @Test
    public void accountWithoutVodAndRadio() throws Exception {
        storeAccount("basic", "basic");
        launch();
        MainActivity main = next(MainActivity.class);
        Object menu = ((ScreenManager) WatchBase.field(main, "screenManager")).getMainScreen().retrieveFragmentInstance();
        Map<?, ?> headers = (Map<?, ?>) WatchBase.field(menu, "menuHeaderToPosition");
        await(() -> headers.size() > 2);
        assertEquals("[TV, PVR, EPG, SETTINGS, HOME]", new TreeSet<>(headers.keySet()).toString());
    }

    /** A device the server no longer knows: the login fails and the app offers pairing again. */
    @Test
    public void wrongPasswordOffersPairing() throws Exception {
        android.accounts.AccountManager.get(app).setPassword(storeAccount("demo", "demo"), "wrong");
        launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.error_login_bad_pin), message());
        assertEquals(app.getString(R.string.pair), ShadowAlertDialog.getLatestAlertDialog().getButton(-1).getText().toString());
    }

    /** No connection to the server: the time sync fails and a retry dialog shows. */
    @Test
    public void noNetworkShowsRetry() throws Exception {
        server.stop();
        launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.error_no_connection), message());
    }

    private static String message() {
        return String.valueOf(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText());
    }
}
