/*
 * Opens TimeShiftActivity from the EPG of a signed-in MainActivity, by the play button and by the
 * remote's play key. It follows the stream URLs handed to Robolectric's media player. The first
 * test checks the time-shift stream's position parameter at the start and after a seek. The second
 * checks that the spinner is closed once the player starts.
 */
package cz.garrolix.android.legacy;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.SeekBar;

import cz.garrolix.android.EPGActivity;
import cz.garrolix.android.R;
import cz.garrolix.android.TimeShiftActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** TimeShiftActivity, as the EPG's play button opens it for a programme. */
public class TimeShiftTest extends LegacyTest {

    @Test
    public void playsTheProgrammeFromAPositionAndTheSeekBarMovesIt() throws Exception {
        EPGActivity epg = EpgTest.epg(main());
        // The day's first programme, begun at midnight or before.
        epg.findViewById(R.id.buttonPoradVpred).performClick();
        epg.findViewById(R.id.buttonPoradVzad).performClick();
        epg.findViewById(R.id.buttonPlay).performClick();
        TimeShiftActivity player = next(TimeShiftActivity.class);
        // The surface callbacks are called by hand because Robolectric's fake holder creates no
        // surface. Only after this is the stream awaited.
        surfaceCreated(player.findViewById(R.id.surfaceTimeShift));
        String stream = server.getTimeShiftUrl("one", EpgTest.midnight());
        await(() -> played(stream + "&position=0"));

        SeekBar seekBar = player.findViewById(R.id.seekBarTS);
        SeekBar.OnSeekBarChangeListener user = shadowOf(seekBar).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(seekBar);
        // The expected URL pairs progress 10 with position=600, so each seek-bar step counts as 60
        // seconds.
        seekBar.setProgress(10);
        user.onStopTrackingTouch(seekBar);
        await(() -> played(stream + "&position=600"));
    }

    /** The remote's play key (scan code 165) plays the selected programme, and its spinner closes. */
    @Test
    public void thePlayKeyPlaysTheSelectedProgrammeAndItsSpinnerCloses() throws Exception {
        EPGActivity epg = EpgTest.epg(main());
        epg.findViewById(R.id.buttonPoradVpred).performClick();
        epg.findViewById(R.id.buttonPoradVzad).performClick();
        epg.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0, 0, 0, 165));
        Dialog spinner = ShadowDialog.getLatestDialog();
        next(TimeShiftActivity.class);
        assertFalse(spinner.isShowing());
    }
}
