package cz.garrolix.android.collector;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.app.PhoneTest;

/** Analytics: the collector the user info names receives the app's screen changes and changed settings. */
public class CollectorTest extends PhoneTest {

    private boolean collected(String part) {
        return server.getCollected().stream().anyMatch(body -> body.replace(" ", "").contains(part));
    }

    @Test
    public void openingSettingsAndChangingOneReachTheCollector() throws Exception {
        MainActivity main = signIn("demo", "demo");
        Toolbar toolbar = main.findViewById(R.id.mainToolbar);
        // The user info (which names the collector) has arrived.
        await(() -> toolbar.getSubtitle() != null);
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);
        SettingsActivity settings = next(SettingsActivity.class);
        await(() -> collected("\"type\":\"ui/screen_transition\""));
        assertTrue(collected("\"from\":\"<start>\",\"to\":\"settings\""));
        // as the phone's app: the user info names the session's device type
        assertTrue(collected("\"app\":\"androidportable\""));

        // A changed setting goes to the collector with its new value.
        ((androidx.preference.CheckBoxPreference) ((androidx.preference.PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settingsFragment)).findPreference("wifi_only_preference")).performClick();
        await(() -> collected("\"wifi_only_preference\":\"true\""));
        assertTrue(collected("\"type\":\"config\""));
    }
}
