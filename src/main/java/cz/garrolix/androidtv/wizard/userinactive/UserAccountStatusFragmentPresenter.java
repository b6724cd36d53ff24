/*
 * Checks whether the signed-in user is active and, if not, keeps retrying device login until it
 * succeeds or fails with an unexpected error. isUserActive fetches the user info: an active user
 * goes on to the app, an inactive one triggers tryDeviceLogin. tryDeviceLogin logs in with the
 * stored device id and password, joins the result with freshly fetched user info, and has the view
 * create the account and then proceed. Both chains send errors to handleOnError, which either
 * schedules another attempt in 10 seconds or passes the error to ErrorUtil.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.text.TextUtils;

import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.ErrorUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.wizard.setup.AccountData;
import cz.garrolix.androidtv.wizard.setup.UserInfoWithAccountData;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class UserAccountStatusFragmentPresenter extends BasePresenterImpl<UserAccountStatusFragmentContract.UpdatableView> implements UserAccountStatusFragmentContract.Presenter {

    /**
     * Matched exactly against the message of an IllegalArgumentException to treat it as retryable.
     */
    private static final String ERROR_ACCOUNT_IS_NULL = "account is null";

    /**
     * 10000 ms, so retryable failures try device login again every 10 seconds.
     */
    private static final int DEVICE_LOGIN_RETRY_INTERVAL = 10000;

    @Inject UserRepository mUserRepository;
    @Inject AuthService mAuthService;
    @Inject LoginData loginData;

    public UserAccountStatusFragmentPresenter(UserAccountStatusFragmentContract.UpdatableView updatableView, Context context) {
        super(updatableView);
        // Fields are injected in the constructor, so they are set before isUserActive or
        // tryDeviceLogin can run.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    public void isUserActive() {
        mUserRepository.getUserInfo()
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo.getActive()) {
                            getUpdatableView().proceedToApp();
                        }
                        else {
                            // repeat device login - account status maybe has been changed
                            tryDeviceLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleOnError(e);
                    }
                });
    }

    /**
     * Blocks the calling thread until the user info arrives; if that fetch fails, the whole login
     * chain fails and ends in handleOnError.
     */
    private UserInfoWithAccountData addUserInfo(AccountData accData) {
        Single<UserInfo> infoSingle = mUserRepository.getUserInfo();

        return new UserInfoWithAccountData(infoSingle.blockingGet(), accData);
    }

    @Override
    public void tryDeviceLogin() {
        // The AccountData from device login is turned into UserInfoWithAccountData by addUserInfo
        // before it reaches the observer.
        mAuthService.deviceLogin(loginData.getDeviceId(), loginData.getPassword())
                .compose(RxUtil.applySingleSchedulers())
                .map(this::addUserInfo)
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<UserInfoWithAccountData>() {

                    @Override
                    public void onSuccess(UserInfoWithAccountData value) {
                        // The account is recorded before navigating, so proceedToApp always
                        // follows a completed createAccount.
                        getUpdatableView().createAccount(value.getAccountData(), value.getUserInfo());
                        getUpdatableView().proceedToApp();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleOnError(e);
                    }

                });
    }

    private void handleOnError(Throwable e) {
        // Four failures count as retryable: a UserAccountException with message "inactive"; an
        // IllegalArgumentException with ERROR_ACCOUNT_IS_NULL; any AuthenticatorException; and an
        // IllegalStateException with that exact token message. For example, an
        // IllegalStateException("timeout") is not retried and goes to ErrorUtil.
        if ((e instanceof UserAccountException && "inactive".equals(e.getMessage())) ||
                (e instanceof IllegalArgumentException && ERROR_ACCOUNT_IS_NULL.equals(e.getMessage())) ||
                (e instanceof AuthenticatorException) ||
                (e instanceof IllegalStateException && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Token could not be obtained. User account may not be functional."))) {
            // The cause is logged only when both the cause and its message are present.
            if ((e.getCause() != null) && (e.getCause().getMessage() != null)) {
                Timber.d("ex getCause getMessage : " + e.getCause().getMessage());
            }
            // don't report these exceptions but repeat request
            getUpdatableView().scheduleTryDeviceLogin(DEVICE_LOGIN_RETRY_INTERVAL);
        }
        else {
            // Every other error is printed and then shown through the shared error handling, with
            // no further retry.
            e.printStackTrace();
            ErrorUtil.handleError(e, getUpdatableView());
        }
    }

    /**
     * Both lifecycle hooks are left empty; all work starts from the explicit isUserActive and
     * tryDeviceLogin calls.
     */
    @Override
    protected void onSubscribe() { }

    @Override
    protected void onUnsubscribe() { }

}
