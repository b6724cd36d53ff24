package cz.garrolix.androidtv.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.app.GuidedStepFragment;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.wizard.wizardv2.LoginCompleteFragment;
import cz.garrolix.androidtv.wizard.wizardv2.LoginWelcomeFragment;
import cz.garrolix.androidtv.wizard.wizardv2.LongPressActionLayout;
import cz.garrolix.androidtv.wizard.wizardv2.WizardActivityV2;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiChangeDoneFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.DefaultApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.EmailLoginFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.PairActionStylist;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.PairFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.SignInFragment;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

public class WizardTest extends AppTest {

    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private String accounts() {
        StringBuilder names = new StringBuilder();
        for (android.accounts.Account a : AccountManager.get(app).getAccountsByType(LoginService.getAccountType())) names.append(a.name);
        return names.toString();
    }

    private EmailLoginFragment signInWithEmail(WizardActivityV2 wizard, String password) throws Exception {
        click(step(wizard, LoginWelcomeFragment.class), 1);
        click(step(wizard, SignInFragment.class), 2);
        EmailLoginFragment form = step(wizard, EmailLoginFragment.class);
        form.getActions().get(0).setEditTitle("demo");
        form.getActions().get(1).setEditTitle(password);
        click(form, 3);
        return form;
    }

    /** E-mail and password: the device is paired, the account stored, and the app starts again. */
    @Test
    public void signInWithEmail() throws Exception {
        WizardActivityV2 wizard = wizard();
        signInWithEmail(wizard, "demo");
        step(wizard, LoginCompleteFragment.class);
        next(LoginActivity.class);
        assertEquals("demo@example.com", accounts());
    }

    /** A wrong password brings the form back with the error bar's text and stores no account. */
    @Test
    public void wrongPasswordReturnsToForm() throws Exception {
        WizardActivityV2 wizard = wizard();
        int[] changes = {0};
        wizard.getFragmentManager().addOnBackStackChangedListener(() -> changes[0]++);
        EmailLoginFragment form = signInWithEmail(wizard, "wrong");
        await(() -> changes[0] >= 4); // sign in, e-mail form, submit, back to the form
        assertEquals(form, GuidedStepFragment.getCurrentGuidedStepFragment(wizard.getFragmentManager()));
        assertEquals("", accounts());
        await(() -> wizard.getWindow().getDecorView().findViewById(R.id.tv_message) != null);
        assertEquals(app.getString(R.string.wizard_bad_password_msg),
                ((TextView) wizard.getWindow().getDecorView().findViewById(R.id.tv_message)).getText().toString());
    }

    private OnlinePairFragment onlinePair(WizardActivityV2 wizard) throws Exception {
        click(step(wizard, LoginWelcomeFragment.class), 1);
        click(step(wizard, SignInFragment.class), 1);
        OnlinePairFragment pair = step(wizard, OnlinePairFragment.class);
        await(() -> pin(pair).matches("\\d+"));
        return pair;
    }

    private static String pin(OnlinePairFragment pair) {
        return String.valueOf(pair.getActions().get(0).getDescription()).replace(" ", "");
    }

    /** The code shown on the TV is confirmed on the web; polling sees it paired and signs in. */
    @Test
    public void signInWithPairingCode() throws Exception {
        WizardActivityV2 wizard = wizard();
        OnlinePairFragment pair = onlinePair(wizard);
        server.confirmPairing(pin(pair), "demo");
        step(wizard, LoginCompleteFragment.class);
        assertEquals("demo@example.com", accounts());
    }

    /** An expired code is replaced by a new one. */
    @Test
    public void expiredPairingCodeIsRenewed() throws Exception {
        WizardActivityV2 wizard = wizard();
        DateTimeUtils.setCurrentMillisOffset(595_000); // the code expires in 5 s (a slow round trip still leaves it a countdown)
        OnlinePairFragment pair = onlinePair(wizard);
        String first = pin(pair);
        await(() -> !pin(pair).equals(first) && pin(pair).matches("\\d+"));
        assertNotEquals(first, pin(pair));
    }

    /** A code that has already expired when it arrives (the device's clock ahead of the server's) is replaced too. */
    @Test
    public void codeExpiredOnArrivalIsRenewed() throws Exception {
        WizardActivityV2 wizard = wizard();
        DateTimeUtils.setCurrentMillisOffset(605_000);
        OnlinePairFragment pair = onlinePair(wizard);
        String first = pin(pair);
        await(() -> !pin(pair).equals(first) && pin(pair).matches("\\d+"));
    }

    /** Without leanback the account manager's add-account flow opens the wizard; a PIN from the web signs in. */
    @Test
    public void signInWithPin() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, false);
        WizardActivityV2 wizard = wizard();
        click(step(wizard, LoginWelcomeFragment.class), 2);
        PairActionStylist keyboard = (PairActionStylist) step(wizard, PairFragment.class).getGuidedActionsStylist();
        for (char c : server.createPairingCode("demo").toCharArray()) keyboard.onKeyboardClick(c - '0');
        keyboard.onKeyboardClick(11);
        step(wizard, LoginCompleteFragment.class);
        assertEquals("demo", accounts());
    }

    /** A long press opens the API URL step; a new URL is probed and kept; a second long press brings the default back. */
    @Test
    public void changeApiUrlAndBack() throws Exception {
        String base = server.getBaseUrl();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefs_api_url_key", base.replace("127.0.0.1", "localhost")).commit();
        WizardActivityV2 wizard = wizard();
        View welcome = step(wizard, LoginWelcomeFragment.class).getView();
        longPress(welcome);
        click(step(wizard, ApiUrlFragment.class), 0);
        ChangeApiUrlFragment change = step(wizard, ChangeApiUrlFragment.class);
        change.getActions().get(0).setEditTitle(base.substring(0, base.length() - 1));
        change.onGuidedActionEditedAndProceed(change.getActions().get(0));
        click(step(wizard, ApiChangeDoneFragment.class), 0);
        assertEquals(base, prefUrl());

        step(wizard, LoginWelcomeFragment.class);
        longPress(welcome);
        click(step(wizard, ApiUrlFragment.class), 1);
        click(step(wizard, DefaultApiUrlFragment.class), 1);
        step(wizard, ApiChangeDoneFragment.class);
        assertEquals(null, prefUrl());
    }

    /** The center key held on the welcome step's action (its key-up goes to the step it opens). */
    private static void longPress(View welcome) {
        longPressable(welcome).onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    private String prefUrl() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("prefs_api_url_key", null);
    }

    private static LongPressActionLayout longPressable(View view) {
        if (view instanceof LongPressActionLayout) return (LongPressActionLayout) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            LongPressActionLayout found = longPressable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
