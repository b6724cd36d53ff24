/*
 * Searches the channel drawer for a docs-channel programme that is on air now, opens its result,
 * and checks the detail screen. EventDetailFragment must show that programme's title and a visible
 * play-live button, and the button must start the channel's live stream. Which programme is on air
 * depends on the clock, so three search words are tried in turn. The test keeps the first result
 * whose start is not after now and whose end is after now.
 */
package cz.garrolix.android.screens.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.android.entities.playable.TsPlayable;

/** The older event detail, opened from a search result of the channel drawer: its title, and "play live" of a programme on air. */
public class EventDetailTest extends PhoneTest {

    @Test
    public void searchResultOnAirOpensItsDetailAndPlaysItsChannelLive() throws Exception {
        MainActivity main = signIn("demo", "demo");
        GridView tv = main.findViewById(R.id.left_drawer_list_tv);
        await(() -> tv.getAdapter().getCount() > 0);
        SearchView search = main.findViewById(R.id.left_drawer_search);
        RecyclerView results = main.findViewById(R.id.left_drawer_list_search);

        // Discover airs only Planet Oceans, Ancient Cities and Wild Mountains: one of them is on air now
        TsPlayable onAir = null;
        int position = -1;
        for (String word : new String[] {"oceans", "cities", "mountains"}) {
            // Passing true submits the query. The wait also requires the first result to contain
            // the word, so results left over from the previous word are never read.
            search.setQuery(word, true);
            await(() -> results.getAdapter().getItemCount() > 0
                    && ((SearchAdapter) results.getAdapter()).getItem(0).getTitle().toLowerCase().contains(word));
            SearchAdapter adapter = (SearchAdapter) results.getAdapter();
            DateTime now = DateTime.now();
            for (int i = 0; i < adapter.getItemCount() && onAir == null; i++) {
                TsPlayable item = adapter.getItem(i);
                // Start is inclusive and end exclusive: a programme from 10:00 to 11:00 counts at
                // 10:00 but not at 11:00.
                if (item.getChannel().getId().equals("docs") && !item.getStartTime().isAfter(now) && item.getProgram().getEndTime().isAfter(now)) {
                    onAir = item;
                    position = i;
                }
            }
            if (onAir != null) break;
        }
        // position is reassigned in the loop, so it is copied to a final local that the lambdas
        // below can capture.
        int chosen = position;
        results.scrollToPosition(chosen);
        // A row's holder exists only once the scroll has been laid out, so it is awaited before
        // the click.
        await(() -> results.findViewHolderForAdapterPosition(chosen) != null);
        results.findViewHolderForAdapterPosition(chosen).itemView.performClick();

        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof EventDetailFragment);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        String expected = onAir.getTitle();
        await(() -> detail.getView() != null && detail.getView().findViewById(R.id.playLiveButton) != null
                && expected.equals(((TextView) detail.getView().findViewById(R.id.title)).getText().toString())
                && detail.getView().findViewById(R.id.playLiveButton).getVisibility() == View.VISIBLE);

        detail.getView().findViewById(R.id.playLiveButton).performClick();
        await(() -> (server.getBaseUrl() + "media/live/docs/master.m3u8").equals(playing(main)));
    }
}
