/*
 * Opens a home item of the "Series" section and walks its content detail. "More info" must lead to
 * a view listing actors that still shows the series title. Back returns to the detail, whose
 * season container opens the season list. Choosing "Season 1" there must fill the episodes
 * container with at least one child.
 */
package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** The content detail of a series of the home: its more info and its seasons. */
@Config(qualifiers = "w400dp-h2000dp")
public class SeriesDetailTest extends PhoneTest {

    @Test
    public void seriesShowsMoreInfoAndItsSeasons() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String series = openHomeItem(main, "Series");
        await(() -> shown(main, "More info") != null && shown(main, "Season 1") != null);
        tap(shown(main, "More info"));
        await(() -> startingWith(main, "Actors: ") != null);
        assertNotNull(shown(main, series));
        // Goes through the back dispatcher, as a system back press would, to leave the more-info
        // view.
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shown(main, "Season 1") != null);
        main.findViewById(R.id.seasonContainer).performClick();
        await(() -> main.findViewById(R.id.seasons) != null && main.findViewById(R.id.seasons).isShown());
        // Searched only inside the seasons list, because the detail's own season container shows
        // "Season 1" too.
        tap(shown(main.findViewById(R.id.seasons), "Season 1"));
        await(() -> main.findViewById(R.id.episodesContainer) != null && ((ViewGroup) main.findViewById(R.id.episodesContainer)).getChildCount() > 0);
    }
}
