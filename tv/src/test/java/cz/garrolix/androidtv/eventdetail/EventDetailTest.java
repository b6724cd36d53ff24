/*
 * Opens the event detail screen for a series programme on the test server and reads its episode
 * rows from the detail fragment's adapter through episodes(). The first test records the series
 * through RecordEventService and expects one row per returned recording. The second seeds one
 * recording in the server setup, brings the episode's card into view and clicks its delete button.
 * It then expects the row and the server's recording to be gone while the same fragment stays
 * shown.
 */
package cz.garrolix.androidtv.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.RecordEventService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1280dp-h720dp")
public class EventDetailTest extends WatchBase {

    /** A recorded series programme's detail lists the series' recorded episodes. */
    @Test
    public void seriesDetailListsEpisodes() throws Exception {
        start();
        Program program = AppServer.future("Little Explorers", true);
        // blockingGet waits for the recorded list; its size is the row count the screen has to
        // reach.
        List<Record> recorded = new RecordEventService(RuntimeEnvironment.getApplication()).createRuleAndGetEpisodes(program.getEventId()).blockingGet();
        screens().changeScreen(new EventDetailScreen(program));
        await(() -> fragment(EventDetailFragment.class) != null && episodes().size() == recorded.size());
        for (EventDetailEpisodeRow row : episodes()) assertEquals("Little Explorers", row.getRecord().getSeriesTitle());
        // With more than one recording, the title check above covered several rows, not a single
        // one.
        assertTrue(recorded.size() > 1);
    }

    /**
     * An unrecorded episode's detail, opened from the programme, lists the series' one recorded episode; deleting that episode there
     * removes its row and the recording, and the app goes on.
     */
    @Test
    public void episodeDeletedFromUnrecordedEpisodeDetail() throws Exception {
        // start(setup) runs the consumer on the server before MainActivity opens, so the recording
        // exists when the detail first loads.
        start(s -> s.record("demo", "Little Explorers"));
        screens().changeScreen(new EventDetailScreen(AppServer.future("Little Explorers", true)));
        await(() -> fragment(EventDetailFragment.class) != null && episodes().size() == 1);
        EventDetailFragment detail = fragment(EventDetailFragment.class);
        EventDetailEpisodeRow episode = episodes().get(0);
        // Only rows near the selection get views, so each failed poll selects the episode's row by
        // its adapter index, and a later poll finds its card.
        await(() -> {
            if (card(detail.getView(), item -> item == episode) != null) return true;
            detail.setSelectedPosition(((androidx.leanback.widget.ArrayObjectAdapter) detail.getAdapter()).indexOf(episode));
            return false;
        });
        card(detail.getView(), item -> item == episode).findViewById(R.id.delete_record_btn).findViewById(R.id.button_layout).performClick();
        // Waits for both sides: the row leaving the adapter and the recording leaving the server.
        await(() -> episodes().isEmpty() && server.getRecordedTitles("demo").isEmpty());
        // assertSame shows that the detail screen was neither replaced nor recreated by the
        // deletion.
        assertSame(detail, fragment(EventDetailFragment.class));
        assertTrue(detail.getAdapter().get(0) instanceof TvEventDetailInfoRow);
    }

    /**
     * Collects only episode rows, in adapter order, and returns an empty list while the adapter is
     * null; callers check the fragment first, since a null fragment would throw here.
     */
    private List<EventDetailEpisodeRow> episodes() {
        List<EventDetailEpisodeRow> rows = new ArrayList<>();
        androidx.leanback.widget.ObjectAdapter adapter = fragment(EventDetailFragment.class).getAdapter();
        if (adapter == null) return rows;
        for (int i = 0; i < adapter.size(); i++) if (adapter.get(i) instanceof EventDetailEpisodeRow) rows.add((EventDetailEpisodeRow) adapter.get(i));
        return rows;
    }
}
