package cz.garrolix.androidtv.eventdetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.service.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail's play-live and record buttons by programme time, availability and record status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RecordButtonsTest {

    private static Program program(int startMin, int endMin, Program.Availability availability) {
        Program p = new Program("1");
        p.setTitle("T");
        p.setStartTime(DateTime.now().plusMinutes(startMin));
        p.setEndTime(DateTime.now().plusMinutes(endMin));
        p.setAvailability(availability);
        return p;
    }

    private static List<String> buttons(TvEventDetailInfoRow row) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EventDetailInfoView view = new EventDetailInfoView(activity);
        view.bindTvEventView(row);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0
                && v.getParent() != null && ((View) v.getParent()).getParent() instanceof EventDetailInfoButton) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    @Test
    public void buttonsByTimeAndStatus() {
        Channel channel = new Channel();
        channel.setLocked(Channel.Locked.NONE);
        // running now: watch live and record
        assertEquals(List.of("Play", "Watch live", "Record"), buttons(new TvEventDetailInfoRow(program(-10, 20, Program.Availability.PVR_ALLOWED), channel)));
        // coming: record only
        assertEquals(List.of("Play", "Record"), buttons(new TvEventDetailInfoRow(program(60, 90, Program.Availability.PVR_ALLOWED), channel)));
        // recorded: the record button offers deletion
        Record record = new Record("5");
        assertEquals(List.of("Play", "Delete recording"), buttons(new TvEventDetailInfoRow(program(60, 90, Program.Availability.PVR), record, channel, true)));
        // out of the archive: no record button
        assertEquals(List.of("Play"), buttons(new TvEventDetailInfoRow(program(-9000, -8900, Program.Availability.NONE), channel)));
    }
}
