package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.androidapi.ApiNew;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** The content detail of a coming programme of the home: its title, time, length, description and buttons (the time to its start). */
@Config(qualifiers = "w400dp-h2000dp")
public class ContentDetailTest extends PhoneTest {

    @Test
    public void programmeDetailShowsTitleTimeDescriptionAndButtons() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Coming up");
        await(() -> shown(main, title) != null);
        assertFalse(((TextView) main.findViewById(R.id.date)).getText().toString().isEmpty());
        assertFalse(((TextView) main.findViewById(R.id.description)).getText().toString().isEmpty());
        assertNotNull(shown(main, "More info"));
        assertNotNull(shown(main, "Record"));

        // the time to its start and its length, each number once: the server's start and end of the programme
        JSONObject item = new JSONObject(new String(new URL(server.getBaseUrl() + "api/contentsection?sectionId=upcoming&PHPSESSID="
                + ApiNew.getInstance().getSession()).openStream().readAllBytes())).getJSONArray("items").getJSONObject(0);
        assertEquals(title, item.getString("title"));
        long length = (item.getLong("end") - item.getLong("start")) / 60;
        assertEquals(words(length / 60, length % 60), ((TextView) main.findViewById(R.id.duration)).getText().toString());
        // the detail counted the minutes a moment ago: these or one more
        long left = (item.getLong("start") - System.currentTimeMillis() / 1000) / 60;
        String notify = startingWith(main, "Notify me (in ").getText().toString();
        assertTrue(notify, List.of(notifyMe(left), notifyMe(left + 1)).contains(notify));
    }

    /** "Notify me (in 38 minutes)", "(in 2 hours)": under an hour in minutes, else in whole hours rounded up. */
    private String notifyMe(long minutes) {
        return "Notify me (in " + (minutes == 0 ? "< " + words(0, 1) : minutes < 60 ? words(0, minutes) : words((minutes + 59) / 60, 0)) + ")";
    }

    /** "1 hour 30 minutes" in the app's plural texts: the hours when there are some, the minutes when there are some or no hours. */
    private String words(long hours, long minutes) {
        List<String> parts = new ArrayList<>();
        if (hours > 0) parts.add(app.getResources().getQuantityString(R.plurals.tr_hours_plural, (int) hours, (int) hours));
        if (minutes > 0 || hours == 0) parts.add(app.getResources().getQuantityString(R.plurals.tr_minutes_plural, (int) minutes, (int) minutes));
        return String.join(" ", parts);
    }
}
