/*
 * A Robolectric test that types queries into the channel drawer's SearchView and reads the result
 * RecyclerView, which takes the TV grid's place. `rows` collects the title of each laid-out result
 * row.
 */
package cz.garrolix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** The channel drawer's search: programmes by a word of their title, and none for a word that matches nothing. */
public class SearchTest extends PhoneTest {

    /** The titles of the result rows the drawer shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.pvr_group_title)).getText().toString());
        return out;
    }

    @Test
    public void searchFindsProgrammesByAWordOfTheirTitle() throws Exception {
        MainActivity main = signIn("demo", "demo");
        GridView tv = main.findViewById(R.id.left_drawer_list_tv);
        // The search runs only once the channel grid has loaded, after sign-in has finished.
        await(() -> tv.getAdapter().getCount() > 0);
        SearchView search = main.findViewById(R.id.left_drawer_search);
        RecyclerView results = main.findViewById(R.id.left_drawer_list_search);

        // Passing true submits the query, as the keyboard's search key would.
        search.setQuery("oceans", true);
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        assertEquals(View.GONE, tv.getVisibility());
        List<String> titles = rows(results);
        assertFalse(titles.isEmpty());
        // The lowercase "oceans" finds titles starting "Planet Oceans", so this match ignores
        // case.
        for (String title : titles) assertTrue(title, title.startsWith("Planet Oceans"));

        search.setQuery("xylophone", true);
        // A word with no match empties the adapter, yet the results list stays VISIBLE instead of
        // giving way to the channel grid.
        await(() -> results.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, results.getVisibility());
    }
}
