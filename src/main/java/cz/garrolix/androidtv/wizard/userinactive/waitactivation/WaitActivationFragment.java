/*
 * Shows a guided-step screen that tells the user to wait for account activation. It has a title
 * and a description taken from string resources, and a single info-only action. A custom actions
 * stylist draws that action with a progress item layout, so the screen shows a waiting indicator
 * and offers nothing to choose.
 */
package cz.garrolix.androidtv.wizard.userinactive.waitactivation;

import android.os.Bundle;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragment;

import java.util.List;

public class WaitActivationFragment extends UserAccountStatusFragment
{
    /**
     * Id of the only action on this screen, set in onCreateActions; no other action uses an id
     * here.
     */
    private static final int ID_ACTION_WAITING = 1;

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState)
    {
        // The breadcrumb and icon are null, so the guidance panel shows only the title and the
        // description text.
        return new GuidanceStylist.Guidance(getString(R.string.wait_activation_title),
                getString(R.string.wait_activation_desc),
                null,
                null);
    }

    @Override
    public GuidedActionsStylist onCreateActionsStylist()
    {
        // The anonymous stylist changes only the row layout, so every action row, here just the
        // waiting one, is inflated from wizard_progress_action_item instead of the default
        // leanback row.
        return new GuidedActionsStylist()
        {
            @Override
            public int onProvideItemLayoutId()
            {
                return R.layout.wizard_progress_action_item;
            }
        };
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState)
    {
        // infoOnly(true) makes the row display-only, so the user cannot pick it and the screen
        // simply stays until something else moves the wizard on.
        actions.add(new GuidedAction.Builder(getActivity())
                .id(ID_ACTION_WAITING)
                .title(R.string.wait_activation_progress_action_title)
                .infoOnly(true)
                .build());
    }
}
