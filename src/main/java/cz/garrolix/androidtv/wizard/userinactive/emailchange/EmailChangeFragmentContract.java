/*
 * Pairs the email change view and presenter: the presenter loads and changes the email, and the
 * view shows the loaded address or reports the success.
 */
package cz.garrolix.androidtv.wizard.userinactive.emailchange;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

public interface EmailChangeFragmentContract {

    interface UpdatableView extends BaseUpdatableView {
        void showEmail(String email);

        void onEmailChangeSuccess();
    }

    interface Presenter extends BasePresenter {
        void getEmail();

        void changeEmail(String email);
    }
}
