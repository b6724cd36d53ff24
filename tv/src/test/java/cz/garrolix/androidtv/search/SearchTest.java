package cz.garrolix.androidtv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.leanback.widget.ListRow;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** A spoken query (RecognizerIntent's result) runs the same search and fills the result rows. */
    @Test
    public void voiceResultSearches() throws Exception {
        AppServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        SearchAtvFragment fragment = new SearchAtvFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("Headlines")));
        fragment.onActivityResult(0x10, Activity.RESULT_OK, result);
        AppServer.await(() -> fragment.getResultsAdapter().size() > 0);
        assertEquals("News 24", ((ListRow) fragment.getResultsAdapter().get(0)).getHeaderItem().getName());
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
