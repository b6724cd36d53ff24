/*
 * Declares the package-private contract between the login view and its presenter: the presenter
 * runs login and pairing and reports results back through the view methods, which include asking
 * the view to schedule the next pairing poll.
 */
package cz.garrolix.androidtv.wizard.setup.login;

import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.wizard.setup.AccountData;

public class LoginFragmentContract {
    interface UpdatableView extends BaseUpdatableView {
        void onLoginViaEmailSuccess(AccountData accountData, UserInfo userInfo, boolean isSledovaniEnabled, boolean isVodEnabled);
        void onSmartTvPairingFinish(AccountData accountData, UserInfo userInfo, boolean isSledovaniEnabled, boolean isVodEnabled);
        void onUserInactive(String deviceId, String password);
        void showSmartTvPairingInfo(StartPairing startPairing);
        /**
         * Asks the view to call checkPairingState again after delayMs milliseconds.
         */
        void schedulePairingStateCheckIn(int delayMs);
    }
    interface Presenter extends BasePresenter {
        void loginViaEmail(String email, String password);
        void startSmartTvPairing();
        void checkPairingState();
    }
}
