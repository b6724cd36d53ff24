/*
 * Base for settings hosts: it opens the fragment that a preference names and ignores dialog
 * dismissals.
 */
package cz.garrolix.androidtv.settings;

import android.app.Fragment;
import android.content.DialogInterface;

import androidx.leanback.preference.LeanbackSettingsFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragment;
import androidx.preference.PreferenceFragment;

public abstract class BaseSettingsFragment extends LeanbackSettingsFragment implements DialogInterface.OnDismissListener {

    /**
     * Shows preference and preference dialog fragments with startPreferenceFragment,
     * any other fragment with startImmersiveFragment.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        // The class name and arguments come from the preference. The calling screen is set as
        // target fragment, so the new fragment can reach the screen that opened it through
        // getTargetFragment.
        final Fragment f = Fragment.instantiate(getActivity(), pref.getFragment(), pref.getExtras());
        f.setTargetFragment(caller, 0);
        if (f instanceof PreferenceFragment || f instanceof PreferenceDialogFragment) {
            startPreferenceFragment(f);
        } else {
            startImmersiveFragment(f);
        }
        // Returning true tells the library the request was handled here.
        return true;
    }

    // required by DialogInterface.OnDismissListener, nothing to do
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
