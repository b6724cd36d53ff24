package cz.garrolix.androidtv.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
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
        List<Record> recorded = new RecordEventService(RuntimeEnvironment.getApplication()).createRuleAndGetEpisodes(program.getEventId()).blockingGet();
        screens().changeScreen(new EventDetailScreen(program));
        await(() -> fragment(EventDetailFragment.class) != null && episodes().size() == recorded.size());
        for (EventDetailEpisodeRow row : episodes()) assertEquals("Little Explorers", row.getRecord().getSeriesTitle());
        assertTrue(recorded.size() > 1);
    }

    private List<EventDetailEpisodeRow> episodes() {
        List<EventDetailEpisodeRow> rows = new ArrayList<>();
        androidx.leanback.widget.ObjectAdapter adapter = fragment(EventDetailFragment.class).getAdapter();
        if (adapter == null) return rows;
        for (int i = 0; i < adapter.size(); i++) if (adapter.get(i) instanceof EventDetailEpisodeRow) rows.add((EventDetailEpisodeRow) adapter.get(i));
        return rows;
    }
}
