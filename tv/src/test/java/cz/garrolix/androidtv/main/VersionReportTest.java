package cz.garrolix.androidtv.main;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.iptvserver.IptvServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemProperties;

public class VersionReportTest extends WatchBase {

    /** On a box with the updater, MainActivity reports its version to the server. */
    @Test
    public void reportsUpdaterVersion() throws Exception {
        ShadowSystemProperties.override("stvupdater.version", "2.4.1");
        start();
        await(() -> !server.getReportedVersions().isEmpty());
        assertEquals("2.4.1_atv", server.getReportedVersions().get(0));
    }

    /** The box opens the app while the server can't be reached: the report fails, and the app goes on (it does not crash). */
    @Test
    public void failedReportDoesNotCrash() throws Exception {
        ShadowSystemProperties.override("stvupdater.version", "2.4.1");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // in the place of the runtime's handler, which on a device ends the app
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            server = AppServer.start();
            IptvServer.stop();
            open();
            Map<?, ?> headers = (Map<?, ?>) field(screens().getMainScreen().retrieveFragmentInstance(), "menuHeaderToPosition");
            await(() -> headers.size() > 2);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
    }
}
