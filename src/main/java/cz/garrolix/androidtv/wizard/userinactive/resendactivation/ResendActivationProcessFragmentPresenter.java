/*
 * Sends the activation email again for the process screen, using the device ID and password from
 * the injected LoginData. The call runs through RxUtil's single schedulers, hands its subscription
 * to addDisposable, and then either reports success to onResendActivationEmailSuccess or passes
 * the error to handleError.
 */
package cz.garrolix.androidtv.wizard.userinactive.resendactivation;

import android.content.Context;

import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.UserAccountService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

public class ResendActivationProcessFragmentPresenter extends BasePresenterImpl<ResendActivationProcessFragmentContract.UpdatableView>
        implements ResendActivationProcessFragmentContract.Presenter {

    @Inject
    UserAccountService mUserAccountService;

    @Inject
    UserRepository mUserRepository;

    @Inject
    AuthService mAuthService;

    @Inject
    LoginData loginData;

    public ResendActivationProcessFragmentPresenter(ResendActivationProcessFragmentContract.UpdatableView updatableView, Context context) {
        super(updatableView);
        // Injection runs in the constructor, so the fields are set before the fragment's delayed
        // runnable calls resendActivationEmail.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

    @Override
    public void resendActivationEmail() {
        // The subscription goes to addDisposable as soon as it is made, before the request
        // finishes.
        mUserAccountService.resendActivationEmail(loginData.getDeviceId(), loginData.getPassword())
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Any success emission, whatever its Boolean value, opens the success
                        // screen.
                        getUpdatableView().onResendActivationEmailSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }
                });
    }

}
