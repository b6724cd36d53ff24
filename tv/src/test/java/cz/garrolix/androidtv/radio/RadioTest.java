package cz.garrolix.androidtv.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.main.WatchBase;

import org.junit.Test;

public class RadioTest extends WatchBase {

    /** The radio list holds the server's two radio channels; choosing one plays its stream. */
    @Test
    public void playsRadioChannel() throws Exception {
        start();
        RadioFragment radio = choose(RadioFragment.class, 1);
        assertEquals(2, radio.getAdapter().size());
        Channel playing = media().getCurrentPlayback().getChannel();
        assertEquals("jazz", playing.getId());
        assertEquals(Channel.ChannelType.RADIO, playing.getType());
        assertTrue(media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/live/jazz/"));
    }
}
