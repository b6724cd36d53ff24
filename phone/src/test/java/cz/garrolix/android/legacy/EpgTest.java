package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cz.garrolix.android.EPGActivity;
import cz.garrolix.android.MainActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.data.ChannelManager;
import cz.garrolix.android.data.Programme;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** EPGActivity, the EPG tab of MainActivity. */
public class EpgTest extends LegacyTest {

    /** The EPG tab once today's programmes (loaded a while after the grid) enable it. */
    static EPGActivity epg(MainActivity main) throws InterruptedException {
        await(() -> !ChannelManager.getInstance().getChannels("tv").get(0).programmes.isEmpty());
        main.findViewById(R.id.epg_id).performClick();
        return tab(main, "EPGtab", EPGActivity.class);
    }

    static String selected(EPGActivity epg) {
        return ((TextView) epg.findViewById(R.id.textViewEpgNazev)).getText().toString();
    }

    @Test
    public void showsTheProgrammesAndMovesToTheNextProgrammeAndDay() throws Exception {
        EPGActivity epg = epg(main());
        List<Programme> today = ChannelManager.getInstance().getChannels("tv").get(0).programmes;
        // The rows are built once laid out: some programme of the first channel is shown with its title.
        await(() -> {
            for (int i = 0; i < today.size(); i++) {
                TextView button = epg.findViewById(1000 + i);
                if (button != null && button.getText().toString().endsWith(today.get(i).title)) return true;
            }
            return false;
        });

        epg.findViewById(R.id.buttonPoradVpred).performClick();
        assertEquals(today.get(1).title, selected(epg));

        epg.findViewById(R.id.buttonDenVpred).performClick();
        Date tomorrow = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
        await(() -> ChannelManager.getInstance().getChannels("tv").get(0).programmes != today);
        SimpleDateFormat day = new SimpleDateFormat("d.M");
        assertEquals(day.format(tomorrow), ((TextView) epg.findViewById(R.id.epgTextViewDen)).getText().toString().split("\n")[0]);
        assertEquals(day.format(tomorrow), day.format(ChannelManager.getInstance().getChannels("tv").get(0).programmes.get(1).start));
    }
}
