package cz.garrolix.androidtv;

import cz.garrolix.androidtv.model.UserAccountStatus;

/**
 * Common view interface.
 */
public interface BaseUpdatableView {

    /**
     * Show network error.
     */
    void showNetworkError();

    /**
     * Show user account error if NOT OK.
     * @param status status
     */
    void showUserAccountError(UserAccountStatus status);

    /**
     * Show user friendly error message.
     * @param resourceId string resource ID
     * @param isFatal true if message is fatal
     */
    void showErrorMessage(int resourceId, boolean isFatal);
}
