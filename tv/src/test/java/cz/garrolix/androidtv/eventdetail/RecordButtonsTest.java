package cz.garrolix.androidtv.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The detail's play, play-live and record buttons of a running programme, opened by the info key on a live channel. */
@Config(qualifiers = "w1280dp-h720dp")
public class RecordButtonsTest extends WatchBase {

    @Test
    public void runningProgrammeButtons() throws Exception {
        start();
        choose(TvFragment.class, 1);
        await(() -> media().getCurrentPlayback().getProgram() != null);
        key(KeyEvent.KEYCODE_INFO);
        await(() -> fragment(EventDetailFragment.class) != null && buttons().size() > 2);
        assertEquals(List.of("Play", "Watch live"), buttons().subList(0, 2));
        assertTrue(buttons().toString(), buttons().get(2).startsWith("Record"));
    }
}
