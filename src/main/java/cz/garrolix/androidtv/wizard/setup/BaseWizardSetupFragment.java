/*
 * Base for the setup wizard screens that sign a user in and pass the resulting account back to the
 * hosting activity. On attach it injects its dependencies and keeps the context as the
 * authenticator listener when the context implements that interface. Its view adds a label that
 * shows the custom API URL and is refreshed on every back-stack change, and it also sets a content
 * description and a background image. On resume it shows and then clears any pending login error.
 * setAccountAuthenticatorResult creates the device account, stores its token and passes a result
 * intent to the listener.
 */
package cz.garrolix.androidtv.wizard.setup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.message.SimpleMessageUtil;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.wizard.BaseWizardFragment;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;
import cz.garrolix.androidtv.wizard.wizardv2.PendingErrorKt;

import javax.inject.Inject;

public abstract class BaseWizardSetupFragment extends BaseWizardFragment {

    @Inject
    DrawableProvider drawableProvider;
    @Inject
    PreferenceUtil2 preferenceUtil2;
    @Inject
    PendingError pendingError;

    private TextView customApiUrlTextView;
    private WizardSetupActivityAccountAuthenticatorListener mAuthenticatorListener;
    private FragmentManager.OnBackStackChangedListener backStackChangedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initListeners(context);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach so the injected fields are ready for every later
        // lifecycle step.
        ComponentUtil.getApplicationComponent(activity).inject(this);

        super.onAttach(activity);
        initListeners(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment stops holding the activity.
        mAuthenticatorListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setCustomApiUrlTextView(view);
        setContentDescription(view);
        setBackground(view);

        return view;
    }

    private void setCustomApiUrlTextView(View view) {
        // The label is added only when the layout has this background root; otherwise the field
        // stays null and no back-stack listener is registered.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.guidedstep_background_view_root);
        if (frameLayout != null) {
            customApiUrlTextView = new TextView(getActivity());
            // Starts hidden; updateCustomApiUrlTextView makes it visible only when a custom URL is
            // set.
            customApiUrlTextView.setVisibility(View.GONE);
            frameLayout.addView(customApiUrlTextView);
            updateCustomApiUrlTextView();
            // Re-reads the preference on each back-stack change so the label shows its current
            // value.
            backStackChangedListener = () -> updateCustomApiUrlTextView();
            getFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in setCustomApiUrlTextView so the fragment manager stops
        // holding it once the view is gone.
        if (backStackChangedListener != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
            backStackChangedListener = null;
        }
        customApiUrlTextView = null;
        super.onDestroyView();
    }

    private void setContentDescription(View view) {
        View root = view.findViewById(R.id.guidedstep_root);
        if (root != null) {
            root.setContentDescription(getFragmentRootIdForContentDescription());
        }
    }

    private void setBackground(View view) {
        View backgroundView = view.findViewById(R.id.content_frame);
        if (backgroundView != null) {
            backgroundView.setBackground(drawableProvider.getDrawable(R.drawable.login_background_image));
        }
    }

    private void updateCustomApiUrlTextView() {
        // Null before the view is built and after it is destroyed.
        if (customApiUrlTextView != null) {
            customApiUrlTextView.setText(preferenceUtil2.getCustomApiUrl());
            if (preferenceUtil2.hasCustomApiUrl()) {
                customApiUrlTextView.setVisibility(View.VISIBLE);
            } else {
                customApiUrlTextView.setVisibility(View.GONE);
            }
        }
    }

    /** Content description set on the guided step root view of this screen. */
    public abstract String getFragmentRootIdForContentDescription();

    @Override
    public void onResume() {
        super.onResume();

        // A pending error is shown once and then reset, so it does not appear again on the next
        // resume.
        Throwable throwable = pendingError.getThrowable();
        if (throwable != null) {
            SimpleMessageUtil.displayLoginError(getActivity(), PendingErrorKt.toMessage(pendingError));
            pendingError.reset();
        }
    }

    public WizardSetupActivityAccountAuthenticatorListener getAuthenticatorListener() {
        return mAuthenticatorListener;
    }

    private void initListeners(Context context) {
        try {
            // If the context does not implement the listener, the cast fails, the stack trace is
            // printed, and the field keeps its previous value.
            mAuthenticatorListener = (WizardSetupActivityAccountAuthenticatorListener)context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    WizardSetupActivity getWizardActivity() {
        // Throws instead of returning null when a different activity hosts the fragment.
        if (!(getActivity() instanceof WizardSetupActivity)) {
            throw new IllegalStateException(WizardSetupActivity.class.getName() + " expected.");
        }
        return (WizardSetupActivity)getActivity();
    }

    protected void setAccountAuthenticatorResult(AccountData accountData, UserInfo userInfo) {
        String deviceId = accountData.getDeviceId();
        String email = userInfo.getEmail();
        // The account name is the email, or the login when the email is null or empty; for
        // example, an empty email with the login "user1" gives "user1".
        String account = TextUtils.isEmpty(email) ? userInfo.getLogin() : email;
        String accType = LoginService.getAccountType();

        Account acc = new Account(account, accType);
        AccountManager accMgr = AccountManager.get(getActivity().getApplicationContext());
        Bundle accBundle = new Bundle();
        accBundle.putString("deviceId", deviceId);
        accBundle.putString("cz.garrolix.account.ARG_PASSWORD", accountData.getPassword());

        // Create the account on the device, add device id to account data
        accMgr.addAccountExplicitly(acc, accountData.getPassword(), accBundle);
        accMgr.setAuthToken(acc, "password", accountData.getToken());

        Intent intent = new Intent();
        intent.putExtra("deviceId", deviceId);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accType);
        intent.putExtra("cz.garrolix.account.ARG_TOKEN", accountData.getToken());

        // Set the result that's returned
        getAuthenticatorListener().setAccountAuthenticatorResult(intent);
    }
}
