/*
 * Stores a LIVE continue-playback entry for the news channel before MainActivity starts, then
 * waits for the home screen to hold more than two rows. It checks their order: continue watching
 * first, then favourite channels with four cards, then a non-empty third row.
 */
package cz.garrolix.androidtv.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidtv.main.WatchBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeScreenTest extends WatchBase {

    /** Rows from the server: continue watching (the last live channel), favourite channels, recommendations. */
    @Test
    public void homeRowsFromServer() throws Exception {
        // commit writes synchronously, so the entry is saved before start() launches the app.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_continue_playback_info_key", "{\"type\":\"LIVE\",\"channelId\":\"news\",\"startPosition\":0}").commit();
        start();
        // More than two rows must exist before rows 0 to 2 are read below.
        await(() -> fragment(HomeScreenFragment.class) != null && fragment(HomeScreenFragment.class).getAdapter().size() > 2);
        ObjectAdapter rows = fragment(HomeScreenFragment.class).getAdapter();
        assertEquals("Continue watching", ((ListRow) rows.get(0)).getHeaderItem().getName());
        assertEquals("Favorite channels", ((ListRow) rows.get(1)).getHeaderItem().getName());
        assertEquals(4, ((ListRow) rows.get(1)).getAdapter().size());
        assertTrue(((ListRow) rows.get(2)).getAdapter().size() > 0);
    }
}
