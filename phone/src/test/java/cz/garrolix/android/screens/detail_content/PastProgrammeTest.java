/*
 * Opens a "Recommended" home item, presses Play in its content detail, and checks the stream the
 * player gets. The expected URL is the server's base URL, then the time-shift path with a numeric
 * id, requested in m3u8 format.
 */
package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** A programme that has ended (the home's "Recommended"), played from its content detail: the time shift's stream gets ready. */
@Config(qualifiers = "w400dp-h2000dp")
public class PastProgrammeTest extends PhoneTest {

    @Test
    public void pastProgrammePlaysFromTheTimeShift() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Recommended");
        await(() -> shown(main, title) != null && shown(main, "Play") != null);
        tap(shown(main, "Play"));
        await(() -> playing(main) != null);
        // Pattern.quote keeps the dots and slashes of the base URL literal, and the first argument
        // makes a failure print the actual URL.
        assertTrue(playing(main), playing(main).matches(Pattern.quote(server.getBaseUrl()) + "media/timeshift/[0-9]+/index\\.m3u8\\?format=m3u8"));
    }
}
