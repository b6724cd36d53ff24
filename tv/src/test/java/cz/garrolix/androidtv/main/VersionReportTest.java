package cz.garrolix.androidtv.main;

import static org.junit.Assert.assertEquals;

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
}
