package cz.garrolix.androidtv.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

/** The app signed in to the replacement server, MainActivity started as after sign-in (radio on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class WatchBase {
    protected IptvServer server;
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    protected MainActivity start() throws Exception {
        server = AppServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SERVICES_RADIO_ENABLED, true);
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
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected void key(int keyCode) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // past the remote's debounce
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu section of the grid (as the colour keys do) and clicks its card at the index; returns the grid. */
    protected <T extends cz.garrolix.androidtv.fragment.BaseCardGridFragment> T choose(Class<T> grid, int index) throws InterruptedException {
        activity.screenManager.getMainScreen().retrieveFragmentInstance().setSelectedFragment(grid);
        await(() -> fragment(grid) != null && ((cz.garrolix.androidtv.fragment.BaseCardGridFragment) fragment(grid)).getVerticalGridView() != null
                && ((cz.garrolix.androidtv.fragment.BaseCardGridFragment) fragment(grid)).getVerticalGridView().getChildCount() > index);
        T shown = fragment(grid);
        shown.getVerticalGridView().getChildAt(index).performClick();
        awaitPlaying();
        return shown;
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

    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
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
