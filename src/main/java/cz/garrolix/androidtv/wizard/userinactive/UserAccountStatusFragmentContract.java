/*
 * Defines the two sides of the account-status screen. The presenter checks whether the user is
 * active and retries device login; the view moves on to the app, stores the account, or schedules
 * a retry.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.wizard.setup.AccountData;

public interface UserAccountStatusFragmentContract {

    interface Presenter extends BasePresenter {

        void isUserActive();

        void tryDeviceLogin();

    }

    interface UpdatableView extends BaseUpdatableView {

        void proceedToApp();

        void createAccount(AccountData accData, UserInfo userInfo);

        /**
         * The delay is in milliseconds and is handed straight to Handler.postDelayed.
         */
        void scheduleTryDeviceLogin(int delay);

    }

}
