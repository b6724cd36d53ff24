/*
 * Robolectric test of the application settings card. It runs three checks in order on one
 * PrefsFragment: the version-click counter, the language change and the reset entry. The last two
 * read started activities through started(), after waiting for one to appear.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.main.WatchBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1280dp-h720dp")
public class ApplicationSettingsTest extends WatchBase {

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * yields the next started activity. Callers first await peekNextStartedActivity, because a
     * null here would fail on getComponent.
     */
    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Ten clicks on the version unlock debug mode; a new language restarts at login; reset opens its step. */
    @Test
    public void debugUnlockLanguageAndReset() throws Exception {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        start();
        ApplicationSettingsFragment.PrefsFragment prefs =
                (ApplicationSettingsFragment.PrefsFragment) settings(R.string.setting_card_application, ApplicationSettingsFragment.class);
        // Nine clicks are one short of the threshold, so the flag must still be false; the single
        // click below then turns it on.
        for (int i = 0; i < 9; i++) prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_VERSION));
        assertFalse(sp.getBoolean("debug_mode_enabled", false));
        prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_VERSION));
        assertTrue(sp.getBoolean("debug_mode_enabled", false));

        // Clearing the queue drops any activities started earlier, so the intent read next is the
        // one the language change starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ListPreference) prefs.findPreference("prefs_language_key")).setValue("cs");
        // peek leaves the intent queued for started() to consume. The wait is needed because the
        // restart may start only after setValue returns.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started());

        // started() has already consumed the login intent, so the next queued activity belongs to
        // the reset click.
        prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_RESET));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ResetSettingsActivity.class.getName(), started());
    }
}
