package cz.garrolix.androidtv.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.preference.PreferenceFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import cz.garrolix.androidtv.eventdetail.EventDetailFragment;
import cz.garrolix.androidtv.eventdetail.EventDetailInfoButton;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.androidtv.settingcards.SettingCard;
import cz.garrolix.androidtv.settingcards.SettingCardsFragment;
import cz.garrolix.iptvserver.IptvServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

/** The app signed in to the replacement server, MainActivity started as after sign-in (radio and VOD on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class WatchBase {
    protected IptvServer server;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    protected MainActivity start() throws Exception {
        return start(s -> { });
    }

    protected MainActivity start(Consumer<IptvServer> setup) throws Exception {
        server = AppServer.start(setup);
        return open();
    }

    /** MainActivity started as the sign-in screen starts it. */
    protected MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SERVICES_RADIO_ENABLED, true).putExtra(MainActivity.EXTRA_SERVICES_VOD_ENABLED, true);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    @After
    public void stopServer() {
        // Ended as Android ends it, so its pending work (the EPG preload on the app-wide EPG thread) can't run into the next test.
        if (controller != null) controller.pause().stop().destroy();
        IptvServer.stop();
    }

    /** Runs the main looper (and its clock, 50 ms a step) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected void key(int keyCode) throws InterruptedException {
        Thread.sleep(150); // past the remote's debounce, which reads the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu key (red) from a covering screen: home, with the menu shown after its delay. */
    protected void menu() throws InterruptedException {
        key(KeyEvent.KEYCODE_PROG_RED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the menu section of the grid (as the colour keys do) and clicks its card at the index; returns the grid once it plays. */
    protected <T extends BaseCardGridFragment> T choose(Class<T> grid, int index) throws InterruptedException {
        T shown = click(grid, index);
        awaitPlaying();
        return shown;
    }

    /** Opens the menu section of the grid and clicks its card at the index. */
    protected <T extends BaseCardGridFragment> T click(Class<T> grid, int index) throws InterruptedException {
        int[] polls = {0};
        await(() -> {
            // asked again while the menu's own selection (a key's delayed menu request) may still override it
            if (polls[0]++ % 60 == 0 && fragment(grid) == null) screens().getMainScreen().retrieveFragmentInstance().setSelectedFragment(grid);
            return fragment(grid) != null && ((BaseCardGridFragment) fragment(grid)).getVerticalGridView() != null
                    && ((BaseCardGridFragment) fragment(grid)).getVerticalGridView().getChildCount() > index;
        });
        T shown = fragment(grid);
        shown.getVerticalGridView().getChildAt(index).performClick();
        return shown;
    }

    /** Clicks the settings section's card and returns the preferences of the screen it opens. */
    protected PreferenceFragment settings(int card, Class<? extends Fragment> screen) throws InterruptedException {
        screens().getMainScreen().retrieveFragmentInstance().setSelectedFragment(SettingCardsFragment.class);
        card(SettingCardsFragment.class,
                item -> item instanceof SettingCard && ((SettingCard) item).getTitleResId() == card);
        await(() -> fragment(screen) != null && !fragment(screen).getChildFragmentManager().getFragments().isEmpty()
                && fragment(screen).getChildFragmentManager().getFragments().get(0).getView() != null);
        return (PreferenceFragment) fragment(screen).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Clicks the first card, in the rows of the screen's fragment, whose item matches. A row below the screen has no
     * views yet (the VOD rows come in the order their loads end), so the rows move to it, as the remote's down key would.
     */
    protected void card(Class<? extends Fragment> screen, Predicate<Object> item) throws InterruptedException {
        await(() -> {
            Fragment shown = fragment(screen);
            if (shown == null || shown.getView() == null) return false;
            if (card(shown.getView(), item) != null) return true;
            showRow(shown, item);
            return false;
        });
        card(fragment(screen).getView(), item).performClick();
    }

    /** Selects the row, of a rows screen, that holds the item. */
    private static void showRow(Fragment screen, Predicate<Object> item) {
        ObjectAdapter rows = screen instanceof RowsFragment ? ((RowsFragment) screen).getAdapter() : null;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ObjectAdapter cards = rows.get(i) instanceof ListRow ? ((ListRow) rows.get(i)).getAdapter() : null;
            for (int j = 0; cards != null && j < cards.size(); j++) {
                if (item.test(cards.get(j))) {
                    ((RowsFragment) screen).setSelectedPosition(i);
                    return;
                }
            }
        }
    }

    public static View card(View root, Predicate<Object> item) {
        if (root instanceof RecyclerView) {
            RecyclerView row = (RecyclerView) root;
            for (int i = 0; i < row.getChildCount(); i++) {
                Object holder = row.getChildViewHolder(row.getChildAt(i));
                if (holder instanceof ItemBridgeAdapter.ViewHolder
                        && item.test(((ItemBridgeAdapter.ViewHolder) holder).getItem())) {
                    return ((ItemBridgeAdapter.ViewHolder) holder).getViewHolder().view;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = card(((ViewGroup) root).getChildAt(i), item);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the detail screen's buttons. */
    protected List<String> buttons() {
        List<String> texts = new ArrayList<>();
        buttons(fragment(EventDetailFragment.class).getView(), texts, null);
        return texts;
    }

    /** Clicks the detail screen's button with the text. */
    protected void press(String button) throws InterruptedException {
        await(() -> fragment(EventDetailFragment.class) != null && buttons().contains(button));
        buttons(fragment(EventDetailFragment.class).getView(), new ArrayList<>(), button);
    }

    private static void buttons(View v, List<String> texts, String click) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0
                && v.getParent() != null && ((View) v.getParent()).getParent() instanceof EventDetailInfoButton) {
            texts.add(((TextView) v).getText().toString());
            if (texts.get(texts.size() - 1).equals(click)) ((View) v.getParent()).performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), texts, click);
        }
    }

    protected ScreenManager screens() {
        return activity.screenManager;
    }

    protected MediaComponent media() {
        return activity.mMediaComponent;
    }

    /** ExoPlayer's own state (Player.STATE_*), or 0 before a player exists. */
    protected int exoState() {
        Player p = (Player) field(field(media(), "mExoPlayer"), "mPlayer");
        return p == null ? 0 : p.getPlaybackState();
    }

    protected void awaitPlaying() throws InterruptedException {
        await(() -> exoState() == Player.STATE_BUFFERING || exoState() == Player.STATE_READY);
    }

    /** The fragment of the class shown anywhere in the activity (child fragments too). */
    protected <T> T fragment(Class<T> type) {
        return find(activity.getFragmentManager().getFragments(), type);
    }

    public static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The first view of the class under the root, depth first. */
    public static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = view(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static Object field(Object o, String name) {
        try {
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(o);
                } catch (NoSuchFieldException ignored) { }
            }
            throw new NoSuchFieldException(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
