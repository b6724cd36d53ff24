/*
 * Checks that an uncaught exception after sign-in is reported once to the server. The report must
 * name the exception's class and message and carry the app's version. The default handler is
 * called directly, so nothing is thrown on the test thread.
 */
package cz.garrolix.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The app's crash handler reports an uncaught exception to the server. */
public class CrashReportTest extends PhoneTest {

    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        signIn("demo", "demo");
        // Read after sign-in, when the app is expected to have installed its own crash handler
        // over PhoneTest's RUNTIME_HANDLER.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        RuntimeException crash = new IllegalStateException("player state lost");
        handler.uncaughtException(Thread.currentThread(), crash);
        // Checked with no wait: the report is expected to reach the server before the handler
        // returns.
        assertEquals(1, server.getCrashReports().size());
        String report = server.getCrashReports().get(0);
        assertTrue(report, report.contains("IllegalStateException: player state lost"));
        assertTrue(report, report.contains("version: 2.81.120"));
    }
}
