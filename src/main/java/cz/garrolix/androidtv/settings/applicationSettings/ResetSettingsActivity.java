/*
 * Activity whose whole content is ResetSettingsFragment, added as the root guided step.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

/**
 * Hosts ResetSettingsFragment, which closes this activity when it is done.
 */
public class ResetSettingsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the restored fragment is already there, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new ResetSettingsFragment(), android.R.id.content);
        }
    }
}
