package cz.garrolix.androidtv.epg;

import static org.junit.Assert.assertNotNull;

import android.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.epg.calendar.CustomSingleDateView;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import java.util.Map;
import java.util.function.Predicate;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1280dp-h720dp")
public class EpgGridTest extends WatchBase {
    private EpgFragment epg;

    /** The programmes on screen in the grid (TwoDScrollView's views by their data). */
    @SuppressWarnings("unchecked")
    private boolean shows(Predicate<Program> p) {
        Object adapter = field(epg, "adapter");
        if (adapter == null || !((EpgAdapter<?, ?>) adapter).isAdapterInitialized()) return false;
        for (Object data : ((Map<Object, View>) field(adapter, "mViewsInUse")).keySet())
            if (data instanceof Program && p.test((Program) data)) return true;
        return false;
    }

    private static boolean on(Program p, DateTime day) {
        return p.getEndTime().isAfter(day) && p.getStartTime().isBefore(day.plusDays(1));
    }

    /** The dialog's item whose tag is the day (null: the calendar item). */
    private static View item(ViewGroup list, DateTime day) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (day == null ? !(v.getTag() instanceof DateTime) : day.equals(v.getTag())) return v;
        }
        return null;
    }

    /**
     * The yellow key on the player opens the grid at once: today's programmes at now; yesterday through the day dialog;
     * tomorrow through the calendar; today again; the menu key then reaches the menu.
     */
    @Test
    public void gridDaysAndNow() throws Exception {
        openGridFromThePlayer();
        DateTime today = DateTime.now().withTimeAtStartOfDay();

        chooseYesterday(today);

        epg.showCalendar(today.minusDays(1));
        await(() -> item(list(), null) != null);
        item(list(), null).performClick();
        await(() -> dialog("CALENDAR") != null && dialog("CALENDAR").getView() != null
                && view(dialog("CALENDAR").getView(), CustomSingleDateView.class) != null);
        View tomorrow = dialog("CALENDAR").getView().findViewWithTag(today.plusDays(1));
        tomorrow.performClick();
        await(() -> shows(p -> on(p, today.plusDays(1)) && !on(p, today)));

        epg.showCalendar(today.plusDays(1));
        await(() -> item(list(), today) != null);
        item(list(), today).performClick();
        await(() -> shows(p -> p.getStartTime().isBeforeNow() && p.getEndTime().isAfterNow()));

        Object main = screens().getMainScreen().retrieveFragmentInstance();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_RED));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PROG_RED));
        await(() -> (boolean) field(main, "headersVisible"));
    }

    /** The grid still changes day after the app went to the background and came back with it on screen. */
    @Test
    public void gridChangesDayAfterTheAppReturns() throws Exception {
        openGridFromThePlayer();
        controller.pause().stop();
        controller.restart().resume();

        chooseYesterday(DateTime.now().withTimeAtStartOfDay());
    }

    /** The yellow key on the player opens the grid at once, showing today's programmes at now. */
    private void openGridFromThePlayer() throws Exception {
        start();
        choose(TvFragment.class, 1);
        key(KeyEvent.KEYCODE_PROG_YELLOW);
        assertNotNull(fragment(EpgFragment.class));
        await(() -> (epg = fragment(EpgFragment.class)) != null && shows(p -> p.getStartTime().isBeforeNow() && p.getEndTime().isAfterNow()));
    }

    /** Yesterday, chosen in the day dialog, fills the grid. */
    private void chooseYesterday(DateTime today) throws InterruptedException {
        epg.showCalendar(DateTime.now());
        await(() -> item(list(), today.minusDays(1)) != null);
        item(list(), today.minusDays(1)).performClick();
        await(() -> shows(p -> on(p, today.minusDays(1)) && !on(p, today)));
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) epg.getFragmentManager().findFragmentByTag(tag);
    }

    private ViewGroup list() {
        DialogFragment d = dialog("selectDayDialogTag");
        return d == null || d.getView() == null ? null : view(d.getView(), RecyclerView.class);
    }
}
