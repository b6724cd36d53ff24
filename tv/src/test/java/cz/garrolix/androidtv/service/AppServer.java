package cz.garrolix.androidtv.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.ApiNew;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.iptvserver.IptvServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the replacement server in-process, the app pointed at it and signed in as "demo" (as after the sign-in screen). */
public final class AppServer {

    public static IptvServer start() throws Exception {
        return start(s -> { });
    }

    /** The server, its data set up first by the test, then the app signed in. */
    public static IptvServer start(java.util.function.Consumer<IptvServer> setup) throws Exception {
        IptvServer server = IptvServer.start(0);
        setup.accept(server);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefs_api_url_key", server.getBaseUrl()).commit();
        signIn();
        // What the sign-in screen does before the app is used: the EPG cache checked (its channel list saved), the live segments loaded.
        UpdateRecommendationsService s = new UpdateRecommendationsService();
        ComponentUtil.getApplicationComponent(app).inject(s);
        s.mEpgRepository.purgeDatabaseIfNeeded().andThen(s.mEpgRepository.updateLiveSegments()).blockingGet();
        return server;
    }

    /** A new session for the "demo" user. */
    public static void signIn() {
        // The first injection of ApiCalls initialises it with the server's URL.
        ApiCalls api = new RecordEventService(RuntimeEnvironment.getApplication()).mApi;
        DevicePairing pairing = api.createPairingAtv("demo", "demo", "androidsmarttv", "serial").blockingFirst();
        ApiNew.getInstance().setSession(api.deviceLoginAtv(pairing.getDeviceId(), pairing.getPassword()).blockingFirst());
    }

    /** A coming (recordable) programme of the title, found through the app's search. */
    public static Program future(String title, boolean series) {
        for (Program p : new ProgramRepository(RuntimeEnvironment.getApplication()).searchEpg(title).blockingGet()) {
            if (p.getAvailability() == Program.Availability.PVR_ALLOWED && series != TextUtils.isEmpty(p.getSeriesTitle())) return p;
        }
        throw new AssertionError("no recordable " + title);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
