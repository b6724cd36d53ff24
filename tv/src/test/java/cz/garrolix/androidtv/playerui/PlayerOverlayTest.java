package cz.garrolix.androidtv.playerui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.playerui.view.PlayerView;
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.tv.TvFragment;

import org.joda.time.DateTime;
import org.junit.Test;

public class PlayerOverlayTest extends WatchBase {

    private String channel() {
        return media().getCurrentPlayback().getChannel().getId();
    }

    /** Current and next programme, channel up/down, the track buttons, a typed channel number. */
    @Test
    public void overlay() throws Exception {
        start();
        choose(TvFragment.class, 1);
        await(() -> fragment(PlayerUiFragment.class) != null && fragment(PlayerUiFragment.class).getView() != null);
        PlayerUiFragment ui = fragment(PlayerUiFragment.class);
        await(() -> media().getCurrentPlayback().getProgram() != null);
        Program now = media().getCurrentPlayback().getProgram();
        await(() -> view(ui.getView(), PlayerView.class) != null
                && now.getTitle().equals(view(ui.getView(), PlayerView.class).getBinding().eventTitle.getText().toString()));
        LocalEpgAdapter epg = (LocalEpgAdapter) field(ui, "mLocalEpgAdapter");
        await(() -> next(epg, now) != null);

        switchTo(KeyEvent.KEYCODE_CHANNEL_UP, "sport");
        switchTo(KeyEvent.KEYCODE_CHANNEL_DOWN, "news");
        // The test streams carry one unnamed track of each kind: no language choice is offered.
        assertFalse(media().containsMultipleAudioTracks());
        assertEquals(View.GONE, view(ui.getView(), PlayerView.class).getBinding().audioBtn.getVisibility());

        await(() -> exoState() == Player.STATE_READY);
        key(KeyEvent.KEYCODE_4);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("channel_number_dialog"));
        await(() -> channel().equals("kids"));
    }

    /** A key pressed once the picture is there (as a viewer would), then the channel it leads to. */
    private void switchTo(int keyCode, String channel) throws InterruptedException {
        await(() -> exoState() == Player.STATE_READY);
        key(keyCode);
        await(() -> channel().equals(channel));
    }

    /** The next programme in the overlay's programme row (programmes, or their keys in EPG mode). */
    private static Object next(LocalEpgAdapter epg, Program now) {
        for (int i = 0; i < epg.size(); i++) {
            Object o = epg.get(i);
            DateTime start = o instanceof Program ? ((Program) o).getStartTime() : o instanceof ProgramKey ? ((ProgramKey) o).getStartTime() : null;
            if (now.getEndTime().isEqual(start)) return o;
        }
        return null;
    }
}
