/*
 * Drives the voucher screen against the local server. openVoucher signs in and opens the screen
 * from the toolbar. enter types a code and sends it with the keyboard's Done. The server's answer
 * shows either as the voucher's detail views or as an alert dialog. awaitDialog picks out the
 * answer dialog by its visible OK button, skipping the one passed in. Several dialogs can follow
 * one another, so each wait names the last dialog seen. A scanned code comes back as the zxing
 * scanner's activity result.
 */
package cz.garrolix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cz.garrolix.android.R;
import cz.garrolix.android.app.PhoneTest;

/** Vouchers: a code typed in or scanned is looked up, shown and activated; refused codes show the server's reason. */
public class VoucherTest extends PhoneTest {

    /**
     * After the enter-code tap, idleMainLooper runs the main thread's queued work, so the input
     * field is there and shown before enter checks it.
     */
    private VoucherActivity openVoucher() throws InterruptedException {
        MainActivity main = signIn("demo", "demo");
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.menuVoucher, 0);
        VoucherActivity voucher = next(VoucherActivity.class);
        click(voucher, R.id.voucherEnterCode);
        ShadowLooper.idleMainLooper();
        return voucher;
    }

    /** Types [code] and confirms it with the keyboard's Done. */
    private static void enter(VoucherActivity voucher, String code) {
        EditText input = voucher.findViewById(R.id.voucherCodeInput);
        // Fails if the code input is not on screen yet.
        assertTrue(input.isShown());
        input.setText(code);
        // Sending IME_ACTION_DONE to the field imitates the keyboard's Done key, which submits the
        // code.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * previous is the dialog to skip: null accepts the first answer dialog, and passing the last
     * one seen makes the wait hold out for a newer one.
     */
    private static AlertDialog awaitDialog(Dialog previous) throws InterruptedException {
        // The dialog with an answer (an OK button), not the progress one.
        await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Null when the dialog has no message view or hides it.
        return message == null || !message.isShown() ? null : message.getText().toString();
    }

    @Test
    public void validVoucherIsShownAndActivated() throws Exception {
        VoucherActivity voucher = openVoucher();
        enter(voucher, "TV3M-2026-GOOD");
        // The detail views appear only after the server lookup, so the test waits for them before
        // reading their texts.
        await(() -> voucher.findViewById(R.id.activateVoucherActivate) != null);
        TextView packageType = voucher.findViewById(R.id.activateVoucherPackageType);
        await(() -> packageType.getText().length() > 0);
        assertEquals("Garrolix TV Plus", packageType.getText().toString());
        assertEquals("3 months after activation", ((TextView) voucher.findViewById(R.id.activateVoucherDurationType)).getText().toString());
        assertEquals("TV3M-2026-GOOD", ((TextView) voucher.findViewById(R.id.activateVoucherCode)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        click(voucher, R.id.activateVoucherActivate);
        // The server records the voucher's user on activation, which shows the request went
        // through.
        await(() -> "demo".equals(server.getVoucherUser("TV3M-2026-GOOD")));
        AlertDialog success;
        // Dialogs can come one after another. Each pass waits for a dialog newer than the last one
        // seen, until the one titled "Successfully activated" shows.
        do {
            success = awaitDialog(before);
            before = success;
        } while (!"Successfully activated".equals(((TextView) success.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app restarts with the new package.
        next(EntryActivity.class);
    }

    @Test
    public void scannedQrCodeGivesTheCodeFromItsUrl() throws Exception {
        VoucherActivity voucher = openVoucher();
        click(voucher, R.id.voucherUseCamera);
        // zxing's scanner opens; it answers with the QR code's text, a URL ending with the code.
        ShadowActivity.IntentForResult scan = shadowOf(voucher).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "https://vouchers.example/v/tv1y-2026-full");
        // The result is delivered as the scanner would deliver it. Intents.Scan.RESULT is the
        // extra holding the scanned text.
        shadowOf(voucher).receiveResult(scan.intent, Activity.RESULT_OK, result);
        await(() -> voucher.findViewById(R.id.activateVoucherCode) != null
                && ((TextView) voucher.findViewById(R.id.activateVoucherCode)).getText().length() > 0);
        // The code is expected from the URL's last path segment, upper-cased: "tv1y-2026-full"
        // gives "TV1Y-2026-FULL".
        assertEquals("TV1Y-2026-FULL", ((TextView) voucher.findViewById(R.id.activateVoucherCode)).getText().toString());
    }

    @Test
    public void wrongAndUsedCodesAreRefusedWithTheirMessages() throws Exception {
        VoucherActivity voucher = openVoucher();
        enter(voucher, "NOPE-0000-CODE");
        // No dialog before this one, so null accepts the first answer dialog.
        AlertDialog wrong = awaitDialog(null);
        assertEquals("Invalid voucher code", message(wrong));
        // The first dialog is dismissed and passed on below, so the second wait needs a new
        // dialog.
        wrong.dismiss();
        enter(voucher, "TV1M-2026-USED");
        AlertDialog used = awaitDialog(wrong);
        assertEquals("Voucher has already been used", message(used));
        // Refused codes add no voucher detail fragment.
        assertNull(voucher.getSupportFragmentManager().findFragmentByTag("voucher-detail-tag"));
    }

    @Test
    public void emptyCodeIsNotSent() throws Exception {
        VoucherActivity voucher = openVoucher();
        // An empty code is answered with a dialog, and no detail fragment is opened.
        enter(voucher, "");
        AlertDialog dialog = awaitDialog(null);
        assertEquals("You must enter voucher code", message(dialog));
        assertNull(voucher.getSupportFragmentManager().findFragmentByTag("voucher-detail-tag"));
    }
}
