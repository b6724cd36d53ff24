/*
 * Tests the recordings list in the channel drawer's fourth tab against records created on the
 * server before sign-in. recordings opens the tab and hands over to rows, which waits for the
 * adapter's row count and then measures and lays out the list so its row views exist. texts reads
 * one TextView from each laid-out row, and press clicks a labelled button in the latest dialog.
 * The tests cover the listing with the recorder's capacity, removing a recording, a refused
 * prolong, and stopping a series rule.
 */
package cz.garrolix.android.screens.pvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.ui.SlidingTabStrip;

/** The recordings (the channel drawer's PVR tab) after sign-in. */
public class PvrTest extends PhoneTest {

    /** The PVR tab's list, once it shows [count] rows. */
    private RecyclerView recordings(MainActivity main, int count) throws InterruptedException {
        // All four tabs are awaited before index 3 is clicked; earlier, getChildAt(3) could return
        // null.
        await(() -> ((SlidingTabStrip) main.findViewById(R.id.left_drawer_tabs)).getChildCount() == 4);
        ((SlidingTabStrip) main.findViewById(R.id.left_drawer_tabs)).getChildAt(3).performClick();
        return rows(main, count);
    }

    private static RecyclerView rows(MainActivity main, int count) throws InterruptedException {
        // The adapter's count only shows that the data has arrived; the row views exist once the
        // list is laid out below.
        await(() -> main.findViewById(R.id.recordings) != null && ((RecyclerView) main.findViewById(R.id.recordings)).getAdapter().getItemCount() == count);
        RecyclerView list = main.findViewById(R.id.recordings);
        // A RecyclerView creates its row views during layout, so without a measure and layout at a
        // fixed 1080 by 1920 pixels getChildCount would stay at zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only laid-out rows are read, so a list taller than 1920 pixels would give fewer texts
        // than its item count.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Clicks the button of the shown buttons dialog that reads [text]. */
    private static void press(String text) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView buttons = dialog.findViewById(R.id.buttonsContainer);
        // AT_MOST lets the buttons list pick its own height, which the layout call then uses
        // exactly.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        buttons.layout(0, 0, 1080, buttons.getMeasuredHeight());
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (text.equals(((TextView) buttons.getChildAt(i).findViewById(R.id.button)).getText().toString())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        // A label that matches no button fails the test instead of skipping the click.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void recordingsListTheUsersRecordsWithTheRecordersTime() throws Exception {
        server.record("demo", "Headlines");
        server.record("demo", "Planet Oceans");
        MainActivity main = signIn("demo", "demo");
        RecyclerView list = recordings(main, 2);
        List<String> titles = texts(list, R.id.title);
        // The titles are expected in the order the records were made. The message prints the whole
        // list on failure.
        assertTrue(titles.toString(), titles.get(0).startsWith("Headlines") && titles.get(1).startsWith("Planet Oceans"));
        String capacity = ((TextView) main.findViewById(R.id.capacity_text)).getText().toString();
        // One digit of used hours, singular or plural, over a 100-hour recorder, e.g. "1 hour /
        // 100 hours" or "3 hours / 100 hours".
        assertTrue(capacity, capacity.matches("[0-9] hours? / 100 hours"));
    }

    @Test
    public void aRecordingRemovedFromItsButtonsLeavesTheList() throws Exception {
        server.record("demo", "Headlines");
        server.record("demo", "Planet Oceans");
        MainActivity main = signIn("demo", "demo");
        // Clicking a row opens its buttons dialog, which press waits for.
        recordings(main, 2).getChildAt(0).performClick();
        press("Remove");
        // rows is called directly because the tab is already open; the count drops from 2 to 1.
        List<String> titles = texts(rows(main, 1), R.id.title);
        assertTrue(titles.toString(), titles.get(0).startsWith("Planet Oceans"));
    }

    @Test
    public void aProlongTheServerRefusesShowsItsMessage() throws Exception {
        String id = server.record("demo", "Headlines");
        MainActivity main = signIn("demo", "demo");
        recordings(main, 1).getChildAt(0).performClick();
        // Prolonged on the server after the dialog opens, so it is the app's own Prolong request
        // that gets refused and shows the toast.
        server.prolong("demo", id);   // meanwhile on another of the user's devices
        press("Prolong");
        await(() -> "Too many rules already exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSeriesRuleOpensItsRecordingsBySeasonUntilItsRecordingIsStopped() throws Exception {
        server.recordSeries("demo", "Weather");
        MainActivity main = signIn("demo", "demo");
        RecyclerView list = recordings(main, 1);
        assertEquals("Weather", ((TextView) list.getChildAt(0).findViewById(R.id.pvr_group_title)).getText().toString());
        list.getChildAt(0).performClick();

        // The back view comes with the series view. More than one item means a season title plus
        // at least one episode.
        await(() -> main.findViewById(R.id.back) != null && ((RecyclerView) main.findViewById(R.id.recordings)).getAdapter().getItemCount() > 1);
        RecyclerView series = main.findViewById(R.id.recordings);
        // One adapter item is the season title, so 4 items mean 3 episodes. After the rule is
        // stopped, that many rows must show in the top list.
        int episodes = series.getAdapter().getItemCount() - 1;  // under their season's title
        series.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        series.layout(0, 0, 1080, 1920);
        assertEquals("Season 1", ((TextView) series.getChildAt(0).findViewById(R.id.title)).getText().toString());
        ((View) main.findViewById(R.id.back).getParent()).findViewById(R.id.title).performClick();
        press("Stop recording");

        // The rule is gone; what it recorded stays, each on its own.
        for (String title : texts(rows(main, episodes), R.id.title)) assertTrue(title, title.startsWith("Weather ("));
    }
}
