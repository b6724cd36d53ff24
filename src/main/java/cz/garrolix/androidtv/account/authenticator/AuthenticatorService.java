/*
 * Android service that creates one StvAccountAuthenticator in onCreate and returns that
 * authenticator's binder from every onBind, so each bound client reaches the same instance.
 */
package cz.garrolix.androidtv.account.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by the account manager (action android.accounts.AccountAuthenticator).
 */
public class AuthenticatorService extends Service {

    private StvAccountAuthenticator mAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthenticator = new StvAccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
