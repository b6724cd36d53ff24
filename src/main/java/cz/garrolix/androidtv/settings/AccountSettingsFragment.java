/*
 * Builds the account settings screen inside a Leanback settings host, where the outer fragment
 * opens one nested preference fragment that loads its entries from an XML resource. The nested
 * fragment shows the signed-in account name as a summary. It hides the email change and resend
 * activation entries when AppData reports an active user. Clicks on three keys become activity
 * replacement requests posted on the ScreenManagerBus. Injection must run before any injected
 * field is read, so it is the first step of onCreatePreferences.
 */
package cz.garrolix.androidtv.settings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.leanback.preference.LeanbackPreferenceFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

public class AccountSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onPreferenceStartInitialScreen() {
        // The initial screen is always a new PrefsFragment, so nothing is carried over from an
        // earlier one.
        startPreferenceFragment(new PrefsFragment());
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref) {
        // Returning false leaves nested preference screens to the library; this host opens no sub
        // screens itself.
        return false;
    }

    public static class PrefsFragment extends LeanbackPreferenceFragment {

        @Inject
        Context context;
        @Inject
        ScreenManagerBus screenManagerBus;
        @Inject
        AppData appData;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Fills context, screenManagerBus and appData. getUserEmail and the active-user check
            // below read them, so this call must come first.
            ComponentUtil.getApplicationComponent(getActivity().getApplication()).inject(this);

            setPreferencesFromResource(R.xml.settings_prefs_account, rootKey);

            PreferenceScreen preferenceScreen = (PreferenceScreen) getPreferenceManager().findPreference("prefs_account_root_key");

            // When the root key is not found in the loaded resource, the summary and visibility
            // changes below are skipped.
            if (preferenceScreen == null) {
                return;
            }

            Preference signedUserPref = getPreferenceManager().findPreference("pref_account_signed_user_key");
            signedUserPref.setSummary(getUserEmail());

            // For an active user both entries are hidden; for any other user they stay as the
            // resource declares them.
            if (appData.isUserActive()) {
                Preference emailChangePreference = getPreferenceManager().findPreference("pref_account_email_change_key");
                Preference resendActivationPreference = getPreferenceManager().findPreference("pref_account_resend_activation_key");

                emailChangePreference.setVisible(false);
                resendActivationPreference.setVisible(false);
            }
        }

        /**
         * Returns the name of the account that LoginService picks from the AccountManager, or an
         * empty string when there is none, so the summary is blank rather than null.
         */
        private String getUserEmail() {
            String email = "";

            AccountManager accountManager = AccountManager.get(context);
            Account account = LoginService.getAccount(accountManager);

            if (account != null) {
                email = account.name;
            }

            return email;
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Each handled key maps to its own action intent, posted with false as the second
            // argument; any other key gets only the default handling below.
            switch (preference.getKey()) {
                case "pref_account_delete_pairing_key":
                    screenManagerBus.postReplaceActivity(new Intent("cz.garrolix.action.show_dialog_delete_pairing"), false);
                    break;

                case "pref_account_email_change_key":
                    screenManagerBus.postReplaceActivity(new Intent("cz.garrolix.action.show_email_change"), false);
                    break;

                case "pref_account_resend_activation_key":
                    screenManagerBus.postReplaceActivity(new Intent("cz.garrolix.action.show_resend_activation"), false);
                    break;
            }

            // The superclass call runs for every key, the three handled above included.
            return super.onPreferenceTreeClick(preference);
        }
    }
}
