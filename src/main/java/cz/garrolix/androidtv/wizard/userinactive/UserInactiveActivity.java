/*
 * Hosts the inactive-user wizard. On a fresh start it installs UserInactiveFragment as the root
 * guided step, and Back pops the whole fragment back stack instead of the default behaviour.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import android.app.FragmentManager;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;

import cz.garrolix.androidtv.wizard.setup.WizardSetupActivity;

public class UserInactiveActivity extends WizardSetupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; on recreation the fragment manager restores the existing
        // steps, and adding another root would duplicate them.
        if (savedInstanceState == null) {
            UserInactiveFragment userInactiveFragment = new UserInactiveFragment();
            GuidedStepFragment.addAsRoot(this, userInactiveFragment, android.R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back never finishes the activity here: with an
        // empty back stack it does nothing.
        clearBackStack();
    }

    private void clearBackStack() {
        FragmentManager manager = getFragmentManager();
        // For example, with three steps pushed, the first entry's id is taken and all three are
        // popped at once, leaving the root step.
        int backStackCount = manager.getBackStackEntryCount();
        if (backStackCount > 0) {
            int first = manager.getBackStackEntryAt(0).getId();
            // POP_BACK_STACK_INCLUSIVE removes the first entry as well as everything above it, and
            // the pop completes before this method returns.
            manager.popBackStackImmediate(first, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

}
