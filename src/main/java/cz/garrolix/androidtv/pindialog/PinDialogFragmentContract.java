/*
 * Pairs the PIN dialog's view callbacks, success and inline error text, with the presenter's
 * single pinUnlock request.
 */
package cz.garrolix.androidtv.pindialog;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

public interface PinDialogFragmentContract {

    interface UpdatableView extends BaseUpdatableView {

        void onPinUnlocked();

        void showTextError(String error);

    }

    interface Presenter extends BasePresenter {

        void pinUnlock(String pin);

    }

}
