/*
 * Hosts the setup wizard and reports its outcome to the account manager when it is launched for an
 * authenticator request. On first creation it adds the welcome screen as the root and passes
 * whether registration is allowed. On every creation it takes the authenticator response from the
 * intent. A fragment calls setAccountAuthenticatorResult to keep the result extras and set the
 * activity result, and finish then sends either that bundle or a cancellation to the response.
 */
package cz.garrolix.androidtv.wizard.setup;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;

import cz.garrolix.androidtv.wizard.setup.welcome.WelcomeFragment;

public class WizardSetupActivity extends Activity implements WizardSetupActivityAccountAuthenticatorListener {

    public static final String EXTRA_ALLOWED_REGISTRATION = "cz.garrolix.android.EXTRA_ALLOWED_REGISTRATION";

    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mAccountResultBundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean allowedRegistration = getIntent().getBooleanExtra(EXTRA_ALLOWED_REGISTRATION, false);
        // Skipped after recreation, because the restored fragment manager already holds the
        // screens.
        if (savedInstanceState == null) {
            WelcomeFragment fragment = WelcomeFragment.newInstance(allowedRegistration);
            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
        mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (mAccountAuthenticatorResponse != null) {
            // Tells the account manager that this activity is still handling the request.
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void setAccountAuthenticatorResult(Intent intent) {
        mAccountResultBundle = intent.getExtras();
        setResult(RESULT_OK, intent);
    }

    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mAccountResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mAccountResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second finish call cannot answer the response again.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }

}
