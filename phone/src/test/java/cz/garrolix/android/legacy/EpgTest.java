package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cz.garrolix.android.EPGActivity;
import cz.garrolix.android.MainActivity;
import cz.garrolix.android.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** EPGActivity, the EPG tab of MainActivity. */
public class EpgTest extends LegacyTest {

    /** The EPG tab: its button opens it once today's programmes (loaded a while after the grid) are in, before that the TV tab. */
    static EPGActivity epg(MainActivity main) throws InterruptedException {
        await(() -> {
            main.findViewById(R.id.epg_id).performClick();
            return main.getTabHost().getCurrentTabTag().equals("EPGtab");
        });
        return tab(main, "EPGtab", EPGActivity.class);
    }

    /** Today's midnight (epoch seconds): the EPG's day runs from there to 4:00 of the next day. */
    static long midnight() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static String selected(EPGActivity epg) {
        return ((TextView) epg.findViewById(R.id.textViewEpgNazev)).getText().toString();
    }

    /** Whether the first channel's row (the part of it in view) shows programmes, each with its title of the titles. */
    private static boolean rowShows(EPGActivity epg, List<String> titles) {
        int shown = 0;
        for (int i = 0; i < titles.size(); i++) {
            TextView button = epg.findViewById(1000 + i);
            if (button == null) continue;
            if (!button.getText().toString().endsWith(titles.get(i))) return false;
            shown++;
        }
        return shown > 0;
    }

    @Test
    public void showsTheProgrammesAndMovesToTheNextProgrammeAndDay() throws Exception {
        EPGActivity epg = epg(main());
        // The first channel's programmes of the day, as the server has them.
        List<String> today = server.getProgrammeTitles("one", midnight(), midnight() + 28 * 3600);
        await(() -> rowShows(epg, today));

        epg.findViewById(R.id.buttonPoradVpred).performClick();
        assertEquals(today.get(1), selected(epg));

        epg.findViewById(R.id.buttonDenVpred).performClick();
        List<String> tomorrow = server.getProgrammeTitles("one", midnight() + 24 * 3600, midnight() + 52 * 3600);
        await(() -> rowShows(epg, tomorrow) && !rowShows(epg, today));
        SimpleDateFormat day = new SimpleDateFormat("d.M");
        assertEquals(day.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)),
                ((TextView) epg.findViewById(R.id.epgTextViewDen)).getText().toString().split("\n")[0]);
    }
}
