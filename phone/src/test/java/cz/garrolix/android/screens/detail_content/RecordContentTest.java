/*
 * Records a "Coming up" programme from its content detail, checks it on the server and in the
 * recordings list, then deletes it. The detail's button switches between "Record" and "Remove".
 * Each switch is awaited before the server's recorded titles for "demo" are checked, so the
 * assertions see the request's outcome.
 */
package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.ui.SlidingTabStrip;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** Recording a coming programme from its content detail (the recordings then list it), and deleting the recording. */
@Config(qualifiers = "w400dp-h2000dp")
public class RecordContentTest extends PhoneTest {

    @Test
    public void recordAndDeleteAComingProgramme() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Coming up");
        await(() -> shown(main, "Record") != null);
        tap(shown(main, "Record"));
        await(() -> shown(main, "Remove") != null);
        // The server's list holds exactly this programme's title, so the user must have had
        // nothing recorded before.
        assertEquals(List.of(title), server.getRecordedTitles("demo"));
        // the recordings (the channel drawer's PVR tab) list it
        SlidingTabStrip tabs = main.findViewById(R.id.left_drawer_tabs);
        // The drawer's tab strip fills in after sign-in. The fourth tab, at index 3, is the one
        // clicked for the recordings.
        await(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        // One row, the recording just made, before it is removed from the detail's button.
        await(() -> main.findViewById(R.id.recordings) != null && ((RecyclerView) main.findViewById(R.id.recordings)).getAdapter().getItemCount() == 1);
        tap(shown(main, "Remove"));
        await(() -> shown(main, "Record") != null);
        assertTrue(server.getRecordedTitles("demo").isEmpty());
    }
}
