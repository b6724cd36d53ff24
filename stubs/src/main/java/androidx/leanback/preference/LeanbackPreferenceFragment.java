// A stand-in for androidx.leanback.preference.LeanbackPreferenceFragment (leanback-preference is not
// served): androidx.preference's framework PreferenceFragment whose callbacks go to the parent
// settings fragment.
package androidx.leanback.preference;

import android.app.Fragment;

import androidx.preference.PreferenceFragment;

public abstract class LeanbackPreferenceFragment extends PreferenceFragment {

    @Override
    public Fragment getCallbackFragment() {
        return getParentFragment();
    }
}
