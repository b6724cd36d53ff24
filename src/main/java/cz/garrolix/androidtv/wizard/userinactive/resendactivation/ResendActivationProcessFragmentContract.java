/*
 * Pairs the resend activation view and presenter: the presenter sends the activation email and the
 * view reports the success.
 */
package cz.garrolix.androidtv.wizard.userinactive.resendactivation;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

public interface ResendActivationProcessFragmentContract {

    interface UpdatableView extends BaseUpdatableView {
        void onResendActivationEmailSuccess();
    }

    interface Presenter extends BasePresenter {
        void resendActivationEmail();
    }

}
