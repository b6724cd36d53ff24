/*
 * Runs the backend calls behind the login screen. Email login creates a device pairing from the
 * credentials, stores the device ID and password in the first account of the app's type, and then
 * logs the device in. PIN login starts a pairing, shows it, and polls its state: waiting asks the
 * view to schedule another check, paired logs in, and expired starts a new pairing. Device login
 * trades the credentials for account data, fetches user info, saves the credentials to LoginData
 * and reports to the view. Each subscription's disposable is passed to addDisposable.
 */
package cz.garrolix.androidtv.wizard.setup.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.PairingState;
import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.wizard.setup.AccountData;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

public class LoginFragmentPresenter extends BasePresenterImpl<LoginFragmentContract.UpdatableView> implements LoginFragmentContract.Presenter {

    /**
     * The delay between pairing polls while the state is WAITING, 10 s.
     */
    private static final int CHECK_PAIRING_STATE_INTERVAL_MS = 10000;

    @Inject
    AuthService mAuthService;

    @Inject
    UserRepository mUserRepository;

    @Inject
    LoginData loginData;

    /**
     * Credentials of the current device. They are set by a successful createPairing or
     * startPairing and read by checkPairingState and deviceLogin. Both routes write the same
     * fields, so the latest response wins.
     */
    private String mDeviceId;
    private String mPassword;
    /**
     * Holds the account data from the first step of deviceLogin until the user-info step succeeds.
     */
    private AccountData mAccountData;

    private Context mContext;

    public LoginFragmentPresenter(LoginFragmentContract.UpdatableView uv, Context context) {
        super(uv);
        // Fields are injected in the constructor, before any login method can use them.
        ComponentUtil.getApplicationComponent(context).inject(LoginFragmentPresenter.this);
        mContext = context;
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

    @Override
    public void loginViaEmail(String email, String password) {
        mAuthService.createPairing(email, password).compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe((d)->addDisposable(d))
                .subscribeWith(new DisposableSingleObserver<DevicePairing>() {
                    @Override
                    public void onSuccess(DevicePairing devicePairing) {
                        mDeviceId = devicePairing.getDeviceId();
                        mPassword = devicePairing.getPassword();

                        AccountManager am = AccountManager.get(mContext);
                        Account[] accounts = am.getAccountsByType(LoginService.getAccountType());

                        // Only the first account of the type is updated. With no such account
                        // nothing is stored there, but login still goes on.
                        if (accounts.length > 0) {
                            am.setUserData(accounts[0], "deviceId", mDeviceId);
                            am.setPassword(accounts[0], mPassword);
                        }

                        // Passing true sends success to onLoginViaEmailSuccess.
                        deviceLogin(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);

                        // an inactive user still gets deviceId and password for the inactive-user screen
                        if (e instanceof UserAccountException) {
                            UserAccountException uae = (UserAccountException) e;

                            // The message is compared exactly with "inactive".
                            if (uae.getMessage().equals("inactive")) {
                                getUpdatableView().onUserInactive(mDeviceId, mPassword);
                            }
                        }
                    }
                });
    }

    @Override
    public void startSmartTvPairing() {
        mAuthService.startPairing().compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe((d)->addDisposable(d))
                .subscribeWith(new DisposableSingleObserver<StartPairing>() {
                    @Override
                    public void onSuccess(StartPairing startPairing) {
                        mDeviceId = startPairing.getDeviceId();
                        mPassword = startPairing.getPassword();
                        getUpdatableView().showSmartTvPairingInfo(startPairing);
                        // The first check runs at once. Later checks come from the view's
                        // schedulePairingStateCheckIn.
                        checkPairingState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }
                });
    }

    @Override
    public void checkPairingState() {
        mAuthService.pairingState(mDeviceId, mPassword).compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe((d)->addDisposable(d))
                .subscribeWith(new DisposableSingleObserver<PairingState>() {
                    @Override
                    public void onSuccess(PairingState pairingState) {
                        // A state other than these three does nothing, and polling stops.
                        if (pairingState.getState() == PairingState.State.WAITING) {
                            getUpdatableView().schedulePairingStateCheckIn(CHECK_PAIRING_STATE_INTERVAL_MS);
                        } else if (pairingState.getState() == PairingState.State.PAIRED) {
                            deviceLogin(false);
                        } else if (pairingState.getState() == PairingState.State.EXPIRED) {
                            // Starting again replaces mDeviceId and mPassword and shows the new
                            // PIN.
                            startSmartTvPairing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }
                });
    }

    public void deviceLogin(boolean isLoginViaEmail) {
        // flatMap chains the two requests: the account data is kept in a field, then user info is
        // requested, and a failure in either step reaches onError.
        mAuthService.deviceLogin(mDeviceId, mPassword).flatMap(accountData -> {
             mAccountData = accountData;
            return mUserRepository.getUserInfo();
        }).compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe((d)->addDisposable(d))
                .subscribeWith(new DisposableSingleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // The credentials are saved only after both steps succeed.
                        loginData.setDeviceId(mDeviceId);
                        loginData.setPassword(mPassword);

                        // The tv and vod enabled flags are passed through to the view unchanged.
                        Boolean isSledovaniEnabled = data.getServices().getTv().getEnabled();
                        Boolean isVodEnabled = data.getServices().getVod().getEnabled();

                        if (isLoginViaEmail) {
                            getUpdatableView().onLoginViaEmailSuccess(mAccountData, data, isSledovaniEnabled, isVodEnabled);
                        } else {
                            getUpdatableView().onSmartTvPairingFinish(mAccountData, data, isSledovaniEnabled, isVodEnabled);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // the paired device of an inactive user opens the inactive-user screen
                        if (e instanceof UserAccountException && "inactive".equals(e.getMessage())) {
                            getUpdatableView().onUserInactive(mDeviceId, mPassword);
                        }
                    }
                });
    }
}
