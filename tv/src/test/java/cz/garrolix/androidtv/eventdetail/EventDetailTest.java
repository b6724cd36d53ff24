package cz.garrolix.androidtv.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class EventDetailTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** A programme's detail shows its info; recording it from there enables play. */
    @Test
    public void programmeDetailAndRecord() throws Exception {
        AppServer.start();
        Program program = AppServer.future("Headlines", false);
        AppServer.Recorder view = new AppServer.Recorder();
        EventDetailFragmentPresenter presenter = new EventDetailFragmentPresenter(RuntimeEnvironment.getApplication(),
                view.as(EventDetailFragmentContract.UpdatableView.class));

        presenter.loadEpgEvent(program.getEventId());
        TvEventDetailInfoRow row = (TvEventDetailInfoRow) view.await("showEpgEvent");
        assertEquals(program.getTitle(), row.getProgram().getTitle());

        presenter.recordEvent(program.getEventId());
        assertEquals(true, view.await("setPlayBtnEnabled"));
        assertTrue(row.isRecorded());
        assertEquals(row.getRecord().getRecordId(), new PvrRepository(RuntimeEnvironment.getApplication())
                .isEventRecorded(program.getEventId()).blockingGet().getRecordId());
    }

    /** A series programme's detail lists the series' episodes. */
    @Test
    public void seriesDetailListsEpisodes() throws Exception {
        AppServer.start();
        AppServer.Recorder view = new AppServer.Recorder();
        new EventDetailFragmentPresenter(RuntimeEnvironment.getApplication(), view.as(EventDetailFragmentContract.UpdatableView.class))
                .loadEpgEvent(AppServer.future("Little Explorers", true).getEventId());
        view.await("onDataLoadingFinished");
        assertTrue(((TvEventDetailInfoRow) view.await("showEpgEvent")).isSeries());
    }

    /** A VOD entry's detail shows the entry. */
    @Test
    public void vodEntryDetail() throws Exception {
        AppServer.start();
        AppServer.Recorder view = new AppServer.Recorder();
        new EventDetailFragmentPresenter(RuntimeEnvironment.getApplication(), view.as(EventDetailFragmentContract.UpdatableView.class))
                .loadVodEntry(RuntimeEnvironment.getApplication(), "800");
        VodEntryDetailInfoRow row = (VodEntryDetailInfoRow) view.await("showVodEntry");
        assertEquals("800", String.valueOf(row.getVodEntryFull().getVodEntry().getId()));
    }
}
