/*
 * For every value of Channel.Locked, checks whether a live playback of a channel with that lock
 * reports it can be played, with no server or UI involved.
 */
package cz.garrolix.androidtv.playback;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.model.playable.LivePlayable;
import cz.garrolix.androidtv.service.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LockedChannelTest {

    /** Channels without access (or outside the allowed network) can't be played; free and PIN-locked ones can. */
    @Test
    public void lockedChannelsFiltered() {
        List<Channel.Locked> playable = new ArrayList<>();
        for (Channel.Locked locked : Channel.Locked.values()) {
            Channel c = new Channel("c");
            c.setLocked(locked);
            // Values are collected in enum declaration order.
            if (new Playback(new LivePlayable(c)).getPlayable().getCanBePlayed()) playable.add(locked);
        }
        // The expected list starts from every value in the same order and drops the two refused
        // ones, so the comparison still holds if lock values are added.
        List<Channel.Locked> expected = new ArrayList<>(java.util.Arrays.asList(Channel.Locked.values()));
        expected.remove(Channel.Locked.NO_ACCESS);
        expected.remove(Channel.Locked.NETWORK_NOT_ALLOWED);
        assertEquals(expected, playable);
    }
}
