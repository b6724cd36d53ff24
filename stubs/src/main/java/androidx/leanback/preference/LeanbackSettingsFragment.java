// A stand-in for androidx.leanback.preference.LeanbackSettingsFragment (leanback-preference is not
// served): a framework fragment that shows preference fragments in one child container.
package androidx.leanback.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

public abstract class LeanbackSettingsFragment extends Fragment
        implements PreferenceFragment.OnPreferenceStartFragmentCallback,
        PreferenceFragment.OnPreferenceStartScreenCallback {

    private final int mContainerId = View.generateViewId();

    /** Shows the first preference screen, through startPreferenceFragment. */
    public abstract void onPreferenceStartInitialScreen();

    @Override
    public abstract boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref);

    @Override
    public abstract boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(mContainerId);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    /** Shows a preference (or preference dialog) fragment; a later one goes onto the back stack. */
    public void startPreferenceFragment(Fragment fragment) {
        show(fragment);
    }

    /** Shows any other fragment over the whole settings area. */
    public void startImmersiveFragment(Fragment fragment) {
        show(fragment);
    }

    private void show(Fragment fragment) {
        android.app.FragmentTransaction t = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentById(mContainerId) != null) {
            t.addToBackStack(null);
        }
        t.replace(mContainerId, fragment).commit();
    }
}
