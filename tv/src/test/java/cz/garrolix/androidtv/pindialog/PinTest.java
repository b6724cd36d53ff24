/*
 * Drives the PIN dialog that opens when a locked channel is chosen from the TV grid, entering
 * digits through its on-screen keypad. A wrong PIN must show the error and start nothing. The
 * right PIN, typed into the same dialog view, must start that channel's live stream from the test
 * server.
 */
package cz.garrolix.androidtv.pindialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import org.junit.Test;

public class PinTest extends WatchBase {

    /** Types the PIN on the dialog's keypad and submits it. */
    private static void type(View pin, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is resolved to a button id named "btn" plus the digit in the app's
            // package, so every typed character needs such a button; getIdentifier gives 0 for an
            // unknown name.
            pin.findViewById(pin.getResources().getIdentifier("btn" + c, "id", pin.getContext().getPackageName())).performClick();
        }
        // Submit comes only after all digits, so the whole PIN is checked at once.
        pin.findViewById(R.id.submit).performClick();
    }

    /** Night TV from the TV grid asks for the PIN: 0000 is refused and nothing plays, 1234 plays the channel's stream. */
    @Test
    public void rightPinPlaysLockedChannel() throws Exception {
        start();
        click(TvFragment.class, 5);
        await(() -> fragment(PinDialogFragment.class) != null && fragment(PinDialogFragment.class).getView() != null);
        View pin = fragment(PinDialogFragment.class).getView();

        type(pin, "0000");
        await(() -> pin.findViewById(R.id.error_message).getVisibility() == View.VISIBLE);
        assertNull(media().getCurrentPlayback());

        // The dialog stays open after the refusal, so the same view is reused for the second
        // attempt.
        type(pin, "1234");
        awaitPlaying();
        assertEquals("night", media().getCurrentPlayback().getChannel().getId());
        assertTrue(media().getCurrentPlayback().getPlaybackUrl().startsWith(server.getBaseUrl() + "media/live/night/"));
    }
}
