/*
 * Collects an email address and passes it to SignUpFragmentPresenter to register a new user. The
 * screen shows an editable email field and a confirm button. On confirm, the email is read from
 * the field's edited description and a progress dialog is shown. When the presenter reports
 * success through onUserRegistered, the dialog is dismissed, the account result is recorded and
 * SignUpFinishFragment is added to the wizard.
 */
package cz.garrolix.androidtv.wizard.setup.signup;

import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.wizard.setup.AccountData;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;

import java.util.List;

/**
 * Fragment for user registration
 */
public class SignUpFragment extends BaseWizardSetupFragment implements SignUpFragmentContract.UpdatableView {

    /**
     * Clicks and lookups match actions by these ids, so the two values must stay distinct.
     */
    private static final int ID_EMAIL_EDITABLE_ACTION = 1;
    private static final int ID_DO_SIGN_UP_ACTION = 2;

    @Override
    protected BasePresenter createPresenter() {
        return new SignUpFragmentPresenter(this, getActivity());
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(
                getString(R.string.wizard_sign_up_title),
                getString(R.string.wizard_sign_up_description),
                null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_garrolix_logo));
    }

    /**
     * editDescription("") makes the email field start empty, so if the user confirms without
     * typing, the value read back is an empty string and not the hint text.
     */
    @Override
    public void onCreateActions(@NonNull final List<GuidedAction> actions, final Bundle savedInstanceState) {

        // email action
        final GuidedAction emailInput = new GuidedAction.Builder(getActivity())
                .id(ID_EMAIL_EDITABLE_ACTION).title(R.string.wizard_sign_up_email_action_title)
                .description(R.string.wizard_sign_up_email_action_description).editDescription("")
                .descriptionEditable(true).descriptionEditInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).build();
        // submit button action
        final GuidedAction confirm = new GuidedAction.Builder(getActivity())
                .id(ID_DO_SIGN_UP_ACTION).title(R.string.wizard_sign_up_confirm_btn).build();

        // The order they are added sets the on-screen order, with the email field above the
        // confirm button.
        actions.add(emailInput);
        actions.add(confirm);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Copies the typed email into the visible description on every click, so the field shows
        // what was entered once editing ends.
        updateActionsDescription();
        if (action.getId() == ID_DO_SIGN_UP_ACTION) {
            // get input from user
            String e_mail = "";
            // Scans all actions for the email field; if none matches, the empty string is sent as
            // the email.
            for (GuidedAction guidedAction : getActions()) {
                if (guidedAction.getId() == ID_EMAIL_EDITABLE_ACTION) {
                    e_mail = guidedAction.getEditDescription().toString();
                }
            }

            ((SignUpFragmentPresenter) getPresenter()).registerUser(e_mail);
            // show "please wait" message
            getViewUtil().showProgressDialog(null, getString(R.string.please_wait_message,
                    getString(R.string.app_name)));
        }
    }

    @Override
    public void onGuidedActionEditCanceled(final GuidedAction action) {
        // Lets the superclass handle the cancel first, then refreshes the description with
        // whatever edit text is left.
        super.onGuidedActionEditCanceled(action);

        updateActionsDescription();

    }

    private void updateActionsDescription() {
        for (GuidedAction guidedAction : getActions()) {
            if (guidedAction.getId() == ID_EMAIL_EDITABLE_ACTION) {
                guidedAction.setDescription(guidedAction.getEditDescription());
            }
        }
    }

    /**
     * Receives the presenter's success result, dismisses the progress dialog, stores the account
     * data and user info as the authenticator result, and passes the VOD flag on to the finish
     * screen.
     */
    @Override
    public void onUserRegistered(final AccountData data, UserInfo userInfo, final boolean vodServiceIsEnabled) {
        getViewUtil().dismissProgressDialog();
        setAccountAuthenticatorResult(data, userInfo);
        final SignUpFinishFragment signUpFinish = SignUpFinishFragment.newInstance(vodServiceIsEnabled);
        add(getFragmentManager(), signUpFinish);
    }

    @Override
    public String getFragmentRootIdForContentDescription() {
        return "sign_up";
    }
}
