/*
 * Robolectric tests that sign in, open SettingsActivity from the toolbar menu, and pick
 * ListPreference entries through the real preference dialog. They then check the stored shared
 * preference, the summary, the language the server records for the session, and the restart
 * intent.
 */
package cz.garrolix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.app.PhoneTest;

/** Settings, from the main screen's menu: stream quality from the server's list, and the app's language. */
public class SettingsTest extends PhoneTest {

    /**
     * Signs in afresh on each call, then casts the fragment in the settings container to
     * SettingsFragment.
     */
    private SettingsFragment openSettings() throws InterruptedException {
        MainActivity main = signIn("demo", "demo");
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        SettingsActivity settings = next(SettingsActivity.class);
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
    }

    /** Opens the list setting [key] as a user taps it, and picks the entry labelled [label]. */
    private static void choose(SettingsFragment fragment, String key, String label) {
        ListPreference preference = fragment.findPreference(key);
        preference.performClick();
        // Idling lets the preference dialog fragment's transaction commit, so the lookup by the
        // androidx preference dialog tag below finds it.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        // The label's index in the entries is also the dialog row clicked. A label that is not
        // offered fails with a message before any click.
        int index = java.util.Arrays.asList(preference.getEntries()).indexOf(label);
        assertTrue(label + " not offered", index >= 0);
        list.performItemClick(list.getChildAt(index), index, index);
        // Idling again lets the click's callback store the value before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void streamQualityIsChosenFromTheServersList() throws Exception {
        SettingsFragment fragment = openSettings();
        ListPreference wifi = fragment.findPreference("stream_wifi_quality_preference");
        // The quality entries come from the server, so the test waits for more than one before
        // choosing.
        await(() -> wifi.getEntries().length > 1);
        choose(fragment, "stream_wifi_quality_preference", "HD");
        // "2" is the stored entry value for the label HD, while the summary shows the label
        // itself.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("stream_wifi_quality_preference", null));
        assertEquals("HD", wifi.getSummary().toString());
    }

    @Test
    public void languageIsStoredSentToTheServerAndTheAppRestarts() throws Exception {
        SettingsFragment fragment = openSettings();
        choose(fragment, "pref_settings_language_key", "English");
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_settings_language_key", null));
        // The language change queues a restart. By then the server has the new language for the
        // demo session.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("en", server.getSessionLanguage("demo"));
        Intent restart = shadowOf(app).peekNextStartedActivity();
        // The restart clears the task, and it goes through EntryActivity before MainActivity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        next(EntryActivity.class);
        next(MainActivity.class);
    }
}
