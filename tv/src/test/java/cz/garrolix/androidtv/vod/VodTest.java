/*
 * Robolectric tests of the VOD section. Each test reaches the section with the blue programme key,
 * opens a card picked by a predicate through card(), presses detail buttons by label, and checks
 * the current playback URL against the local server's base URL.
 */
package cz.garrolix.androidtv.vod;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.vod.category.VodCategoryFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1280dp-h720dp")
public class VodTest extends WatchBase {

    /**
     * The instanceof checks come first, so other card kinds, such as categories, yield false
     * instead of a ClassCastException.
     */
    private static boolean entry(Object item, int id) {
        return item instanceof PosterCard && ((PosterCard) item).getItem() instanceof VodEntry && ((VodEntry) ((PosterCard) item).getItem()).getId() == id;
    }

    /**
     * Callers must make sure a playback exists first, because getCurrentPlayback returns null
     * before one starts.
     */
    private String playing() {
        return media().getCurrentPlayback().getPlaybackUrl();
    }

    /** A film of the VOD section (Silent River) plays from its detail, and so does its trailer. */
    @Test
    public void filmAndTrailerPlay() throws Exception {
        start();
        key(KeyEvent.KEYCODE_PROG_BLUE);
        card(VodFragment.class, item -> entry(item, 700));
        press("Play");
        // This first wait checks for a non-null playback itself, since playing() would fail before
        // any playback has started.
        await(() -> media().getCurrentPlayback() != null && playing().startsWith(server.getBaseUrl() + "media/vod/9000/"));
        awaitPlaying();

        // The key press returns to the VOD section so the same film's detail can be opened again
        // for its trailer.
        key(KeyEvent.KEYCODE_PROG_BLUE);
        card(VodFragment.class, item -> entry(item, 700));
        press("Play trailer");
        await(() -> playing().startsWith(server.getBaseUrl() + "media/vod/9001/"));
        awaitPlaying();
    }

    /** A paid documentary (Deep Blue Atlas), opened through its category, offers only its trailer until the user has bought it. */
    @Test
    public void paidEntryLockedUntilBought() throws Exception {
        start();
        key(KeyEvent.KEYCODE_PROG_BLUE);
        // The category is matched by its name, and the entry is then picked inside the category
        // fragment.
        card(VodFragment.class, item -> item instanceof VodCategory && ((VodCategory) item).getName().equals("Documentaries"));
        card(VodCategoryFragment.class, item -> entry(item, 703));
        // The detail and its buttons load asynchronously, so the test waits for the trailer
        // button. The exact list check below then proves that no Play button is offered.
        await(() -> fragment(cz.garrolix.androidtv.eventdetail.EventDetailFragment.class) != null && buttons().contains("Play trailer"));
        assertEquals(List.of("Play trailer"), buttons());
    }
}
