package cz.garrolix.androidtv.settings.applicationSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.main.screenmanager.ReplaceActivityData;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.androidtv.settings.SettingsTest;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ApplicationSettingsTest {

    /** Ten clicks on the version unlock debug mode; a new language restarts at login; reset opens its step. */
    @Test
    public void debugUnlockLanguageAndReset() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ApplicationSettingsFragment.PrefsFragment prefs =
                (ApplicationSettingsFragment.PrefsFragment) SettingsTest.host(new ApplicationSettingsFragment());
        TestObserver<ReplaceActivityData> replaced = prefs.screenManagerBus.getReplaceActivity().test();
        for (int i = 0; i < 9; i++) prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_VERSION));
        assertFalse(sp.getBoolean("debug_mode_enabled", false));
        prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_VERSION));
        assertTrue(sp.getBoolean("debug_mode_enabled", false));

        ((ListPreference) prefs.findPreference("prefs_language_key")).setValue("cs");
        assertEquals(LoginActivity.class.getName(), replaced.values().get(0).getIntent().getComponent().getClassName());

        prefs.onPreferenceTreeClick(prefs.findPreference(ApplicationSettingsFragment.PrefsFragment.KEY_RESET));
        assertEquals(ResetSettingsActivity.class.getName(), replaced.values().get(1).getIntent().getComponent().getClassName());
    }
}
