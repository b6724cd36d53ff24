/*
 * Wraps the account calls of ApiCalls, changing the e-mail address and resending the activation
 * e-mail, as Singles that retry through RetryWithDelay and deliver the first Boolean reply,
 * failing if the stream completes empty. The API client is injected from the application component
 * in the constructor.
 */
package cz.garrolix.androidtv.service;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Single;

import javax.inject.Inject;

public class UserAccountService {

    @Inject
    ApiCalls mApi;

    public UserAccountService(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Single<Boolean> changeEmail(String password, String oldEmail, String newEmail) {
        return mApi.changeEmail(password, oldEmail, newEmail)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }

    public Single<Boolean> resendActivationEmail(String login, String password) {
        return mApi.resendActivationEmail(login, password)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }
}
