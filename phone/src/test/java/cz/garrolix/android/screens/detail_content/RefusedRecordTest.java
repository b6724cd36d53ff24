/*
 * Fills the user's recorder on the server before recording, so the Record tap is refused. The test
 * waits for the Material snackbar and compares its text with the full-recorder message. It then
 * checks that the button still reads "Record", since a refused record must not switch it to its
 * remove form.
 */
package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** A record that the server refuses (a full recorder) shows the message the app maps its error to. */
@Config(qualifiers = "w400dp-h2000dp")
public class RefusedRecordTest extends PhoneTest {

    @Test
    public void aRecordTheServerRefusesShowsItsMessage() throws Exception {
        MainActivity main = signIn("demo", "demo");
        // Done after sign-in but before the detail opens, so the refusal answers the Record
        // request itself.
        server.fillRecorder("demo");
        openHomeItem(main, "Coming up");
        await(() -> shown(main, "Record") != null);
        tap(shown(main, "Record"));
        await(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // snackbar_text is the Material library's own id for a snackbar's message view, hence the
        // com.google.android.material.R reference.
        assertEquals("Not enough space in the recorder", ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNotNull(shown(main, "Record"));
    }
}
