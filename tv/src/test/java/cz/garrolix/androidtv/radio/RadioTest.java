/*
 * Plays a radio channel after a TV channel and checks the channel, its stream address and its
 * current programme. The server's EPG is altered first, through reflection, so that the jazz
 * channel has one long programme covering the present hour.
 */
package cz.garrolix.androidtv.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;
import cz.garrolix.iptvserver.IptvServer;

import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;

public class RadioTest extends WatchBase {

    /** Jazz Radio's current programme began three hours ago, so its middle lies in another hour than the one loaded at sign-in. */
    @SuppressWarnings("unchecked")
    private static void longJazzProgramme(IptvServer server) {
        // The server's data and its programme list are reached by private field name, so renaming
        // them on the server side breaks this setup.
        Object data = field(server, "data");
        List<Object> epg = (List<Object>) field(data, "epg");
        // Times are in seconds: for now = 36000, from = 25200 (three hours back) and to = 39600
        // (one hour ahead).
        long now = System.currentTimeMillis() / 1000, from = now - 3 * 3600, to = now + 3600;
        // Removes every jazz programme overlapping from to to (it ends after from and starts
        // before to), so the added one is alone in that span.
        epg.removeIf(p -> field(field(p, "ch"), "id").equals("jazz") && (long) field(p, "end") > from && (long) field(p, "start") < to);
        // get() throws if the server has no channel with id "jazz".
        Object jazz = ((List<Object>) field(data, "channels")).stream().filter(c -> field(c, "id").equals("jazz")).findFirst().get();
        try {
            // The constructor is taken from an existing entry's class, so the list must still hold
            // at least one programme, and the arguments below must match its parameters in order.
            Constructor<?> programme = epg.get(0).getClass().getDeclaredConstructors()[0];
            programme.setAccessible(true);
            epg.add(programme.newInstance(999_999L, jazz, "Jazz Marathon", "Four hours of jazz.", from, to, 6, null, 0, 0, 2020, 80));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After a TV channel, the radio list holds the server's two radio channels; choosing one plays its stream and its programme. */
    @Test
    public void playsRadioChannelAfterTv() throws Exception {
        // The EPG change is handed to start so it is made before the app loads its data.
        start(RadioTest::longJazzProgramme);
        choose(TvFragment.class, 1);
        menu();
        RadioFragment radio = choose(RadioFragment.class, 1);
        assertEquals(2, radio.getAdapter().size());
        Channel playing = media().getCurrentPlayback().getChannel();
        assertEquals("jazz", playing.getId());
        assertEquals(Channel.ChannelType.RADIO, playing.getType());
        assertTrue(media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/live/jazz/"));
        await(() -> media().getCurrentPlayback().getProgram() != null);
        // The title given in longJazzProgramme proves the programme came from the altered data.
        assertEquals("Jazz Marathon", media().getCurrentPlayback().getProgram().getTitle());
        await(() -> exoState() == com.google.android.exoplayer2.Player.STATE_READY);
    }
}
