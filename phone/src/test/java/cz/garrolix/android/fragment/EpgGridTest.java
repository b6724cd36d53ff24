/*
 * Robolectric tests that open the EPG grid from the toolbar menu and read it as a FrameLayout. Its
 * first six children are channel rows, each holding its programme cells followed by the channel
 * name as the last child, and the grid's last child marks the present time. `programmes`, `texts`
 * and `dayTitle` extract cells, their texts and the day label. The tests switch days, click cells,
 * and check the player's URL or the detail fragment that opens.
 */
package cz.garrolix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.screens.detail.EventDetailFragment;
import cz.garrolix.iptvserver.IptvServer;

/** The EPG grid from the main screen's menu: a day's programmes of each TV channel, other days, playing the one on air and the detail of a coming one. */
public class EpgGridTest extends PhoneTest {

    /**
     * `performIdentifierAction` fires the menu item directly, so the overflow menu never has to be
     * opened.
     */
    private static FrameLayout openGrid(MainActivity main) throws InterruptedException {
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.menuEpg, 0);
        FrameLayout grid = main.findViewById(R.id.twoDContent);
        // six TV channels, each with a whole day of programmes
        await(() -> grid.getChildCount() > 6 && programmes(grid, 0).size() > 10 && programmes(grid, 5).size() > 10);
        return grid;
    }

    /** The cells of a channel's row but its name (the last). */
    private static List<TextView> programmes(FrameLayout grid, int row) {
        List<TextView> out = new ArrayList<>();
        ViewGroup r = (ViewGroup) grid.getChildAt(row);
        // Stops one short of the child count to leave out the name cell, and casts every other
        // child to TextView. A row with 12 children yields 11 programme cells.
        for (int i = 0; i < r.getChildCount() - 1; i++) out.add((TextView) r.getChildAt(i));
        return out;
    }

    private static List<String> texts(FrameLayout grid) {
        List<String> out = new ArrayList<>();
        // Covers exactly rows 0 to 5 and flattens them in row order. Comparing two such lists
        // therefore catches a change in any cell of any row.
        for (int row = 0; row < 6; row++) for (TextView t : programmes(grid, row)) out.add(t.getText().toString());
        return out;
    }

    private static String dayTitle(MainActivity main) {
        return ((TextView) main.findViewById(R.id.dayTitle)).getText().toString();
    }

    @Test
    public void gridShowsTodayThenAnotherDayPlaysTheProgrammeOnAirAndOpensAComingOnesDetail() throws Exception {
        MainActivity main = signIn("demo", "demo");
        FrameLayout grid = openGrid(main);
        assertEquals("Today", dayTitle(main));
        ViewGroup first = (ViewGroup) grid.getChildAt(0);
        assertEquals("Garrolix One", ((TextView) first.getChildAt(first.getChildCount() - 1)).getText().toString());
        // Today's texts are kept so that switching days can be checked both ways.
        List<String> today = texts(grid);

        click(main, R.id.dayNext);
        await(() -> "Tomorrow".equals(dayTitle(main)) && programmes(grid, 5).size() > 10);
        assertNotEquals(today, texts(grid));
        click(main, R.id.dayPrevious);
        await(() -> "Today".equals(dayTitle(main)));
        // Going back a day must restore exactly the same texts as before.
        assertEquals(today, texts(grid));

        // the programme of News 24 under the line of the present time
        View now = grid.getChildAt(grid.getChildCount() - 1);
        // The present-time marker's left margin is the x being searched for. A cell holds it when
        // `leftMargin <= x < leftMargin + width`. The end is open, so for adjacent cells at 300
        // with width 120 and at 420, an x of 420 matches only the second.
        int x = ((FrameLayout.LayoutParams) now.getLayoutParams()).leftMargin;
        for (TextView cell : programmes(grid, 1)) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) cell.getLayoutParams();
            if (p.leftMargin <= x && x < p.leftMargin + p.width) cell.performClick();
        }
        await(() -> (server.getBaseUrl() + "media/live/news/master.m3u8").equals(playing(main)));

        // a coming programme (Discover's second of tomorrow): its detail shows, the guide closed
        click(main, R.id.dayNext);
        await(() -> "Tomorrow".equals(dayTitle(main)) && !today.equals(texts(grid)));
        // Row 4 is Discover and index 1 is its second cell. On tomorrow's grid that is a programme
        // still to come.
        TextView coming = programmes(grid, 4).get(1);
        coming.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof EventDetailFragment);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        // The cell's text ends with a space and the detail's title, so the detail shown belongs to
        // the clicked programme.
        await(() -> detail.getView() != null && detail.getView().findViewById(R.id.title) != null
                && coming.getText().toString().endsWith(" " + ((TextView) detail.getView().findViewById(R.id.title)).getText()));
        // The guide container is GONE while the detail fragment is shown.
        assertEquals(View.GONE, main.findViewById(R.id.newEpgContainer).getVisibility());
        assertTrue(detail.getView().findViewById(R.id.title).isShown());
    }

    @Test
    public void channelWithoutEpgGetsAnEmptyRowAndAFailedDayLeavesTheGridWaiting() throws Exception {
        // Sport Plus is row 2. With its programmes removed, its row holds a single placeholder
        // cell.
        server.removeProgrammes("sport");
        MainActivity main = signIn("demo", "demo");
        FrameLayout grid = openGrid(main);
        List<TextView> sport = programmes(grid, 2);
        assertEquals(1, sport.size());
        assertEquals("No programme information", sport.get(0).getText().toString());

        List<String> today = texts(grid);
        // After the server stops, the loop idles the main looper and sleeps 10 ms, 200 times. That
        // gives about two seconds of both simulated and real time for the next-day request to
        // fail. `await` cannot be used because the expected state is the unchanged one.
        IptvServer.stop();
        click(main, R.id.dayNext);
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The failed day leaves the title, the texts and the grid as they were. Both day buttons
        // stay disabled, since no other day was loaded.
        assertEquals("Today", dayTitle(main));
        assertEquals(today, texts(grid));
        assertFalse(main.findViewById(R.id.dayNext).isEnabled());
        assertFalse(main.findViewById(R.id.dayPrevious).isEnabled());
    }
}
