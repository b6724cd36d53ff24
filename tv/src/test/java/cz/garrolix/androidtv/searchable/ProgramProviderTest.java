/*
 * Exercises the programme content provider and the search sync job against the in-process server.
 * One test sends a term to the suggestion address and checks the column layout and first row. The
 * other runs the sync job and checks that the local programme table holds titled rows and can be
 * read through the provider.
 */
package cz.garrolix.androidtv.searchable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ProgramProviderTest {

    /**
     * The suggestion address under the provider's authority; the search term travels as the first
     * selection argument, not in the path.
     */
    private static final Uri SUGGEST = Uri.parse("content://cz.garrolix.android/" + SearchManager.SUGGEST_URI_PATH_QUERY);

    @After
    public void tearDown() {
        // Stops the server each test starts, so it does not outlive the test.
        IptvServer.stop();
    }

    /** A global-search query answers with the server's matching programmes, in the suggestion columns. */
    @Test
    public void suggestQueryAnswersFromServer() throws Exception {
        AppServer.start();
        // Registers the provider under its authority in Robolectric before it is queried.
        ProgramProvider provider = Robolectric.setupContentProvider(ProgramProvider.class, ProgramContract.CONTENT_AUTHORITY);
        // Projection, selection and sort order are null; only selectionArgs[0] carries the term.
        try (Cursor c = provider.query(SUGGEST, null, null, new String[]{"Weather"}, null)) {
            // Column order matters: the checks below read the title at index 1 and the intent data
            // id at index 9.
            assertArrayEquals(new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2,
                    SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE, SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
                    SearchManager.SUGGEST_COLUMN_RATING_STYLE, SearchManager.SUGGEST_COLUMN_RATING_SCORE,
                    SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR, SearchManager.SUGGEST_COLUMN_DURATION,
                    SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID}, c.getColumnNames());
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(1).startsWith("Weather"));
            // The intent data id must parse as a number of at least 100000.
            assertTrue(Long.parseLong(c.getString(9)) >= 100000);
        }
    }

    /** The sync job fills the search index with the live window's programmes, then tells the system it is done. */
    @Test
    public void syncJobFillsIndex() throws Exception {
        AppServer.start();
        ProgramProvider provider = Robolectric.setupContentProvider(ProgramProvider.class, ProgramContract.CONTENT_AUTHORITY);
        SearchSyncJobService job = Robolectric.setupService(SearchSyncJobService.class);
        // Started with null job parameters.
        job.onStartJob(null);
        ProgramDbHelper db = new ProgramDbHelper(RuntimeEnvironment.getApplication());
        // Waits until the job reports itself finished, which can happen after onStartJob has
        // returned.
        AppServer.await(() -> shadowOf(job).getIsJobFinished());
        assertTrue(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), ProgramContract.ProgramEntry.TABLE_NAME) > 0);
        // No row may lack a title.
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), ProgramContract.ProgramEntry.TABLE_NAME,
                ProgramContract.ProgramEntry.COLUMN_TITLE + " IS NULL"));
        // The index is read through the provider's program address.
        try (Cursor c = provider.query(ProgramContract.ProgramEntry.CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
        }
    }
}
