package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import cz.garrolix.android.MainActivity;
import cz.garrolix.android.PlayerActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.data.Channel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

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
        await(() -> played(((Channel) grid.getAdapter().getItem(3)).url));

        // next plays the channel after the one playing
        player.findViewById(R.id.textViewNext).performClick();
        await(() -> played(((Channel) grid.getAdapter().getItem(4)).url));
    }
}
