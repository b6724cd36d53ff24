/*
 * Checks how the launcher screen routes by the stored account, and the sign-in paths against the
 * local server. These are password sign-in, pairing with a code confirmed on the server, and
 * registration by e-mail. Successful sign-in is checked through AccountManager, where the account
 * and its device id are expected to be stored. Failures are checked through the sign-in screen's
 * message and through no next activity being started. One test swaps the shadow's active network
 * to show the offline panel and its retry.
 */
package cz.garrolix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import cz.garrolix.android.R;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.androidapi.ApiNew;

/** Start and sign-in: the launcher screen routes by the stored account; sign-in by password, by pairing; registration. */
public class SignInTest extends PhoneTest {

    /**
     * Accounts of the app's type. A successful sign-in is expected to leave exactly one here.
     */
    private Account[] accounts() {
        return AccountManager.get(app).getAccountsByType("cz.garrolix.account");
    }

    private static String message(LoginActivity screen) {
        TextView message = screen.findViewById(R.id.loginMessage);
        // Null while the message view is hidden, so waits can tell "no message yet" from a shown
        // text.
        return message.isShown() ? message.getText().toString() : null;
    }

    @Test
    public void signInStoresTheAccountAndOpensTheMainScreen() throws Exception {
        MainActivity main = signIn("demo", "demo");
        Account[] accounts = accounts();
        assertEquals(1, accounts.length);
        assertEquals("demo", accounts[0].name);
        assertNotNull(AccountManager.get(app).getUserData(accounts[0], "cz.garrolix.account.ARG_DEVICE_ID"));
        // The main screen asks the server for the user with the new device's session.
        Toolbar toolbar = main.findViewById(R.id.mainToolbar);
        // The subtitle is filled once the user info comes back from the server, so the test waits
        // for it.
        await(() -> toolbar.getSubtitle() != null);
        assertEquals("Demo User", toolbar.getSubtitle().toString());
    }

    @Test
    public void startWithStoredAccountGoesStraightToTheMainScreen() throws Exception {
        signIn("demo", "demo");
        // The app starts again: no session in memory, the account and its token stay stored.
        ApiNew.getInstance().setSession(null);
        launch();
        MainActivity main = next(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.mainToolbar);
        await(() -> toolbar.getSubtitle() != null);
    }

    @Test
    public void pairingSignsInOnceTheUserConfirmsTheCode() throws Exception {
        launch();
        LoginActivity screen = next(LoginActivity.class);
        // The pair button stays hidden until "more options" is opened.
        assertFalse(screen.findViewById(R.id.loginPairNow).isShown());
        click(screen, R.id.loginMoreOptions);
        click(screen, R.id.loginPairNow);
        TextView code = screen.findViewById(R.id.loginPairingCode);
        await(() -> code.getText().length() > 0);
        // Removes every non-digit character from the shown code. For example, "12 34" becomes
        // "1234".
        String pin = code.getText().toString().replaceAll("\\D", "");
        // While the screen polls, the user confirms the code on the web.
        assertTrue(server.confirmPairing(pin, "demo"));
        next(MainActivity.class);
        assertEquals("demo", accounts()[0].name);
    }

    @Test
    public void registrationSendsTheActivationMail() throws Exception {
        launch();
        LoginActivity screen = next(LoginActivity.class);
        await(() -> screen.findViewById(R.id.loginRegister).isShown());
        click(screen, R.id.loginRegister);
        type(screen, R.id.loginRegisterEmail, "new.viewer@example.com");
        click(screen, R.id.loginRegisterSend);
        // The registration answer comes from the server, so the test waits until a message is
        // shown.
        await(() -> message(screen) != null);
        assertEquals("An activation e-mail was sent to new.viewer@example.com.", message(screen));
        // The address is taken now.
        click(screen, R.id.loginRegisterSend);
        // The same address is sent a second time. The server has it already, so the reply is an
        // error.
        await(() -> message(screen).contains("email already used"));
    }

    @Test
    public void wrongOrMissingCredentialsStayOnTheSignIn() throws Exception {
        launch();
        LoginActivity screen = next(LoginActivity.class);
        type(screen, R.id.loginName, "demo");
        click(screen, R.id.loginSignIn);
        // Checked with no wait: the missing-password message is expected at once, before any
        // server answer.
        assertEquals("Enter your login and password.", message(screen));
        type(screen, R.id.loginPassword, "wrong");
        click(screen, R.id.loginSignIn);
        // Waits for the message to change from the local prompt to the server's answer.
        await(() -> !"Enter your login and password.".equals(message(screen)));
        assertEquals("Wrong login or password.", message(screen));
        assertEquals(0, accounts().length);
        // No activity was started, so the app stays on the sign-in screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noNetworkAtStartWaitsForARetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network, made the active one so the start screen sees no
        // connection.
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // The shadow's original active network is kept, to be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(offline);
        EntryActivity entry = launch();
        // The start screen shows its offline panel and starts no further activity until retried.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.entryOffline).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is back, so a retry moves on to sign-in, as with no stored account.
        entry.findViewById(R.id.entryRetry).performClick();
        next(LoginActivity.class);
    }
}
