/*
 * Shown to an inactive user, offering to change the email or to resend activation. As a
 * UserAccountStatusFragment it also runs the status check and timed device-login retries. A click
 * marks the user inactive in AppData and then pushes the chosen step. Error messages are not shown
 * on this screen.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import android.os.Bundle;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragment;
import cz.garrolix.androidtv.wizard.userinactive.resendactivation.ResendActivationProcessFragment;

import java.util.List;

import javax.inject.Inject;

public class UserInactiveFragment extends UserAccountStatusFragment {

    /**
     * Ids used only within this fragment's actions; they do not need to match
     * ActionResultFragment's ids.
     */
    private static final int ID_EMAIL_CHANGE_ACTION = 1;
    private static final int ID_RESENT_ACTIVATION_ACTION = 2;

    /**
     * Injected in onCreate and used only when an action is clicked.
     */
    @Inject
    AppData mAppData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting after super.onCreate works here because onCreateActions, which the base
        // onCreate triggers, does not touch mAppData.
        ComponentUtil.getApplicationComponent(getActivity()).inject(UserInactiveFragment.this);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = getString(R.string.user_inactive_title);
        String description = getString(R.string.user_inactive_description);
        return new GuidanceStylist.Guidance(title, description, null, null);
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        GuidedAction emailAction = new GuidedAction.Builder(getActivity())
                .id(ID_EMAIL_CHANGE_ACTION)
                .title(R.string.user_inactive_email_change_btn)
                .build();

        GuidedAction resendActivDataAction = new GuidedAction.Builder(getActivity())
                .id(ID_RESENT_ACTIVATION_ACTION)
                .title(R.string.user_inactive_resent_activation_btn)
                .build();

        actions.add(emailAction);
        actions.add(resendActivDataAction);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        /**
         * UserInactiveFragment is subclass of UserAccountStatusFragment, we need to set user
         * is inactive
         */
        mAppData.setUserActive(false);

        // Each action pushes its process step; ActionResultFragment can later re-add either of
        // them through Retry.
        if (action.getId() == ID_EMAIL_CHANGE_ACTION) {
            add(getFragmentManager(), new EmailChangeFragment());
        }
        else if (action.getId() == ID_RESENT_ACTIVATION_ACTION) {
            add(getFragmentManager(), new ResendActivationProcessFragment());
        }
    }

    @Override
    public void showErrorMessage(int errorMessageId, boolean isConnection) {
        // no error message on this fragment
    }

}
