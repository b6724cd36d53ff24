/*
 * Debug settings host whose single screen is a preference fragment loaded from the debug
 * preferences resource. Nested screens are left to the library, and clicks pass straight to the
 * default handling.
 */
package cz.garrolix.androidtv.settings;

import android.os.Bundle;

import androidx.leanback.preference.LeanbackPreferenceFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.util.ComponentUtil;

public class DebugSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onPreferenceStartInitialScreen() {
        startPreferenceFragment(new PrefsFragment());
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref) {
        // Returning false means this host opens no nested preference screen itself.
        return false;
    }

    public static class PrefsFragment extends LeanbackPreferenceFragment {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Injection through the application component runs before the resource is loaded, as
            // in the other settings fragments.
            ComponentUtil.getApplicationComponent(getActivity().getApplication()).inject(this);

            setPreferencesFromResource(R.xml.settings_prefs_debug, rootKey);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            return super.onPreferenceTreeClick(preference);
        }
    }
}
