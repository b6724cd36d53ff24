/*
 * Checks where FirstActivity's start-up check sends the user, against the test server. A user on
 * another network gets the UnknownLogin tutorial. An installed version of 1.9, or a server that
 * cannot be reached, each get an alert whose positive button must finish FirstActivity.
 * warnsAndCloses holds the shared part of those two cases.
 */
package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import cz.garrolix.android.FirstActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.UnknownLogin;
import cz.garrolix.iptvserver.IptvServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** FirstActivity's version check and where it sends the user. */
public class StartTest extends LegacyTest {

    @Test
    public void userOnAnotherNetworkGetsItsTutorial() throws Exception {
        server.setNetwork("127.0.0.1", "other");
        launch();
        UnknownLogin tutorial = next(UnknownLogin.class);
        assertEquals(app.getString(R.string.other_network_text1), ((TextView) tutorial.findViewById(R.id.TextView01)).getText().toString());
    }

    @Test
    public void oldVersionIsWarnedAndCloses() throws Exception {
        // The app's own versionName is changed in Robolectric's package manager before launch, so
        // the check sees version 1.9.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        warnsAndCloses(launch(), R.string.app_old_version);
    }

    @Test
    public void unreachableServerIsReportedAndCloses() throws Exception {
        // Stopping the server before launch makes FirstActivity's request to it fail.
        IptvServer.stop();
        warnsAndCloses(launch(), R.string.app_err_connection);
    }

    private void warnsAndCloses(FirstActivity first, int message) throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(message), shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity finishes once the positive button has been handled, so the looper is run
        // until isFinishing turns true.
        await(first::isFinishing);
    }
}
