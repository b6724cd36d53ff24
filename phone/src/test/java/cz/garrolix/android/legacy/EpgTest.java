package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cz.garrolix.android.EPGActivity;
import cz.garrolix.android.MainActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.data.Channel;
import cz.garrolix.android.data.ChannelManager;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

    /** A digit typed on the remote shows in the number box, which goes 2 s later. */
    @Test
    public void aTypedDigitShowsForAWhile() throws Exception {
        EPGActivity epg = epg(main());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        epg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View box = epg.findViewById(R.id.LinearLayoutNumberse);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("4", ((TextView) epg.findViewById(R.id.textViewChannelNumberse)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, box.getVisibility());
    }

    /**
     * The rows keep the clock, 6 px a minute. In the row of a channel whose first programme starts at midnight, the
     * first programme is drawn 0 wide and the second starts at its time; late in the evening, the first channel's
     * programme running at midnight is in view.
     */
    @Test
    public void theRowsKeepTheirProgrammesAtTheirTimes() throws Exception {
        EPGActivity epg = epg(main());
        await(() -> rowShows(epg, server.getProgrammeTitles("one", midnight(), midnight() + 28 * 3600)));
        View scroll = epg.findViewById(R.id.EPGScrollViewHorizontal1);
        List<Channel> channels = ChannelManager.getInstance().getChannels("tv");
        int row = 0;
        while (channels.get(row).programmes.get(0).start.getTime() != midnight() * 1000) row++;
        Date second = channels.get(row).programmes.get(1).start;
        int x = (second.getHours() * 60 + second.getMinutes()) * 6, first = (row + 1) * 1000;
        scroll.scrollTo(x - 50, 0);
        await(() -> epg.findViewById(first + 1) != null && scroll.getScrollX() == x - 50);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each button with its 1 px margin takes its minutes times 6; the grey filler before the second reaches
        // its start.
        assertEquals(0, ((TextView) epg.findViewById(first)).getMaxWidth());
        assertEquals(x + 3, epg.findViewById(first + 1).getLeft());

        int atMidnight = server.getProgrammeTitles("one", midnight(), midnight() + 24 * 3600).size() - 1;
        scroll.scrollTo(8640, 0);
        await(() -> epg.findViewById(1000 + atMidnight) != null);
    }

    /** A day without programmes (the server has three days) shows each row as unavailable. */
    @Test
    public void aDayWithoutProgrammesShowsTheRowsUnavailable() throws Exception {
        EPGActivity epg = epg(main());
        epg.findViewById(R.id.buttonDenVpred).performClick();
        List<String> tomorrow = server.getProgrammeTitles("one", midnight() + 24 * 3600, midnight() + 52 * 3600);
        await(() -> rowShows(epg, tomorrow));
        epg.findViewById(R.id.buttonDenVpred).performClick();
        await(() -> epg.findViewById(1000) != null
                && ((TextView) epg.findViewById(1000)).getText().toString().equals("Nedostupný údaj"));
    }

    /** With the system's focus on the window, the remote's arrows move the focus along the EPG's buttons. */
    @Test
    public void theArrowsMoveTheFocus() throws Exception {
        MainActivity main = main();
        EPGActivity epg = epg(main);
        Object window = main.getWindow().getDecorView().getViewRootImpl();
        ReflectionHelpers.callInstanceMethod(window, "windowFocusChanged", ClassParameter.from(boolean.class, true));
        epg.findViewById(R.id.buttonDenVpred).requestFocus();
        ReflectionHelpers.callInstanceMethod(window, "dispatchInputEvent",
                ClassParameter.from(InputEvent.class, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        await(() -> epg.findViewById(R.id.buttonPoradVzad).isFocused());
    }
}
