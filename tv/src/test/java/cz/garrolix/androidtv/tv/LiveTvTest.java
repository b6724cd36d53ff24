package cz.garrolix.androidtv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.model.ChannelCard;

import org.junit.Test;

public class LiveTvTest extends WatchBase {

    /** The TV grid lists the server's TV channels; choosing one plays its playlist stream from the server. */
    @Test
    public void gridListsChannelsAndPlaysOne() throws Exception {
        start();
        TvFragment tv = choose(TvFragment.class, 1);
        assertEquals(6, tv.getAdapter().size());
        assertEquals("Garrolix One", ((ChannelCard) tv.getAdapter().get(0)).getChannel().getTitle());
        assertTrue(media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/live/news/"));
        await(() -> exoState() == com.google.android.exoplayer2.Player.STATE_READY);
    }
}
