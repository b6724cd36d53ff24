package cz.garrolix.androidtv.account.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.wizard.wizardv2.WizardActivityV2;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Authenticator of the account type cz.garrolix.account. An account holds the paired device: its
 * password and, as user data, its device id. The auth token is a session id from a device login.
 */
public class StvAccountAuthenticator extends AbstractAccountAuthenticator {

    @Inject
    ApiCalls mApi;

    private final Context mContext;

    public StvAccountAuthenticator(Context context) {
        super(context);
        mContext = context;
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * New accounts are created by the wizard, which answers the response when it finishes.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Intent intent = new Intent(mContext, WizardActivityV2.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    /**
     * Logs the device in with its stored id and password. Runs on a binder thread, so the login is
     * waited for here. Without a network the result is the error "disconnected"; a refused login
     * gives the server's error message.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        Bundle result = new Bundle();
        if (!Util.isNetworkAvailable(mContext)) {
            return error(result, "disconnected");
        }
        AccountManager accountManager = AccountManager.get(mContext);
        String deviceId = accountManager.getUserData(account, Constants.ARG_DEVICE_ID);
        try {
            String sessionId = mApi.deviceLoginAtv(deviceId, accountManager.getPassword(account)).blockingFirst();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, sessionId);
            return result;
        } catch (RuntimeException e) {
            Timber.w(e, "device login failed");
            // blockingFirst wraps checked exceptions (IOException) into a plain RuntimeException.
            Throwable cause = e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
            return error(result, String.valueOf(cause.getMessage()));
        }
    }

    private static Bundle error(Bundle result, String message) {
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_INVALID_RESPONSE);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
