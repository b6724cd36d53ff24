/*
 * Opens the settings tab from a signed-in MainActivity and clicks each of five checkboxes once,
 * then checks that every click was written to the default preferences.
 */
package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import cz.garrolix.android.MainActivity;
import cz.garrolix.android.NastaveniActivity;
import cz.garrolix.android.R;

import org.junit.Test;

/** NastaveniActivity, the settings tab of MainActivity. */
public class SettingsTest extends LegacyTest {

    @Test
    public void checkboxesStoreTheirSettings() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.set_id).performClick();
        NastaveniActivity settings = tab(main, "SETtab", NastaveniActivity.class);
        int[] boxes = {R.id.checkBoxCisla, R.id.checkBoxNazvy, R.id.CheckBoxVelikost, R.id.checkBoxInternalPlayer, R.id.checkBoxStavovaLista};
        for (int box : boxes) settings.findViewById(box).performClick();
        assertEquals(true, prefs().getBoolean("CislaProgramu", false));
        assertEquals(true, prefs().getBoolean("NazvyProgramu", false));
        assertEquals(true, prefs().getBoolean("VelkeEPG", false));
        assertEquals(true, prefs().getBoolean("internalPlayer", false));
        // The status-bar box is read with true as its default, so a stored false proves its click
        // was written. This holds even though it is the only box whose click turns its preference
        // off.
        assertEquals(false, prefs().getBoolean("statusBar", true));
    }
}
