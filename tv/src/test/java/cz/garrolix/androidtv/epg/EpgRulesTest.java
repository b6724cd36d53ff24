package cz.garrolix.androidtv.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.model.Epg;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpgRulesTest {
    private static final DateTime T10 = new DateTime(2024, 3, 1, 10, 0);

    private static Program program(String id, String channel, DateTime start, int minutes) {
        Program p = new Program(id);
        p.setChannelId(channel);
        p.setStartTime(start);
        p.setEndTime(start.plusMinutes(minutes));
        return p;
    }

    private static Epg epg(Channel a, Channel b) {
        Map<Channel, List<Program>> map = new LinkedHashMap<>();
        map.put(a, Arrays.asList(program("1", "a", T10, 60), program("2", "a", T10.plusHours(1), 60)));
        map.put(b, Collections.singletonList(program("3", "b", T10.plusMinutes(30), 30)));
        return new Epg(RuntimeEnvironment.getApplication(), new EpgRange(T10, T10.plusHours(2)), map);
    }

    /** The programme starting at the moment is current; one ending then is not. */
    @Test
    public void currentProgrammeAtBoundary() {
        Channel a = new Channel("a"), b = new Channel("b");
        Map<Channel, Program> now = epg(a, b).getCurrentPrograms(T10.plusHours(1));
        assertEquals("2", now.get(a).getEventId());
        assertNull(now.get(b));
        assertNull(epg(a, b).getCurrentPrograms(T10.plusHours(2)).get(a));
    }

    /** New channel order from the playlist: programmes stay with their channel, dropped channels go. */
    @Test
    public void updateChannelsFollowsPlaylist() {
        Channel a = new Channel("a"), b = new Channel("b"), c = new Channel("c");
        Epg epg = epg(a, b);
        epg.updateChannels(Arrays.asList(c, a));
        assertEquals(Arrays.asList(c, a), new java.util.ArrayList<>(epg.getProgramMap().keySet()));
        assertEquals(2, epg.getProgramsOnChannel(a).size());
        assertEquals(0, epg.getProgramsOnChannel(c).size());
    }
}
