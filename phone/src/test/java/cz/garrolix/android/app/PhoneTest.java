package cz.garrolix.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.androidapi.ApiNew;
import cz.garrolix.iptvserver.IptvServer;

/** The phone app against the replacement server on this machine; activities are started as Android would. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class PhoneTest {

    /**
     * On a device the runtime always has a default handler (it ends the process), which the app's
     * crash handler hands on to; the JVM under Robolectric has none (the app is made lazily, after this).
     */
    public static final Thread.UncaughtExceptionHandler RUNTIME_HANDLER = (thread, e) -> e.printStackTrace();

    static {
        Thread.setDefaultUncaughtExceptionHandler(RUNTIME_HANDLER);
    }

    protected final Application app = RuntimeEnvironment.getApplication();
    protected IptvServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = IptvServer.start(0);
        // The app's API URL setting (Preferences.customApiUrl), read at the app's first call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("API_URL", server.getBaseUrl()).commit();
        ApiNew.getInstance().setSession(null);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        IptvServer.stop();
        // The next test's app is a new process on a device.
        Thread.setDefaultUncaughtExceptionHandler(RUNTIME_HANDLER);
        ServerDataContainer.INSTANCE.clear();
    }

    /** Starts the launcher activity as the launcher does. */
    protected EntryActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, EntryActivity.class);
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Waits for the app to start an activity, checks its class and brings it up. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Signs in through the app's screens, from its start: the main screen it opens. */
    protected MainActivity signIn(String login, String password) throws InterruptedException {
        launch();
        LoginActivity screen = next(LoginActivity.class);
        type(screen, R.id.loginName, login);
        type(screen, R.id.loginPassword, password);
        click(screen, R.id.loginSignIn);
        return next(MainActivity.class);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (15 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The stream that the app's player plays, once the player is ready with it (null before). */
    protected static String playing(MainActivity main) {
        Player player = main.getMediaController().getPlayer();
        MediaItem item = player.getCurrentMediaItem();
        return item == null || player.getPlaybackState() != Player.STATE_READY ? null : String.valueOf(item.localConfiguration.uri);
    }

    /** The semantics root of the first Compose view under [view], measured and laid out as Compose's test rule does. */
    public static SemanticsNode composeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            return ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode root = composeRoot(((ViewGroup) view).getChildAt(i));
                if (root != null) return root;
            }
        return null;
    }

    /** The texts the node and its descendants show. */
    public static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) out.addAll(texts(child));
        return out;
    }

    /** The controller of an activity that the test started, to move it through its life (to the background and back). */
    protected ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : started) if (c.get() == activity) return c;
        throw new IllegalArgumentException("not started here: " + activity);
    }
}
