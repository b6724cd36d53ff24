package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.GridView;

import cz.garrolix.android.EPGActivity;
import cz.garrolix.android.FirstActivity;
import cz.garrolix.android.FullscreenActivity;
import cz.garrolix.android.MainActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.iptvserver.IptvServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone app's oldest screens against the replacement server, in a fresh process: FirstActivity
 * started by an explicit intent, then each activity it starts brought up as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = {RealTabs.Tabs.class, RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Manager.class})
public abstract class LegacyTest {

    static {
        // The runtime's default handler, which the app's crash handler hands on to (see PhoneTest).
        Thread.setDefaultUncaughtExceptionHandler(PhoneTest.RUNTIME_HANDLER);
    }

    protected final Application app = RuntimeEnvironment.getApplication();
    protected IptvServer server;
    /** The streams the media players were given. */
    protected final List<DataSource> played = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = IptvServer.start(0);
        prefs().edit().putString("API_URL", server.getBaseUrl()).commit();
        // The statics of the screens as a new process has them.
        MainActivity.TabHost = null;
        MainActivity.loginButton = null;
        MainActivity.active = true;
        FullscreenActivity.reloadPending = false;
        EPGActivity.casovecislo = -1;
        // Robolectric's media engine: every stream plays for an hour.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3600000, 0);
        });
    }

    @After
    public void stopServer() {
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        IptvServer.stop();
        Thread.setDefaultUncaughtExceptionHandler(PhoneTest.RUNTIME_HANDLER);
    }

    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** The credentials LoginActivity stores. */
    protected void signedIn() {
        prefs().edit().putString("Login", "demo").putString("Password", "demo").commit();
    }

    protected FirstActivity launch() {
        return start(FirstActivity.class, new Intent(app, FirstActivity.class));
    }

    /** Waits for the app to start an activity of the type and brings it up. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Android ends the activities that finished.
        for (ActivityController<?> c : new ArrayList<>(started)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                started.remove(c);
            }
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The signed-in start: MainActivity with its channel grid filled. */
    protected MainActivity main() throws InterruptedException {
        signedIn();
        launch();
        MainActivity main = next(MainActivity.class);
        await(() -> grid(main).getAdapter() != null);
        return main;
    }

    protected static GridView grid(MainActivity main) {
        return main.getLocalActivityManager().getActivity("TVtab").findViewById(R.id.gridview);
    }

    /** The tab's activity once MainActivity shows it. */
    protected static <T extends Activity> T tab(MainActivity main, String tag, Class<T> type) throws InterruptedException {
        await(() -> main.getTabHost().getCurrentTabTag().equals(tag));
        return type.cast(main.getLocalActivityManager().getActivity(tag));
    }

    /** Whether the players were given the stream. */
    protected boolean played(String url) {
        return played.contains(DataSource.toDataSource(url));
    }

    /** The system's creation of a player's picture surface. */
    protected static void surfaceCreated(SurfaceView view) {
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(view.getHolder());
    }

    /** The system's destruction of a player's picture surface (the screen left by the home key). */
    protected static void surfaceDestroyed(SurfaceView view) {
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(view.getHolder());
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (15 s at most). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
