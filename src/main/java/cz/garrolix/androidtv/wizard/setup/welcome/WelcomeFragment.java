/*
 * First wizard screen: shows a description containing the app name and a brand logo in a custom
 * guidance layout. It always offers a login action, and offers a sign-up action only when the
 * argument allows it. Clicking login adds a new LoginFragment and clicking sign-up adds a new
 * SignUpFragment, both through the base add call with the fragment manager.
 */
package cz.garrolix.androidtv.wizard.setup.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragment;
import cz.garrolix.androidtv.wizard.setup.signup.SignUpFragment;

import java.util.List;

/**
 *  Welcome screen offering login and, if allowed, sign up
 */

public class WelcomeFragment extends BaseWizardSetupFragment{

    private static final String ARG_IS_REGISTRATION_ALLOWED = "arg_is_registration_allowed";

    private static final int ID_ACTION_LOGIN = 1;
    private static final int ID_ACTION_SING_UP = 2;

    /**
     * putBoolean takes a primitive, so the Boolean is unboxed here and passing null throws a
     * NullPointerException.
     */
    public static WelcomeFragment newInstance(final Boolean isRegistrationAllowed) {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_IS_REGISTRATION_ALLOWED, isRegistrationAllowed);

        final WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        // Overrides only the layout id, so that layout must contain the view ids that the standard
        // GuidanceStylist looks up for the title, description and icon.
        return new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.fragment_wizard_welcome_guidance;
            }
        };
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        // The title is null, so only the description, with the app name formatted into it, and the
        // icon are shown.
        return new GuidanceStylist.Guidance(
                null,
                getString(R.string.wizard_home_description, getString(R.string.app_name)),
                null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_brand_logo_vector));
    }

    @Override
    public void onCreateActions(@NonNull final List<GuidedAction> actions, final Bundle savedInstanceState) {
        // always add login
        final GuidedAction loginBtn = new GuidedAction.Builder(getActivity())
                .id(ID_ACTION_LOGIN).title(R.string.wizard_home_login_button).build();
        actions.add(loginBtn);

        // Expects the arguments set by newInstance; if the key is absent, getBoolean returns false
        // and only the login action is offered.
        final Bundle args = getArguments();
        // add signup button if available
        if(args.getBoolean(ARG_IS_REGISTRATION_ALLOWED)) {
            final GuidedAction signUpBtn = new GuidedAction.Builder(getActivity())
                    .id(ID_ACTION_SING_UP).title(R.string.wizard_home_sign_up_button).build();
            actions.add(signUpBtn);
        }
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {

        // Each click creates a fresh fragment instance; ids other than the two defined here are
        // ignored.
        if (action.getId() == ID_ACTION_LOGIN) {
            final BaseWizardSetupFragment loginFragment = new LoginFragment();
            add(getFragmentManager(), loginFragment);
        } else if(action.getId() == ID_ACTION_SING_UP){
            // go to sign up
            final BaseWizardSetupFragment signUpFragment = new SignUpFragment();
            add(getFragmentManager(), signUpFragment);
        }
    }

    @Override
    public String getFragmentRootIdForContentDescription() {
        return "old_login_welcome";
    }

    /**
     * Left empty, so account status errors are not shown on this screen.
     */
    @Override
    public void showUserAccountError(UserAccountStatus status) {
        // not used
    }
}
