/*
 * Works with the Android AccountManager for one app-defined account type, using the first matching
 * account found. deviceLogin checks whether that account exists. If it does, deviceLogin asks for
 * an auth token and reports the device id and stored password. If it does not, it clears
 * preferences and either starts the Android TV wizard or asks AccountManager to add a new account.
 * Results come back asynchronously through LoginCallback, while logout and removeAllAccounts
 * remove accounts of the same type.
 */
package cz.garrolix.androidtv.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cz.garrolix.androidtv.account.util.Util;
import cz.garrolix.androidtv.util.PreferenceUtil;

import timber.log.Timber;

public class LoginService {

    private static final String TAG = LoginService.class.getSimpleName();

    public static final String ARG_DEVICE_ID = "deviceId";
    public static final String AUTH_TOKEN_TYPE = "password";

    /**
     * Receives the outcome of deviceLogin and addSen5Account. onLoginSuccess gets the unread
     * AccountManagerFuture, so the implementer must read its result and deal with any cancellation
     * or error itself.
     */
    public interface LoginCallback {
        void onLoginSuccess(AccountManagerFuture<Bundle> future, String deviceId, String password);
        void onMissingAccount();

        @SuppressWarnings("WeakerAccess")
        void startAndroidTvWizard();
    }

    public static void deviceLogin(final Activity activity, final LoginCallback callback) {
        Timber.d("deviceLogin");
        final AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
        final Account account = getAccount(accountManager);

        if (account != null) {
            Timber.d("account found");

            // Passing the activity lets the authenticator show its own prompt if it needs one.
            // Because the handler is null, the lambda runs on the main thread. The lambda never
            // calls getResult(), so it fires as soon as the request completes, even on failure.
            accountManager.getAuthToken(account, AUTH_TOKEN_TYPE, null, activity,
                    future -> {
                        Timber.d("Get password success");

                        String deviceId = accountManager.getUserData(account, ARG_DEVICE_ID);
                        callback.onLoginSuccess(future, deviceId, accountManager.getPassword(account));
                    }, null);

        } else {
            Timber.d("account not found, user needs to log in");
            Timber.d("resetting preferences");
            // Settings are wiped before either setup path starts, so a new login does not inherit
            // values from a previously removed account.
            PreferenceUtil.resetPreferences(activity.getApplicationContext());

            if (Util.isAtv()) {
                callback.startAndroidTvWizard();
            } else {
                addSen5Account(activity, callback);
            }
        }

    }

    public static void addSen5Account(final Activity activity, final LoginCallback callback) {
        final AccountManager accountManager = AccountManager.get(activity.getApplicationContext());

        // The callback fires as soon as the add flow completes, with null device id and password.
        // Any exception thrown inside onLoginSuccess, for instance when it reads a cancelled
        // future, is logged and turned into onMissingAccount.
        accountManager.addAccount(getAccountType(), null, null,
                null, activity, future -> {
                    try {
                        callback.onLoginSuccess(future, null, null);
                    } catch (Exception e) {
                        Log.w(TAG, e);
                        callback.onMissingAccount();
                    }
                }, null);
    }

    public static void logout(final Activity activity, AccountManagerCallback<Bundle> callback) {
        AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
        accountManager.removeAccount(getAccount(accountManager), activity, callback, null);
    }

    public static Account getAccount(AccountManager accountManager) {
        return getAccount(accountManager, getAccountType());
    }

    public static Account getAccount(AccountManager accountManager, String accountType) {
        final Account accounts[] = accountManager.getAccountsByType(accountType);
        // Only the first account of the type is used. If there are no accounts, this returns null
        // rather than throwing, which is how deviceLogin detects a first run.
        return (accounts.length > 0) ? accounts[0] : null;
    }

    /**
     * Precondition: at least one account of the app type must exist. With none, accounts[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getPassword(Context context) {
        AccountManager accountManager = AccountManager.get(context);

        final Account accounts[] = accountManager.getAccountsByType(getAccountType());

        return accountManager.getPassword(accounts[0]);
    }

    /**
     * Remove all user account on device.
     */
    public static void removeAllAccounts(Activity activity) {
        AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
        final Account accounts[] = accountManager.getAccountsByType(getAccountType());

        for (Account account : accounts) {
            accountManager.removeAccount(account, activity, null, new Handler());
            accountManager.removeAccount(account, null, null);
        }
    }

    /**
     * getAccount(AccountManager), getPassword, addSen5Account and removeAllAccounts all find or
     * create accounts under this fixed type string.
     */
    public static String getAccountType() {
        return "cz.garrolix.account";
    }
}
