/*
 * Loads the user's current email and submits a new one for the email change screen. Both calls run
 * through RxUtil's single schedulers and hand their subscription to addDisposable, then report
 * back to the view: the loaded email goes to showEmail, a successful change to
 * onEmailChangeSuccess, and a failed change to handleError. The change request is sent with the
 * device ID and password from the injected LoginData.
 */
package cz.garrolix.androidtv.wizard.userinactive.emailchange;

import android.content.Context;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.UserAccountService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

public class EmailChangeFragmentPresenter extends BasePresenterImpl<EmailChangeFragmentContract.UpdatableView>
        implements EmailChangeFragmentContract.Presenter {

    @Inject
    UserAccountService mUserAccountService;

    @Inject
    UserRepository mUserRepository;

    @Inject
    LoginData loginData;

    public EmailChangeFragmentPresenter(EmailChangeFragmentContract.UpdatableView updatableView, Context context) {
        super(updatableView);
        // The @Inject fields are filled here in the constructor, so they are set before getEmail
        // or changeEmail can run.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

    @Override
    public void getEmail() {
        // The email comes from the repository's UserInfo, not from LoginData.
        mUserRepository.getUserInfo()
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        getUpdatableView().showEmail(userInfo.getEmail());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only prints the stack trace; the fragment's email field
                        // keeps its empty edit text.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void changeEmail(String email) {
        mUserAccountService.changeEmail(loginData.getDeviceId(), loginData.getPassword(), email)
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Any success emission, whatever its Boolean value, is reported as a
                        // completed change.
                        getUpdatableView().onEmailChangeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }
                });
    }

}
