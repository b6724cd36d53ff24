package cz.garrolix.androidtv.wizard.setup.signup;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.wizard.setup.AccountData;

/**
 * Contract of mvp for registration
 */
public interface SignUpFragmentContract {

    /**
     *  Interface that shows user data after user registration.
     */
    interface UpdatableView extends BaseUpdatableView {
        /**
         * Called once registration and device login have both succeeded; serviceIsEnabled is the
         * VOD flag from the user info.
         */
        void onUserRegistered(AccountData data, UserInfo userInfo, boolean serviceIsEnabled);
    }

    /**
     *  Interface for registering new user
     */
    interface Presenter extends BasePresenter {
        /**
         * The outcome is reported through the view's onUserRegistered on success.
         */
        void registerUser(String email);
    }
}
