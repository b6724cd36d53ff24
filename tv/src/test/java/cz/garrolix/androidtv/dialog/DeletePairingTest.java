/*
 * Starts the app from a stored account, opens the account settings card and clicks its
 * delete-pairing preference, then checks that the started intent resolves to the delete-pairing
 * dialog activity. That dialog is built from the same intent, recreated and confirmed. The test
 * then waits until no account of the app's type remains, and expects a device login with the saved
 * credentials to fail. accountSettings returns null until the nested preference fragment exists,
 * so the awaits can poll it.
 */
package cz.garrolix.androidtv.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceFragment;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.dialog.deletepairing.DeletePairingDialogActivity;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.settingcards.SettingCard;
import cz.garrolix.androidtv.settingcards.SettingCardsFragment;
import cz.garrolix.androidtv.settings.AccountSettingsFragment;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1280dp-h720dp")
public class DeletePairingTest extends AppTest {

    /**
     * The account settings' delete-pairing preference opens the dialog; confirming it deletes the device's pairing on the
     * server and the account on the device.
     */
    @Test
    public void deletePairingLogsOut() throws Exception {
        Account account = storeAccount("demo", "demo");
        AccountManager manager = AccountManager.get(app);
        // The device id and password are read now, while the account still exists, because they
        // feed the login attempt at the end.
        String deviceId = manager.getUserData(account, LoginService.ARG_DEVICE_ID), password = manager.getPassword(account);
        launch();
        MainActivity main = next(MainActivity.class);

        ((ScreenManager) WatchBase.field(main, "screenManager")).getMainScreen().retrieveFragmentInstance()
                .setSelectedFragment(SettingCardsFragment.class);
        View root = main.getWindow().getDecorView();
        // Matches the card by its title resource rather than its position, so the order of the
        // cards does not matter.
        Predicate<Object> accountCard = item -> item instanceof SettingCard && ((SettingCard) item).getTitleResId() == R.string.setting_card_account;
        // The card has a view only once the settings grid has laid it out, so the test polls
        // before clicking.
        await(() -> WatchBase.card(root, accountCard) != null);
        WatchBase.card(root, accountCard).performClick();
        // Both the fragment and its view must exist before findPreference is called on it.
        await(() -> accountSettings(main) != null && accountSettings(main).getView() != null);
        accountSettings(main).findPreference("pref_account_delete_pairing_key").performClick();

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks where the intent really lands, not just
        // what it names.
        assertEquals(DeletePairingDialogActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // answered after the screen was recreated (turned, say): the restored dialog still answers
        DeletePairingDialogActivity dialog = Robolectric.buildActivity(DeletePairingDialogActivity.class, intent).setup().recreate().get();
        // The confirm click goes to the recreated instance, so the restored dialog must handle it.
        dialog.findViewById(R.id.positive_btn).performClick();
        await(() -> manager.getAccountsByType(LoginService.getAccountType()).length == 0);
        // blockingGet throws the login failure as a RuntimeException, so the pairing must be gone
        // on the server too.
        assertThrows(RuntimeException.class, () -> new AuthService(app).deviceLogin(deviceId, password).blockingGet());
    }

    /** The preferences of the account settings screen, once it shows. */
    private static PreferenceFragment accountSettings(MainActivity main) {
        // Returns null while the screen is not added or has no child fragment yet; otherwise it
        // returns the first child fragment, cast to PreferenceFragment.
        AccountSettingsFragment screen = WatchBase.find(main.getFragmentManager().getFragments(), AccountSettingsFragment.class);
        return screen == null || screen.getChildFragmentManager().getFragments().isEmpty() ? null
                : (PreferenceFragment) screen.getChildFragmentManager().getFragments().get(0);
    }
}
