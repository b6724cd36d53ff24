/*
 * Settings screen whose only page is PrefsFragment, shown by the host as its first screen; nested
 * preference screens are declined. PrefsFragment gets its collaborators from the application
 * component before it inflates its preferences. Each row click then goes through the click helper
 * and the presenter to an optional toast, and the reset row also opens the reset activity. While
 * resumed, it listens to shared preferences: a language change releases the player and replaces
 * the activity with the login screen.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.leanback.preference.LeanbackPreferenceFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

import cz.garrolix.androidtv.BuildConfig;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.settings.BaseSettingsFragment;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DebugModeUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;

import javax.inject.Inject;

/**
 * Application settings: UI language, reset of all settings, and the version row whose repeated
 * clicks unlock debug mode.
 */
public class ApplicationSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onPreferenceStartInitialScreen() {
        startPreferenceFragment(new PrefsFragment());
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref) {
        // False is returned for every nested screen, so none is opened here.
        return false;
    }

    public static class PrefsFragment extends LeanbackPreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * These must equal the keys in settings_prefs_application, or findPreference and the click
         * checks below never match a row.
         */
        static final String KEY_VERSION = "prefs_app_version_key";
        static final String KEY_RESET = "prefs_reset_key";

        @Inject
        Context context;
        @Inject
        MediaComponent mediaComponent;
        @Inject
        ConsecutiveClickHelper debugModeClickHelper;
        @Inject
        DebugModeUtil debugModeUtil;
        @Inject
        ScreenManagerBus screenManagerBus;

        private AppSettingsPresenter presenter;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Injection must come first: the presenter is built from the injected context, which
            // would still be null before this call.
            ComponentUtil.getApplicationComponent(getActivity().getApplication()).inject(this);
            presenter = new AppSettingsPresenter(context);

            setPreferencesFromResource(R.xml.settings_prefs_application, rootKey);

            Preference version = findPreference(KEY_VERSION);
            // If the XML has no version row, the summary is skipped rather than dereferencing
            // null.
            if (version != null) {
                version.setSummary(BuildConfig.VERSION_NAME);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Listening only between resume and pause means a language change made while the
            // fragment is not resumed does not trigger the restart below.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            String key = preference.getKey();
            // Any other row breaks a run of version clicks.
            String message = presenter.onDebugModeClick(
                    debugModeClickHelper.handleClick(KEY_VERSION.equals(key)), debugModeUtil);
            // A null message, as for a state the presenter does not map, shows no toast.
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            if (KEY_RESET.equals(key)) {
                // The reset row replaces the current activity with ResetSettingsActivity through
                // the bus, passing false where the language change passes true.
                screenManagerBus.postReplaceActivity(new Intent(context, ResetSettingsActivity.class), false);
            }
            // The super call runs for every row, version and reset included, so the base
            // fragment's click handling is kept.
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the language key reacts; changes to any other preference are ignored here.
            if (PreferenceUtil.PREFERENCE_LANGUAGE_KEY.equals(key)) {
                // The new language is applied when MainActivity is created again after login.
                mediaComponent.releasePlayer();
                // The player is released before LoginActivity replaces the current activity.
                screenManagerBus.postReplaceActivity(new Intent(context, LoginActivity.class), true);
            }
        }
    }
}
