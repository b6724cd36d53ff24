package cz.garrolix.androidtv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.model.ChannelCard;

import org.junit.Test;

public class LiveTvTest extends WatchBase {

    /** The TV grid lists the server's TV channels; choosing one plays its playlist stream from the server. */
    @Test
    public void gridListsChannelsAndPlaysOne() throws Exception {
        start();
        key(KeyEvent.KEYCODE_PROG_GREEN);
        await(() -> fragment(TvFragment.class) != null && fragment(TvFragment.class).getAdapter().size() == 6);
        TvFragment tv = fragment(TvFragment.class);
        assertEquals("Garrolix One", ((ChannelCard) tv.getAdapter().get(0)).getChannel().getTitle());
        VerticalGridView grid = tv.getVerticalGridView();
        await(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        awaitPlaying();
        assertTrue(media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/live/news/"));
        await(() -> exoState() == com.google.android.exoplayer2.Player.STATE_READY);
    }
}
