package cz.garrolix.androidtv.playback;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import org.junit.Test;

public class CatchUpTest extends WatchBase {

    private String playing() {
        Playback p = media().getCurrentPlayback();
        return p.getType() + " " + p.getPlaybackUrl();
    }

    /** "Previous" on live restarts the current programme from its start through the server's time shift. */
    @Test
    public void currentFromStart() throws Exception {
        start();
        choose(TvFragment.class, 1);
        await(() -> media().getCurrentPlayback().getProgram() != null);
        String current = media().getCurrentPlayback().getProgram().getEventId();
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        await(() -> playing().startsWith("TS " + server.getBaseUrl() + "media/timeshift/" + current + "/"));
        awaitPlaying();
        assertTrue(media().getCurrentPlayback().getProgram().getStartTime().isBeforeNow());
    }
}
