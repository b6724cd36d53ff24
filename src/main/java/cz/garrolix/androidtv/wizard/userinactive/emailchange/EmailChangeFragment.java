/*
 * Builds a guided step with an editable email field and a confirm button, and passes the typed
 * address to the presenter. On view creation it asks the presenter for the current email, which
 * comes back through showEmail and fills both the shown text and the edit text of the first
 * action. Each click first copies the edit text into the visible description, and a confirm click
 * sends that text through changeEmail. Every outcome the presenter reports opens an
 * ActionResultFragment, marked true for success or false for failure.
 */
package cz.garrolix.androidtv.wizard.userinactive.emailchange;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.wizard.BaseWizardFragment;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;

import java.util.List;

import timber.log.Timber;

public class EmailChangeFragment extends BaseWizardFragment implements EmailChangeFragmentContract.UpdatableView {

    /**
     * These IDs tell the two actions apart in click handling; showEmail separately relies on the
     * email action being at index 0.
     */
    private final static int ID_EMAIL_EDITABLE_ACTION = 1;
    private static final int ID_CONFIRM_EMAIL_ACTION = 2;

    @Override
    protected BasePresenter createPresenter() {
        return new EmailChangeFragmentPresenter(this, getActivity());
    }

    /**
     * Requests the current email before the view is built; the reply reaches showEmail, which
     * writes into the action list that onCreateActions fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EmailChangeFragmentPresenter) getPresenter()).getEmail();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(
                getString(R.string.email_change_title),
                getString(R.string.email_change_description),
                null,
                null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // The description shows the current email while not editing; the edit text starts empty
        // until showEmail fills it, and the input type asks for an email keyboard.
        GuidedAction emailEditableAction = new GuidedAction.Builder(getActivity())
                .id(ID_EMAIL_EDITABLE_ACTION)
                .title(R.string.email_change_email_editable_action_title)
                .description(R.string.email_change_email_editable_action_description)
                .editDescription("")
                .descriptionEditable(true)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .build();

        GuidedAction confirmEmailAction = new GuidedAction.Builder(getActivity())
                .id(ID_CONFIRM_EMAIL_ACTION)
                .title(R.string.email_change_confirm_email_action_title)
                .build();

        actions.add(emailEditableAction);
        actions.add(confirmEmailAction);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Runs on every click, so the visible description catches up with the latest edit text
        // before a confirm is handled.
        updateActionsDescription();

        if (action.getId() == ID_CONFIRM_EMAIL_ACTION) {
            // Stays empty if no action carries the email ID, in which case changeEmail receives an
            // empty string.
            String email = "";
            for (GuidedAction a : getActions()) {
                if (a.getId() == ID_EMAIL_EDITABLE_ACTION) {
                    // Reads the edit text, not the description. It starts as "" and showEmail
                    // sets it to the loaded email, so confirming without editing sends that email.
                    email = a.getEditDescription().toString();
                }
            }

            ((EmailChangeFragmentPresenter) getPresenter()).changeEmail(email);
        }
    }

    /**
     * After a cancelled edit, the description is synced from the edit text again, the same step
     * that runs on clicks.
     */
    @Override
    public void onGuidedActionEditCanceled(GuidedAction action) {
        super.onGuidedActionEditCanceled(action);

        updateActionsDescription();
    }

    /**
     * Copies the edit text into the visible description of the email action only; the confirm
     * action is left as it is.
     */
    private void updateActionsDescription() {
        for (GuidedAction a : getActions()) {
            if (a.getId() == ID_EMAIL_EDITABLE_ACTION) {
                a.setDescription(a.getEditDescription());
            }
        }
    }

    @Override
    public void showEmail(String email) {
        Timber.d("showEmail : " + email);
        // Index 0 holds the email action because onCreateActions adds it first;
        // notifyActionChanged(0) then redraws that row so the new text appears.
        GuidedAction action = getActions().get(0);
        action.setDescription(email);
        action.setEditDescription(email);
        notifyActionChanged(0);
    }

    @Override
    public void onEmailChangeSuccess() {
        // Passing true marks the result as a success, and the class's simple name goes along to
        // ActionResultFragment.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_email_change_success_title,
                        R.string.action_result_email_change_success_desc,
                        true,
                        getClass().getSimpleName()));
    }

    @Override
    public void showErrorMessage(int messageId, boolean showTryAgainAction) {
        // Shows the message ID chosen by the presenter under the fail title, with false marking a
        // failure.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_email_change_fail_title,
                        messageId,
                        false,
                        getClass().getSimpleName()));
    }

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {
        // Whatever the account status, this shows the same bad-login message under the fail title.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_email_change_fail_title,
                        R.string.error_bad_login,
                        false,
                        getClass().getSimpleName()));
    }

}
