/*
 * Answers getAuthToken, blockingGetAuthToken and addAccount through start. It runs one
 * authenticator call on a new thread and collects the answer in a CompletableFuture, which Future
 * exposes as AccountManagerFuture. The authenticator is a static that bind sets, so bind must run
 * before any request. Without it, call.run throws a NullPointerException. start catches it and
 * completes the result exceptionally. Future.getResult then wraps it as an AuthenticatorException.
 * Errors are carried as typed exceptions from the response, through the CompletableFuture, to
 * getResult.
 */
package cz.garrolix.androidtv.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cz.garrolix.androidtv.account.authenticator.AuthenticatorService;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Test shadow: like the system's account manager service, it binds the app's authenticator service
 * for getAuthToken (unless a token is cached) and addAccount, on a worker thread, turns an error
 * bundle into an error, and starts a returned KEY_INTENT from the given activity, waiting for that
 * screen's answer.
 */
@Implements(AccountManager.class)
public class AuthenticatorAccountManager extends ShadowAccountManager {

    /**
     * Shared by all instances and replaced only when bind runs again.
     */
    private static IAccountAuthenticator authenticator;

    /** Binds the authenticator service, as the system (which holds ACCOUNT_MANAGER) does (on the main thread, before the app asks for tokens). */
    static void bind() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // In-process, asInterface returns the service's own stub, so the authenticator's methods
        // run directly on the worker thread of start.
        authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(AuthenticatorService.class)
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    /**
     * One request to the authenticator; whatever it throws fails that request's result.
     */
    interface Call {
        void run(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws Exception;
    }

    @Implementation
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String type, Bundle options, Activity activity,
                                                        AccountManagerCallback<Bundle> callback, Handler handler) {
        // A cached token skips the authenticator but still goes through start, so the callback and
        // future behave as for a real answer.
        String cached = peekAuthToken(account, type);
        if (cached != null) {
            Bundle b = new Bundle();
            b.putString(AccountManager.KEY_AUTHTOKEN, cached);
            return start(activity, callback, (a, r) -> r.onResult(b));
        }
        // The handler argument is ignored here and in addAccount; callbacks are always posted to
        // the main looper.
        return start(activity, callback, (a, r) -> a.getAuthToken(r, account, type, options));
    }

    @Implementation
    protected String blockingGetAuthToken(Account account, String type, boolean notify) {
        try {
            // With no activity, a bundle carrying KEY_INTENT completes as is, so the token read
            // here is null and nothing is cached.
            String token = getAuthToken(account, type, null, null, null, null).getResult().getString(AccountManager.KEY_AUTHTOKEN);
            // Caching a token makes later getAuthToken calls take the peekAuthToken shortcut.
            if (token != null) setAuthToken(account, type, token);
            return token;
        } catch (Exception e) {
            // The type argument RuntimeException lets getResult's checked exceptions leave a
            // method that declares none; the return is never reached.
            return AuthenticatorAccountManager.<RuntimeException>rethrow(e);
        }
    }

    /** Throws the account manager's checked exceptions as the real method does. */
    @SuppressWarnings("unchecked")
    private static <E extends Exception> String rethrow(Exception e) throws E {
        // The cast is erased, so no ClassCastException occurs and the original exception is thrown
        // unchanged.
        throw (E) e;
    }

    @Implementation
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] features,
                                                      Bundle options, Activity activity,
                                                      AccountManagerCallback<Bundle> callback, Handler handler) {
        // With an activity, a KEY_INTENT answer starts that screen and the result stays open until
        // the response is called again.
        return start(activity, callback, (a, r) -> a.addAccount(r, accountType, authTokenType, features, options));
    }

    private static AccountManagerFuture<Bundle> start(Activity activity, AccountManagerCallback<Bundle> callback, Call call) {
        Handler main = new Handler(Looper.getMainLooper());
        CompletableFuture<Bundle> result = new CompletableFuture<>();
        Future future = new Future(result);
        // Runs on success and on failure alike; the callback gets the same Future, whose getResult
        // then returns or throws without waiting.
        if (callback != null) result.whenComplete((b, e) -> main.post(() -> callback.run(future)));
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle b) {
                Intent intent = b.getParcelable(AccountManager.KEY_INTENT);
                // The error code is checked first, so a bundle with both an error and an intent
                // fails.
                if (b.containsKey(AccountManager.KEY_ERROR_CODE)) {
                    onError(b.getInt(AccountManager.KEY_ERROR_CODE), b.getString(AccountManager.KEY_ERROR_MESSAGE));
                } else if (intent != null && activity != null) main.post(() -> activity.startActivity(intent));
                else result.complete(b);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                // A canceled code becomes OperationCanceledException and a network error becomes
                // IOException; any other code becomes AuthenticatorException. getResult rethrows
                // each as its own type.
                result.completeExceptionally(code == AccountManager.ERROR_CODE_CANCELED ? new OperationCanceledException(message)
                        : code == AccountManager.ERROR_CODE_NETWORK_ERROR ? new IOException(message) : new AuthenticatorException(message));
            }
        };
        // A new, unjoined thread per request; the caller gets the future back at once.
        new Thread(() -> {
            try {
                call.run(authenticator, response);
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }).start();
        return future;
    }

    static final class Future implements AccountManagerFuture<Bundle> {
        private final CompletableFuture<Bundle> result;

        Future(CompletableFuture<Bundle> result) {
            this.result = result;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
            // After 30 s, get throws TimeoutException, and the last catch turns it into
            // OperationCanceledException.
            return getResult(30, TimeUnit.SECONDS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
            try {
                return result.get(timeout, unit);
            } catch (ExecutionException e) {
                if (e.getCause() instanceof OperationCanceledException) throw (OperationCanceledException) e.getCause();
                if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
                if (e.getCause() instanceof AuthenticatorException) throw (AuthenticatorException) e.getCause();
                // Causes of other types, such as the NullPointerException from an unbound
                // authenticator, are wrapped here.
                throw new AuthenticatorException(e.getCause());
            } catch (Exception e) {
                // Timeout, interruption, and the CancellationException thrown after cancel all end
                // up here as OperationCanceledException.
                throw new OperationCanceledException(e);
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Cancelling completes the result exceptionally, so a registered callback still runs.
            return result.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return result.isCancelled();
        }

        @Override
        public boolean isDone() {
            return result.isDone();
        }
    }
}
