/*
 * Follows one recording through the UI. From the running programme's detail it records, opens the
 * recording from the recordings grid and plays it, then deletes it and checks the grid's empty
 * state.
 */
package cz.garrolix.androidtv.pvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.eventdetail.EventDetailFragment;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Every test here runs on a 1280 by 720 dp screen configuration.
 */
@Config(qualifiers = "w1280dp-h720dp")
public class PvrGridTest extends WatchBase {

    /**
     * The running programme's detail offers playing it and watching live; recorded from there, it shows in the recordings grid; its detail plays the recording;
     * once it is deleted the grid shows its empty message.
     */
    @Test
    public void recordPlayAndDelete() throws Exception {
        start();
        choose(TvFragment.class, 1);
        await(() -> media().getCurrentPlayback().getProgram() != null);
        key(KeyEvent.KEYCODE_INFO);
        // Waits for more than two buttons, because the third one, the record action, is read next.
        await(() -> fragment(EventDetailFragment.class) != null && buttons().size() > 2);
        assertEquals(List.of("Play", "Watch live"), buttons().subList(0, 2));
        // A plain "Record" button leads to "Delete recording"; any other label at that place, the
        // episode variant, leads to "Delete episode".
        String delete = buttons().get(2).equals("Record") ? "Delete recording" : "Delete episode";
        press(buttons().get(2)); // Record (or Record episode)
        await(() -> buttons().contains(delete));

        menu();
        PvrGridFragment grid = click(PvrGridFragment.class, 0);
        // The grid must list only the recording just made.
        assertEquals(1, grid.getAdapter().size());
        press("Play");
        // A recording plays from the server's media/record/ path rather than a live one.
        await(() -> media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/record/"));
        awaitPlaying();

        menu();
        // Reopens the same recording's detail, which now offers the delete button.
        click(PvrGridFragment.class, 0);
        press(delete);
        await(() -> !buttons().contains(delete));
        menu();
        // The grid has no item left to click, so it is selected directly on the main screen.
        screens().getMainScreen().retrieveFragmentInstance().setSelectedFragment(PvrGridFragment.class);
        // Each part is checked before the next, since the fragment, its view and the message view
        // may not exist yet.
        await(() -> fragment(PvrGridFragment.class) != null && fragment(PvrGridFragment.class).getView() != null
                && fragment(PvrGridFragment.class).getView().findViewById(R.id.message_view) != null
                && fragment(PvrGridFragment.class).getView().findViewById(R.id.message_view).isShown());
        View message = fragment(PvrGridFragment.class).getView().findViewById(R.id.message_view);
        assertEquals(View.GONE, fragment(PvrGridFragment.class).getView().findViewById(R.id.progress_view).getVisibility());
        // Compared with the app's own string resource rather than literal text.
        assertEquals(grid.getString(R.string.empty_view_no_recordings), ((TextView) message.findViewById(R.id.message)).getText().toString());
        assertTrue(message.isShown());
    }
}
