/*
 * Robolectric tests that choose a TV channel, open the right-hand programme drawer and read its
 * RecyclerView rows as "time title" strings. A " *" marks the row whose title is selected, which
 * is the programme playing. `playAndOpenDrawer` chains the channel click, the toolbar action and
 * manual frame drawing. `rows` and `dayTitle` then read the drawer's list and day label.
 */
package cz.garrolix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** The programme drawer: the playing channel's programmes of the day and of another day; none for a channel without EPG. */
public class ProgramsDrawerTest extends PhoneTest {

    /** Chooses a TV channel in the channel drawer and opens the programme drawer from the toolbar. */
    private static View playAndOpenDrawer(MainActivity main, int channel) throws InterruptedException {
        GridView tv = main.findViewById(R.id.left_drawer_list_tv);
        await(() -> tv.getAdapter().getCount() > 0);
        // The chosen position is passed as both position and id, as a tap on that grid item would.
        tv.performItemClick(tv.getAdapter().getView(channel, null, tv), channel, channel);
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.action_programs, 0);
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames: each one drawn here moves the drawer's slide on.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Each poll draws the window once and then checks whether the end-side drawer is open.
        // Without the draw the slide never advances, and the condition would never hold.
        await(() -> {
            main.getWindow().getDecorView().draw(frame);
            return layout.isDrawerOpen(GravityCompat.END);
        });
        return main.findViewById(R.id.rightDrawer);
    }

    /** The rows the drawer shows: "start - end title", and whether the row is the one playing. */
    private static List<String> rows(View drawer) {
        // Only the child views currently laid out are read, so rows scrolled out of the
        // RecyclerView are not included.
        RecyclerView list = drawer.findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.programGroupTitle);
            TextView time = list.getChildAt(i).findViewById(R.id.programGroupTime);
            // The time view already holds "start - end". A row for the playing programme reads
            // like "06:00 - 09:00 Morning Show *".
            out.add(time.getText() + " " + title.getText() + (title.isSelected() ? " *" : ""));
        }
        return out;
    }

    private static String dayTitle(View drawer) {
        return ((TextView) drawer.findViewById(R.id.dayTitle)).getText().toString();
    }

    @Test
    public void drawerShowsThePlayingChannelsProgrammesAndAnotherDay() throws Exception {
        MainActivity main = signIn("demo", "demo");
        View drawer = playAndOpenDrawer(main, 0);
        await(() -> "Today".equals(dayTitle(drawer)) && !rows(drawer).isEmpty());
        List<String> today = rows(drawer);
        for (String row : today)
            assertTrue(row, row.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d (Morning Show|Evening Movie|Family Quiz|The Lake House)( \\(\\d+\\))?( \\*)?"));
        // Exactly one of today's rows may carry the playing mark.
        assertEquals(1, today.stream().filter(row -> row.endsWith(" *")).count());

        drawer.findViewById(R.id.dayNext).performClick();
        await(() -> "Tomorrow".equals(dayTitle(drawer)) && !rows(drawer).isEmpty() && !rows(drawer).equals(today));
        assertTrue(rows(drawer).get(0), rows(drawer).get(0).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d .*"));
        drawer.findViewById(R.id.dayPrevious).performClick();
        await(() -> "Today".equals(dayTitle(drawer)));
        // The rows get their own wait because they can arrive after the title has already switched
        // back.
        await(() -> rows(drawer).equals(today));
    }

    @Test
    public void channelWithoutEpgShowsAnEmptyList() throws Exception {
        server.removeProgrammes("sport");
        MainActivity main = signIn("demo", "demo");
        // Position 2 is Sport Plus, whose programmes were removed above.
        View drawer = playAndOpenDrawer(main, 2);
        TextView empty = drawer.findViewById(R.id.empty);
        await(() -> empty.isShown());
        assertEquals("No programme information in the queue", empty.getText().toString());
        assertEquals(0, ((RecyclerView) drawer.findViewById(R.id.list)).getAdapter().getItemCount());
        // With nothing to list, the day switch is hidden, either INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, drawer.findViewById(R.id.daySwitch).getVisibility());
    }
}
