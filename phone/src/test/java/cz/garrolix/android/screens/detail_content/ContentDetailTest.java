package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** The content detail of a coming programme of the home: its title, time, description and buttons. */
@Config(qualifiers = "w400dp-h2000dp")
public class ContentDetailTest extends PhoneTest {

    @Test
    public void programmeDetailShowsTitleTimeDescriptionAndButtons() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Coming up");
        await(() -> shown(main, title) != null);
        assertFalse(((TextView) main.findViewById(R.id.date)).getText().toString().isEmpty());
        assertFalse(((TextView) main.findViewById(R.id.description)).getText().toString().isEmpty());
        assertNotNull(startingWith(main, "Notify me (in "));
        assertNotNull(shown(main, "More info"));
        assertNotNull(shown(main, "Record"));
    }
}
