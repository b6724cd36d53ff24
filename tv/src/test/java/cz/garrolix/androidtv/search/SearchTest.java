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
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.SearchScreen;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.service.AppServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends WatchBase {

    /** A spoken query (RecognizerIntent's result) on the search screen lists the matching programmes under their channel. */
    @Test
    public void voiceResultSearches() throws Exception {
        start();
        screens().changeScreen(new SearchScreen());
        await(() -> fragment(SearchAtvFragment.class) != null && fragment(SearchAtvFragment.class).getView() != null);
        SearchAtvFragment search = fragment(SearchAtvFragment.class);
        shadowOf(Looper.getMainLooper()).idle(); // the fragment takes its result provider in a posted step
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("Headlines")));
        search.onActivityResult(0x10, Activity.RESULT_OK, result);
        await(() -> search.getResultsAdapter().size() > 0);
        ListRow row = (ListRow) search.getResultsAdapter().get(0);
        assertEquals("News 24", row.getHeaderItem().getName());
        assertTrue(row.getAdapter().size() > 1);
        for (int i = 0; i < row.getAdapter().size(); i++) assertTrue(((Program) card(row.getAdapter().get(i))).getTitle().startsWith("Headlines"));
    }

    /**
     * The app opened from a global-search result shows the programme's detail; the user then opens the search screen,
     * and the app is paused and resumed (a voice prompt over it): the search screen stays, the detail is not forced again.
     */
    @Test
    public void searchResultDetailShownOnce() throws Exception {
        server = AppServer.start();
        Program found = new ProgramRepository(RuntimeEnvironment.getApplication()).searchEpg("Headlines").blockingGet().get(0);
        // as the sign-in screen starts the app for a suggestion's intent data
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SEARCH_RESULT_DATA, "eventId/" + found.getEventId());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        await(() -> screens().isScreenOnTop(EventDetailScreen.class));
        activity.onSearchRequested();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens().isScreenOnTop(SearchScreen.class));
        assertTrue(screens().getScreen(EventDetailScreen.class) != null);
    }

    private static Object card(Object item) {
        return item instanceof cz.garrolix.androidtv.model.PosterCard ? ((cz.garrolix.androidtv.model.PosterCard) item).getItem() : item;
    }
}
