/*
 * Checks playback auto-stop on the paused main looper's virtual clock. idleFor moves that clock
 * forward and runs what falls due, so hours pass at once. Both tests start the first TV channel
 * playing. They then look up the warning dialog by its tag a few seconds either side of the
 * four-hour mark.
 */
package cz.garrolix.androidtv.autostopplayback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AutostopTest extends WatchBase {

    /** The default four hours without a key press: the warning, then 15 s later playback stops. */
    @Test
    public void warnsThenStops() throws Exception {
        playFirstChannel();
        // At 4 h minus 5 s no warning exists yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4).minusSeconds(5));
        assertNull(activity.getFragmentManager().findFragmentByTag("autostop_warning_dialog"));
        // Now at 4 h plus 5 s, past the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("autostop_warning_dialog"));
        // A further 15 s runs the warning's countdown out; the stop dialog then shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // 0 is exoState's value when no player exists, not a Player state constant.
        assertEquals(0, exoState());
    }

    /** A warning closed without a key press (its host closing it) stops its countdown with it. */
    @Test
    public void warningClosedWithoutAKeyStopsItsCountdown() throws Exception {
        playFirstChannel();
        // At 4 h plus 5 s the warning is already shown and is then dismissed directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4).plusSeconds(5));
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("autostop_warning_dialog")).dismiss();
        // One whole countdown length later, the warning tag must still be absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(activity.getFragmentManager().findFragmentByTag("autostop_warning_dialog"));
    }

    private void playFirstChannel() throws Exception {
        start();
        choose(TvFragment.class, 0);
        // Waits for READY only, which is stricter than awaitPlaying, which also accepts BUFFERING.
        await(() -> exoState() == Player.STATE_READY);
    }
}
