/*
 * Shows a progress step while an activation email is resent, then opens a result screen. Creating
 * the view schedules the presenter's resendActivationEmail on a Handler after a delay, and
 * destroying the view cancels that post if it has not run yet. The single info-only action uses a
 * progress item layout, so the user sees work in progress but has nothing to choose. The presenter
 * then calls onResendActivationEmailSuccess, showErrorMessage or showUserAccountError, and each of
 * these adds an ActionResultFragment.
 */
package cz.garrolix.androidtv.wizard.userinactive.resendactivation;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.wizard.BaseWizardFragment;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;

import java.util.List;

public class ResendActivationProcessFragment extends BaseWizardFragment implements
        ResendActivationProcessFragmentContract.UpdatableView {

    private final static int ID_ACTION_PROCESSING = 1;

    /**
     * Milliseconds, as postDelayed takes them: the request starts 1.5 seconds after the view is
     * created.
     */
    private static final int RESEND_ACTIVATION_REQUEST_DELAY = 1500;

    /**
     * A Handler built with no Looper argument binds to the thread that creates the fragment, so
     * the runnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mResendActivationRunnable = () ->
            ((ResendActivationProcessFragmentPresenter)getPresenter()).resendActivationEmail();

    @Override
    protected BasePresenter createPresenter() {
        return new ResendActivationProcessFragmentPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation posts the request anew; if an earlier post already ran, a recreated
        // view sends the email again.
        mHandler.postDelayed(mResendActivationRunnable, RESEND_ACTIVATION_REQUEST_DELAY);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a still-pending request, so leaving within the delay sends nothing; a request
        // that has already started is not stopped here.
        mHandler.removeCallbacks(mResendActivationRunnable);
    }

    @Override
    public GuidedActionsStylist onCreateActionsStylist() {
        // Every action row uses the progress item layout in place of the standard one.
        return new GuidedActionsStylist() {
            @Override
            public int onProvideItemLayoutId() {
                return R.layout.wizard_progress_action_item;
            }
        };
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(
                getString(R.string.resend_activation_process_title),
                getString(R.string.resend_activation_process_desc),
                null,
                null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        // infoOnly keeps the row from being chosen, which is why this fragment has no click
        // handling.
        GuidedAction processingAction = new GuidedAction.Builder(getActivity())
                .id(ID_ACTION_PROCESSING)
                .title(R.string.resend_activation_action_processing_title)
                .infoOnly(true)
                .build();

        actions.add(processingAction);
    }

    @Override
    public void onResendActivationEmailSuccess() {
        // Passing true marks the result as a success, and the class's simple name goes along to
        // ActionResultFragment.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_resend_activation_success_title,
                        R.string.action_result_resend_activation_success_desc,
                        true,
                        getClass().getSimpleName()));
    }

    @Override
    public void showErrorMessage(int messageId, boolean showTryAgainAction) {
        // Shows the message ID chosen by the presenter under the fail title, with false marking a
        // failure.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_resend_activation_fail_title,
                        messageId,
                        false,
                        getClass().getSimpleName()));
    }

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {
        // Whatever the account status, this shows the same bad-login message under the fail title.
        add(getFragmentManager(),
                ActionResultFragment.newInstance(
                        R.string.action_result_resend_activation_fail_title,
                        R.string.error_bad_login,
                        false,
                        getClass().getSimpleName()));
    }

}
