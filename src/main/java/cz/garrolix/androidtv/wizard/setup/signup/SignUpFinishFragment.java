/*
 * Shows the last wizard step after a registration succeeds: a title, a description and a logo,
 * plus one action that opens the login activity. newInstance stores a VOD flag in the fragment
 * arguments before the fragment is attached. Clicking the single action starts LoginActivity
 * through the view utility's call that clears the back stack, so the user cannot go back into the
 * wizard screens.
 */
package cz.garrolix.androidtv.wizard.setup.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;

import java.util.List;

/**
 * Fragment that is shown  after successful registration
 */
public class SignUpFinishFragment extends BaseWizardSetupFragment {

    private static final String ARG_VOD_SERVICE_ENABLED = "arg_vod_service_enabled";

    private static final int ID_START_APP_ACTION = 1;

    /**
     * Packs the flag into a Bundle set as the fragment arguments, so the platform keeps the value
     * when it recreates the fragment.
     */
    public static SignUpFinishFragment newInstance(final boolean vodServiceEnabled) {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_VOD_SERVICE_ENABLED, vodServiceEnabled);

        final SignUpFinishFragment fragment = new SignUpFinishFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns no presenter because this screen makes no calls of its own and only starts an
     * activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle bundle) {
        return new GuidanceStylist.Guidance(
                getString(R.string.sign_up_finish_title),
                getString(R.string.sign_up_finish_description),
                null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_garrolix_logo));
    }

    @Override
    public void onCreateActions(@NonNull final List<GuidedAction> actions, final Bundle savedInstanceState) {
        actions.add(new GuidedAction.Builder(getActivity())
                .id(ID_START_APP_ACTION).title(R.string.sign_up_finish_start_app_btn).build());

    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        // Only one action is ever added, so any other id falls through and nothing happens.
        if (action.getId() == ID_START_APP_ACTION) {
            final Intent intent = new Intent(getActivity(), LoginActivity.class);
            getViewUtil().startActivityClearBackStack(getActivity(), intent);
        }
    }

    @Override
    public String getFragmentRootIdForContentDescription() {
        return "sign_up_finish";
    }
}
