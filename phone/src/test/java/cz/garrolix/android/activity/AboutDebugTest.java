/*
 * Covers the About screen, debug mode, and what the debug screen offers, against the local server.
 * signInWithDebugMode is the shared start: it signs in, checks that the debug menu item is hidden,
 * and taps the version ten times. Along the way it checks the countdown toasts, then follows the
 * restart through EntryActivity to a new MainActivity. The tests go on to the debug screen to
 * register and unregister the device for DRM. The server's state is checked by the device id kept
 * in the stored account. Another test schedules the rate dialog and completes its review on the
 * next launch.
 */
package cz.garrolix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cz.garrolix.android.R;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.screens.rate_app.RateAppFragment;
import cz.garrolix.androidapi.ApiNew;

/** About (version, user, ten taps on the version turn on debug mode), the debug screen's DRM registration, and the rate dialog it brings back. */
public class AboutDebugTest extends PhoneTest {

    /**
     * performIdentifierAction runs the item's action as a tap on it would, without opening the
     * overflow menu.
     */
    private static void menu(MainActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Signs in, turns debug mode on in About and comes back to the main screen of the restarted app. */
    private MainActivity signInWithDebugMode() throws Exception {
        MainActivity main = signIn("demo", "demo");
        assertFalse(((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().findItem(R.id.menuDebug).isVisible());
        menu(main, R.id.menuAbout);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("demo", ((TextView) about.findViewById(R.id.aboutUserValue)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.aboutVersion)).getText().toString().endsWith(" gitlab-55265"));
        // The first four taps show no toast. After tap n the toast reads 10 − n more clicks: tap 5
        // gives "5 more", tap 9 gives "1 more", and tap 10 enables debug mode.
        for (int i = 1; i <= 4; i++) click(about, R.id.aboutVersion);
        assertNull(ShadowToast.getLatestToast());
        click(about, R.id.aboutVersion);
        assertEquals("5 more click(s) to enable debug mode.", ShadowToast.getTextOfLatestToast());
        for (int i = 6; i <= 9; i++) click(about, R.id.aboutVersion);
        assertEquals("1 more click(s) to enable debug mode.", ShadowToast.getTextOfLatestToast());
        click(about, R.id.aboutVersion);
        assertEquals("Debug mode has been enabled.", ShadowToast.getTextOfLatestToast());
        // Enabling debug mode starts the app again: EntryActivity first, then the main screen.
        next(EntryActivity.class);
        return next(MainActivity.class);
    }

    @Test
    public void tenTapsOnTheVersionTurnOnDebugMode() throws Exception {
        MainActivity main = signInWithDebugMode();
        assertTrue(((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().findItem(R.id.menuDebug).isVisible());
    }

    @Test
    public void debugScreenRegistersAndUnregistersTheDeviceForDrm() throws Exception {
        MainActivity main = signInWithDebugMode();
        menu(main, R.id.menuDebug);
        DebugActivity debug = next(DebugActivity.class);
        click(debug, R.id.debugRegisterToDrm);
        // Registration answers asynchronously, so the test waits for the result dialog before
        // reading it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(text(success).contains("widevine"));
        AccountManager accounts = AccountManager.get(app);
        // Sign-in stores the device id in the account's user data. The server's DRM state is
        // looked up by that id.
        long deviceId = Long.parseLong(accounts.getUserData(accounts.getAccountsByType("cz.garrolix.account")[0],
                "cz.garrolix.account.ARG_DEVICE_ID"));
        assertTrue(server.isDrmRegistered(deviceId));

        // The first dialog is dismissed and kept in success, so the error dialog below can be told
        // apart from it.
        success.dismiss();
        click(debug, R.id.debugUnregisterFromDrm);
        await(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.isDrmRegistered(deviceId));

        // Once more: the server refuses, the error dialog shows its message.
        click(debug, R.id.debugUnregisterFromDrm);
        // Waits for a new dialog, one that is not the dismissed success dialog, carrying the
        // server's refusal.
        await(() -> ShadowDialog.getLatestDialog() != success && ShadowDialog.getLatestDialog() != null);
        assertTrue(text(ShadowDialog.getLatestDialog()).startsWith("not registered"));
    }

    @Test
    public void rateDialogAsksOnTheNextStartAndItsReviewCompletes() throws Exception {
        MainActivity main = signInWithDebugMode();
        menu(main, R.id.menuDebug);
        DebugActivity debug = next(DebugActivity.class);
        click(debug, R.id.debug_show_rate_dialog_on_next_start);
        // The app starts again.
        ApiNew.getInstance().setSession(null);
        launch();
        MainActivity again = next(MainActivity.class);
        // The rate dialog appears some time after the main screen starts, so the test polls for
        // its fragment by tag.
        await(() -> again.getSupportFragmentManager().findFragmentByTag("rate_app") != null);
        RateAppFragment rate = (RateAppFragment) again.getSupportFragmentManager().findFragmentByTag("rate_app");
        assertTrue(rate.getDialog().isShowing());
        rate.getDialog().findViewById(R.id.rateNowButton).performClick();
        // The store's review flow (its fake manager here) completes.
        await(() -> "Thank you for your rating!".equals(ShadowToast.getTextOfLatestToast()));
        // A completed review leaves never_rate set to true and removes the rate fragment.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("never_rate", false));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("rate_app"));
    }

    private static String text(Dialog dialog) {
        // android.R.id.message is the message view of the alert dialogs these tests read.
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
