/*
 * Help settings host whose single preference fragment loads the help resource. A click on the
 * remote control entry opens a help dialog for the remote buttons. When the user presses that
 * dialog's continue button, PreferenceUtil records that the help screen was displayed. Context and
 * appData are injected at the start of onCreatePreferences.
 */
package cz.garrolix.androidtv.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.preference.LeanbackPreferenceFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.help.RemoteButtonsHelpFragment;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;

import javax.inject.Inject;

public class HelpSettingsFragment extends BaseSettingsFragment {

    /**
     * Tag passed to show, which identifies the remote buttons help dialog in the fragment manager.
     */
    private static final String REMOTE_BUTTONS_HELP_FRAGMENT_TAG = "remote_buttons_help_fragment";

    @Override
    public void onPreferenceStartInitialScreen() {
        startPreferenceFragment(new PrefsFragment());
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref) {
        return false;
    }

    public static class PrefsFragment extends LeanbackPreferenceFragment {

        /**
         * Read once from LoginService when the class is initialized, and shared by every instance.
         */
        public static final String ACCOUNT_TYPE = LoginService.getAccountType();

        @Inject
        Context context;
        @Inject
        AppData appData;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            ComponentUtil.getApplicationComponent(getActivity().getApplication()).inject(this);

            setPreferencesFromResource(R.xml.settings_prefs_help, rootKey);

            PreferenceScreen preferenceScreen = (PreferenceScreen) getPreferenceManager().findPreference("prefs_help_root_key");

            if (preferenceScreen == null) {
                return;
            }
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {

            // Only the remote control key does extra work here; every other key goes only to the
            // default handling below.
            switch (preference.getKey()) {
                case "pref_help_remote_control_key":
                    // The dialog gets the first-run continue label. Its listener marks the help
                    // screen as displayed through the hosting activity when continue is pressed.
                    RemoteButtonsHelpFragment remoteButtonsHelpFragment =
                            RemoteButtonsHelpFragment.newInstance(
                                    getString(R.string.remote_buttons_help_continue_button_first_run));
                    remoteButtonsHelpFragment.setOnContinueButtonClickListener(() ->
                            PreferenceUtil.setRemoteButtonsHelpScreenDisplayed(getActivity()));
                    remoteButtonsHelpFragment.show(getFragmentManager(), REMOTE_BUTTONS_HELP_FRAGMENT_TAG);
            }

            // The superclass call runs for every key, the handled one included.
            return super.onPreferenceTreeClick(preference);
        }
    }
}
