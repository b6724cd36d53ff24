package cz.garrolix.androidtv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.service.AppServer;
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
public class SearchTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** A text query lists the matching programmes under their channel. */
    @Test
    @SuppressWarnings("unchecked")
    public void textQueryShowsMatchingProgrammes() throws Exception {
        AppServer.start();
        AppServer.Recorder view = new AppServer.Recorder();
        new SearchAtvFragmentPresenter(view.as(SearchAtvFragmentContract.UpdatableView.class), RuntimeEnvironment.getApplication())
                .search("Headlines");
        view.await("onDataLoadingFinished");
        SearchResultCategory category = (SearchResultCategory) view.await("addResultCategory");
        assertEquals("News 24", category.getCategoryName());
        List<Program> programs = (List<Program>) category.getContent();
        assertTrue(programs.size() > 1);
        for (Program p : programs) assertTrue(p.getTitle().startsWith("Headlines"));
    }
}
