/*
 * Registers a user by email, then loads the user info and logs the device in with the device id
 * and password that registration returns. Single.zip runs both follow-up calls and combines them:
 * the user info is kept in a field and the account data flows on. On success the device id and
 * password are saved to LoginData, and the view is given the VOD enabled flag from the user info.
 * An error from any step goes to handleError.
 */
package cz.garrolix.androidtv.wizard.setup.signup;

import android.content.Context;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.wizard.setup.AccountData;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

/**
 * Implementation of registering new user
 */
public class SignUpFragmentPresenter extends BasePresenterImpl<SignUpFragmentContract.UpdatableView>
        implements SignUpFragmentContract.Presenter {

    @Inject
    LoginData loginData;

    @Inject
    AuthService mAuthService;

    /**
     * Written inside the zip combiner and read in onSuccess; the combiner runs before the zipped
     * result is emitted, so the field is already set when onSuccess reads it.
     */
    private UserInfo mUserInfo;

    @Inject
    UserRepository mUserRepository;

    public SignUpFragmentPresenter(final SignUpFragmentContract.UpdatableView updatableView,
                                   final Context context) {
        super(updatableView);
        // Injection runs in the constructor, so the injected fields are set before registerUser
        // can be called.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    public void registerUser(final String email) {
        mAuthService.registerUser(email)
                // user is registered, load user info and log the device in
                .flatMap(pairingData -> Single.zip(mUserRepository.getUserInfo(),
                    mAuthService.deviceLogin(pairingData.getDeviceId(), pairingData.getPassword()),
                    ((userInfo, accountData) -> {
                                SignUpFragmentPresenter.this.mUserInfo = userInfo;
                                return accountData;
                            })
                    ))
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribeWith(new DisposableSingleObserver<AccountData>() {
                    @Override
                    public void onSuccess(final AccountData accountData) {
                        // save deviceID and password
                        loginData.setDeviceId(accountData.getDeviceId());
                        // The stored credentials come from the deviceLogin result, not from the
                        // pairing data returned by registration.
                        loginData.setPassword(accountData.getPassword());

                        getUpdatableView().onUserRegistered(accountData, mUserInfo, mUserInfo.getServices().getVod().getEnabled());
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }
}
