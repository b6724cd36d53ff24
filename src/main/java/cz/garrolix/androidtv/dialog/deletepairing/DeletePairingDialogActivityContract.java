package cz.garrolix.androidtv.dialog.deletepairing;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

/**
 * Pairs a presenter that performs the logout with a view that can open the login screen.
 */
public interface DeletePairingDialogActivityContract {

    interface Presenter extends BasePresenter {
        void logout();
    }

    interface UpdatableView extends BaseUpdatableView {
        void startLoginActivity();
    }
}
