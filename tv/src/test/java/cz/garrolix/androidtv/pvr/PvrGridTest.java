package cz.garrolix.androidtv.pvr;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PvrGridTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** The grid shows the server's recordings, one card per series; choosing one opens its detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void listsRecordingsAndOpensOne() throws Exception {
        AppServer.start();
        RecordEventService records = new RecordEventService(RuntimeEnvironment.getApplication());
        records.recordEvent(AppServer.future("Headlines", false).getEventId()).blockingGet();
        records.createRuleAndGetEpisodes(AppServer.future("Little Explorers", true).getEventId()).blockingGet();

        AppServer.Recorder view = new AppServer.Recorder();
        PvrGridFragmentPresenter presenter = new PvrGridFragmentPresenter(RuntimeEnvironment.getApplication(),
                view.as(PvrGridFragmentContract.UpdatableView.class));
        presenter.loadRecords();
        List<PosterCard> cards = (List<PosterCard>) view.await("showRecordCards");
        assertEquals(2, cards.size());

        Record record = (Record) cards.get(0).getItem();
        presenter.loadChannelForRecordAndNavigateToNextFragment(record);
        assertEquals(record, view.await("showEventDetailFragment"));
    }
}
