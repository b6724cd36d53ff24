/*
 * Shows the outcome of an account action (changing the email or resending activation) as a guided
 * step whose title and message come from string resources passed in the arguments. The actions
 * offered depend on the stored success flag and on whether AppData marks the user active. Retry
 * re-adds the step whose simple class name was passed in. Continue either restarts at
 * LoginActivity with a cleared back stack or adds WaitActivationFragment. AppData is injected in
 * onCreate and read while building and handling the actions.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.wizard.BaseWizardFragment;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragment;
import cz.garrolix.androidtv.wizard.userinactive.resendactivation.ResendActivationProcessFragment;
import cz.garrolix.androidtv.wizard.userinactive.waitactivation.WaitActivationFragment;

import java.util.List;

import javax.inject.Inject;

public class ActionResultFragment extends BaseWizardFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateGuidance, onCreateActions and
     * onGuidedActionClicked.
     */
    private static final String ARG_TITLE_ID = "arg_title_id";
    private static final String ARG_MESSAGE_ID = "arg_message_id";
    private static final String ARG_RESULT = "arg_result";
    private static final String ARG_PARENT_FRAGMENT_NAME = "arg_parent_fragment_name";

    /**
     * Action ids compared in onGuidedActionClicked; they only need to differ from each other
     * within this fragment.
     */
    private static final int ID_CONTINUE_ACTION = 1;
    private static final int ID_RETRY_ACTION = 2;

    @Inject AppData mAppData;

    /**
     * For Retry to do anything, parentFragmentName must equal the getSimpleName() of
     * EmailChangeFragment or ResendActivationProcessFragment; any other value leaves Retry with no
     * effect.
     */
    public static ActionResultFragment newInstance(int titleId, int messageId, boolean result,
                                                   String parentFragmentName) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, titleId);
        args.putInt(ARG_MESSAGE_ID, messageId);
        args.putBoolean(ARG_RESULT, result);
        args.putString(ARG_PARENT_FRAGMENT_NAME, parentFragmentName);
        ActionResultFragment fragment = new ActionResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This step has no presenter, so the base class receives null.
        return null; // no presenter
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because the leanback GuidedStepFragment builds its
        // actions during onCreate, and onCreateActions reads mAppData; injecting afterwards would
        // leave it null there.
        ComponentUtil.getApplicationComponent(getActivity()).inject(ActionResultFragment.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // A missing argument reads as 0, and getString(0) throws Resources.NotFoundException, so
        // both ids must be real string resources.
        int titleRes = getArguments().getInt(ARG_TITLE_ID);
        int messageRes = getArguments().getInt(ARG_MESSAGE_ID);
        return new GuidanceStylist.Guidance(getString(titleRes), getString(messageRes), null, null);
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        boolean isSuccess = getArguments().getBoolean(ARG_RESULT);
        // Retry is offered only after a failed action.
        if (!isSuccess) {
            GuidedAction retryAction = new GuidedAction.Builder(getActivity())
                    .id(ID_RETRY_ACTION)
                    .title(R.string.action_result_action_retry_title)
                    .build();
            actions.add(retryAction);
        }
        // Equivalent to isUserActive() || isSuccess. For example, inactive and failed gives only
        // Retry; active and failed gives Retry and Continue; any success gives Continue only.
        if (mAppData.isUserActive() || (!mAppData.isUserActive() && isSuccess)) {
            GuidedAction continueAction = new GuidedAction.Builder(getActivity())
                    .id(ID_CONTINUE_ACTION)
                    .title(R.string.action_result_action_continue_title)
                    .build();
            actions.add(continueAction);
        }
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action.getId() == ID_CONTINUE_ACTION) {
            // An active user restarts at LoginActivity with the back stack cleared; an inactive
            // user moves on to wait for activation.
            if (mAppData.isUserActive()) {
                Intent arrowIntent = new Intent(getActivity(), LoginActivity.class);
                getViewUtil().startActivityClearBackStack(getActivity(), arrowIntent);
            }
            else {
                add(getFragmentManager(), new WaitActivationFragment());
            }
        }
        else if (action.getId() == ID_RETRY_ACTION) {
            String parentFragmentName = getArguments().getString(ARG_PARENT_FRAGMENT_NAME);
            // A null or empty name, or one matching neither known step, makes Retry a no-op.
            if (!TextUtils.isEmpty(parentFragmentName)) {
                if (parentFragmentName.equals(EmailChangeFragment.class.getSimpleName())) {
                    add(getFragmentManager(), new EmailChangeFragment());
                }
                else if (parentFragmentName.equals(ResendActivationProcessFragment.class.getSimpleName())) {
                    add(getFragmentManager(), new ResendActivationProcessFragment());
                }
            }
        }
    }

}
