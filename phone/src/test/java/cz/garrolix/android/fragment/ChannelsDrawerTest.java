/*
 * Robolectric tests that sign in as the demo user, drive the main screen's channel drawer and
 * check which channels it lists, which stream URL `playing` reports, and which toasts appear. The
 * helpers `titles`, `tvList` and `choose` read the TV GridView's adapter and click its items the
 * way a tap would. `enterPin` and `findEditText` fill in and confirm the PIN dialog for locked
 * channels. Some tests change the inherited server before signing in, by breaking a stream or
 * stopping it, to steer the app into its error paths.
 */
package cz.garrolix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.common.media.controller.PlayerState;
import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.ui.SlidingTabStrip;
import cz.garrolix.iptvserver.IptvServer;

/** The channel drawer after sign-in: TV and radio channels, and playing a chosen one (after the PIN where it is locked). */
public class ChannelsDrawerTest extends PhoneTest {

    /**
     * Casts every adapter item to Channel, so the adapter must hold only Channel items. The titles
     * come out in adapter order, and the tests compare that order exactly with `List.of`.
     */
    private static List<String> titles(GridView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((Channel) list.getAdapter().getItem(i)).getTitle());
        return out;
    }

    /**
     * Waits until the TV grid both has items and is visible, so a caller never clicks into an
     * empty or hidden list. It returns the same view instance, which later clicks and checks
     * reuse.
     */
    private static GridView tvList(MainActivity main) throws InterruptedException {
        GridView tv = main.findViewById(R.id.left_drawer_list_tv);
        await(() -> tv.getAdapter().getCount() > 0 && tv.getVisibility() == View.VISIBLE);
        return tv;
    }

    /**
     * Builds a fresh item view from the adapter and passes the position as both position and id.
     * `performItemClick` then runs the grid's item listener as a tap would. With the order
     * asserted below, position 1 is News 24 and position 5 is Night TV.
     */
    private static void choose(GridView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void drawerListsTvChannelsThenRadioChannels() throws Exception {
        MainActivity main = signIn("demo", "demo");
        GridView tv = tvList(main);
        assertEquals(List.of("Garrolix One", "News 24", "Sport Plus", "Kids Club", "Discover", "Night TV"), titles(tv));

        SlidingTabStrip tabs = main.findViewById(R.id.left_drawer_tabs);
        // The strip's second child is the radio tab. Clicking it swaps the lists, so the TV grid
        // becomes GONE and the radio grid VISIBLE.
        tabs.getChildAt(1).performClick();
        GridView radio = main.findViewById(R.id.left_drawer_list_radio);
        assertEquals(View.VISIBLE, radio.getVisibility());
        assertEquals(View.GONE, tv.getVisibility());
        assertEquals(List.of("Radio One", "Jazz Radio"), titles(radio));
    }

    @Test
    public void choosingAChannelPlaysItsStream() throws Exception {
        MainActivity main = signIn("demo", "demo");
        choose(tvList(main), 1);
        // The expected URL is the server base URL plus the channel's master playlist path. For
        // News 24 the stream name is "news".
        await(() -> (server.getBaseUrl() + "media/live/news/master.m3u8").equals(playing(main)));
    }

    @Test
    public void failingStreamIsTriedThreeTimesMoreThenShowsItsErrorAndPlaysWhenTheNetworkIsBack() throws Exception {
        // The stream is broken before sign-in, so the very first play of News 24 fails.
        server.breakStream("news", true);
        MainActivity main = signIn("demo", "demo");
        choose(tvList(main), 1);
        await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // Four requests are the first try plus three retries, which is what the test name
        // promises.
        assertEquals(4, server.getBrokenStreamRequests("news"));
        assertEquals(PlayerState.ERROR, main.getMediaController().getState());

        server.breakStream("news", false);
        // Robolectric's shadow keeps the network callbacks the app registered. Calling
        // `onAvailable` on each one with a new network stands in for connectivity coming back, and
        // the test then expects the repaired stream to play.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks())
            callback.onAvailable(ShadowNetwork.newInstance(1));
        await(() -> (server.getBaseUrl() + "media/live/news/master.m3u8").equals(playing(main)));
    }

    @Test
    public void lockedChannelPlaysOnlyAfterTheRightPin() throws Exception {
        MainActivity main = signIn("demo", "demo");
        GridView tv = tvList(main);
        // Night TV asks for a PIN. "0000" is rejected with a toast and nothing plays, so `playing`
        // stays null.
        choose(tv, 5);
        enterPin("0000");
        await(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(playing(main));

        choose(tv, 5);
        enterPin("1234");
        String night = server.getBaseUrl() + "media/live/night/master.m3u8";
        await(() -> night.equals(playing(main)));

        // once unlocked, the channel plays again without the PIN
        choose(tv, 0);
        // First wait for a stream other than Night TV. That way the next wait proves Night TV was
        // chosen again without a PIN, rather than simply still playing.
        await(() -> playing(main) != null && !night.equals(playing(main)));
        choose(tv, 5);
        await(() -> night.equals(playing(main)));
    }

    @Test
    public void serverFailingItsCallsShowsAnErrorAndNoChannels() throws Exception {
        // Signs in by hand instead of with `signIn`, so the server can be stopped in the gap
        // between the login screen finishing and MainActivity starting.
        launch();
        LoginActivity screen = next(LoginActivity.class);
        type(screen, R.id.loginName, "demo");
        type(screen, R.id.loginPassword, "demo");
        click(screen, R.id.loginSignIn);
        // Once the next activity is queued the login is done. Stopping the server here makes
        // MainActivity's own calls fail.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        IptvServer.stop();
        MainActivity main = next(MainActivity.class);
        await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // With the calls failed, the TV adapter stays at zero items alongside the "Error" toast.
        assertEquals(0, ((GridView) main.findViewById(R.id.left_drawer_list_tv)).getAdapter().getCount());
    }

    /**
     * Waits for a dialog to be showing and casts it to the androidx AlertDialog, so any other
     * dialog type would throw here. It types the PIN into the first EditText found in the dialog's
     * window and presses the positive button.
     */
    private static void enterPin(String pin) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search over the view tree in child order. It returns the first EditText found,
     * or null when the subtree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
