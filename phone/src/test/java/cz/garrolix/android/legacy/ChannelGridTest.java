package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.GridView;

import cz.garrolix.android.MainActivity;
import cz.garrolix.android.PlayerActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.data.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** FullscreenActivity's channel grid, the first tab of MainActivity, and the player a tap opens. */
public class ChannelGridTest extends LegacyTest {

    @Test
    public void listsTheChannelsAndATapPlaysOneInThePlayer() throws Exception {
        prefs().edit().putBoolean("internalPlayer", true).commit();
        MainActivity main = main();
        GridView grid = grid(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((Channel) grid.getAdapter().getItem(i)).name);
        assertEquals(List.of("Garrolix One", "News 24", "Sport Plus", "Kids Club", "Discover", "Night TV"), names);

        grid.performItemClick(null, 3, 3);
        PlayerActivity player = next(PlayerActivity.class);
        assertEquals("Kids Club", player.getIntent().getStringExtra("currentChannel"));
        surfaceCreated(player.findViewById(R.id.surface));
        await(() -> played(url(grid, 3)));

        // next plays the channel after the one playing
        player.findViewById(R.id.textViewNext).performClick();
        await(() -> played(url(grid, 4)));
    }

    /**
     * The player's keys and its end: a typed number past the last channel, then previous, plays the last
     * channel; the picture surface going (the home key) releases the player; back right after a channel key
     * starts no player once the screen is gone.
     */
    @Test
    public void playerKeysAndLeavingEndThePlayback() throws Exception {
        prefs().edit().putBoolean("internalPlayer", true).commit();
        GridView grid = grid(main());
        PlayerActivity player = playTheFourthChannel(grid);

        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
        player.findViewById(R.id.textViewprev).performClick();
        await(() -> played(url(grid, 5)));

        MediaPlayer playing = ReflectionHelpers.getField(player, "mediaPlayer");
        surfaceDestroyed(player.findViewById(R.id.surface));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        surfaceCreated(player.findViewById(R.id.surface));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(played(url(grid, 4)));
    }

    /** A number typed in the player plays its channel once the number goes, and next goes on from there. */
    @Test
    public void aTypedNumberPlaysItsChannel() throws Exception {
        prefs().edit().putBoolean("internalPlayer", true).commit();
        GridView grid = grid(main());
        PlayerActivity player = playTheFourthChannel(grid);

        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        await(() -> played(url(grid, 1)));
        player.findViewById(R.id.textViewNext).performClick();
        await(() -> played(url(grid, 2)));
    }

    /** A tap on the grid's fourth channel: the player it opens, once its picture surface is there and the stream plays. */
    private PlayerActivity playTheFourthChannel(GridView grid) throws InterruptedException {
        grid.performItemClick(null, 3, 3);
        PlayerActivity player = next(PlayerActivity.class);
        surfaceCreated(player.findViewById(R.id.surface));
        await(() -> played(url(grid, 3)));
        return player;
    }

    private static String url(GridView grid, int position) {
        return ((Channel) grid.getAdapter().getItem(position)).url;
    }
}
