/*
 * Exercises the video library behind the drawer's third tab. open picks a category row by its text
 * and an entry by its adapter item, then waits until the entry's detail shows that title. For the
 * demo user, an entry not yet bought shows its price, plays its trailer and sends the purchase
 * button to the server's shop page with the session. An entry bought through TestPurchases hides
 * its price and purchase button and plays its own stream.
 */
package cz.garrolix.android.mobile.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.ui.SlidingTabStrip;
import cz.garrolix.iptvserver.TestPurchases;

/** The video library from the drawer's VOD tab: a category's entries and an entry's detail. */
public class VodTest extends PhoneTest {

    /** Chooses the VOD tab, the category and the entry in it, as the user does: the entry's detail is shown. */
    private static void open(MainActivity main, String category, String entry) throws InterruptedException {
        ListView categories = main.findViewById(R.id.categories_list);
        // The wait ensures the category list has rows; with an empty list the loop below would
        // click nothing.
        await(() -> categories.getAdapter().getCount() > 0);
        ((SlidingTabStrip) main.findViewById(R.id.left_drawer_tabs)).getChildAt(2).performClick();
        ListAdapter adapter = categories.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built straight from the adapter rather than found on screen, so a category
            // off screen can still be clicked. Each row is cast to the TextView holding the
            // category's name.
            View row = adapter.getView(i, null, categories);
            if (category.equals(((TextView) row).getText().toString())) row.performClick();
        }
        await(() -> main.findViewById(R.id.vodEntries) != null && main.findViewById(R.id.vodEntries).isShown());
        ListView entries = main.findViewById(R.id.vodEntries);
        for (int i = 0; i < entries.getAdapter().getCount(); i++)
            if (entry.equals(entries.getAdapter().getItem(i))) entries.performItemClick(null, i, i);
        await(() -> main.findViewById(R.id.vodEntryContent) != null && main.findViewById(R.id.vodEntryContent).isShown()
                && entry.equals(text(main, R.id.vodEntryTitle)));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void paidEntryShowsItsPriceAndPlaysItsTrailer() throws Exception {
        MainActivity main = signIn("demo", "demo");
        open(main, "Documentaries", "Deep Blue Atlas");
        assertEquals("99 Kč, 30 days after activation", text(main, R.id.vodEntryPrice));
        click(main, R.id.vodEntryTrailer);
        await(() -> (server.getBaseUrl() + "media/vod/9031/index.m3u8").equals(playing(main)));
    }

    @Test
    public void buyingOpensTheShopAndTheEntryStaysLocked() throws Exception {
        MainActivity main = signIn("demo", "demo");
        open(main, "Documentaries", "Deep Blue Atlas");
        assertFalse(main.findViewById(R.id.vodEntryPlay).isShown());
        click(main, R.id.vodEntryPurchase);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // Only the prefix is checked, because the session value appended after PHPSESSID is not
        // known to the test.
        assertTrue(shop.getDataString(), shop.getDataString().startsWith(server.getBaseUrl() + "vod/detail/703?PHPSESSID="));

        // back from the shop, which sells nothing: the entry is read again and is still to be bought
        controllerOf(main).pause().resume();
        // Pausing and resuming the activity stands for the return from the shop. The detail is
        // awaited again before its buttons are read.
        await(() -> main.findViewById(R.id.vodEntryContent).isShown());
        assertTrue(main.findViewById(R.id.vodEntryPurchase).isShown());
        assertFalse(main.findViewById(R.id.vodEntryPlay).isShown());
    }

    @Test
    public void boughtEntryHasNoPriceAndPlays() throws Exception {
        MainActivity main = signIn("demo", "demo");
        // The purchase is recorded on the server before the detail opens, so the entry is read as
        // already bought.
        TestPurchases.buy(server, "demo", 703);
        open(main, "Documentaries", "Deep Blue Atlas");
        assertFalse(main.findViewById(R.id.vodEntryPrice).isShown());
        assertFalse(main.findViewById(R.id.vodEntryPurchase).isShown());
        click(main, R.id.vodEntryPlay);
        await(() -> (server.getBaseUrl() + "media/vod/9030/index.m3u8").equals(playing(main)));
    }
}
