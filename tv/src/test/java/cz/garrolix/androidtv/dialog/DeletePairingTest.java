package cz.garrolix.androidtv.dialog;

import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.dialog.deletepairing.DeletePairingDialogActivity;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.service.AuthService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DeletePairingTest extends AppTest {

    /** Confirming the dialog deletes the device's pairing on the server and the account on the device. */
    @Test
    public void deletePairingLogsOut() throws Exception {
        Account account = storeAccount("demo", "demo");
        AccountManager manager = AccountManager.get(app);
        String deviceId = manager.getUserData(account, LoginService.ARG_DEVICE_ID), password = manager.getPassword(account);
        launch();
        started(MainActivity.class);

        Intent intent = new Intent("cz.garrolix.action.show_dialog_delete_pairing").setClass(app, DeletePairingDialogActivity.class);
        DeletePairingDialogActivity dialog = Robolectric.buildActivity(DeletePairingDialogActivity.class, intent).setup().get();
        dialog.findViewById(R.id.positive_btn).performClick();
        await(() -> manager.getAccountsByType(LoginService.getAccountType()).length == 0);
        assertThrows(RuntimeException.class, () -> new AuthService(app).deviceLogin(deviceId, password).blockingGet());
    }
}
