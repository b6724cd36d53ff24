/*
 * A wizard step that checks the account status each time its view is created and reacts to the
 * presenter's callbacks. It either moves on to LoginActivity, records the account through
 * setAccountAuthenticatorResult, or schedules another device login on a Handler. The pending retry
 * is removed in onDestroyView, so no retry runs after the view is gone.
 */
package cz.garrolix.androidtv.wizard.userinactive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.wizard.setup.AccountData;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;

public class UserAccountStatusFragment extends BaseWizardSetupFragment implements UserAccountStatusFragmentContract.UpdatableView {

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this fragment, and
     * the delayed retries run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDestroyView can cancel
     * exactly what postDelayed queued.
     */
    private Runnable mTryDeviceLoginRunnable = () -> ((UserAccountStatusFragmentPresenter) getPresenter()).tryDeviceLogin();

    @Override
    protected BasePresenter createPresenter() {
        return new UserAccountStatusFragmentPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((UserAccountStatusFragmentPresenter) getPresenter()).isUserActive();
        // The status check is started before the base view is built and runs again whenever the
        // view is recreated.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued device-login retry so that none fires after the view is destroyed.
        mHandler.removeCallbacks(mTryDeviceLoginRunnable);
    }

    @Override
    public void proceedToApp() {
        Intent arrowIntent = new Intent(getActivity(), LoginActivity.class);
        getViewUtil().startActivityClearBackStack(getActivity(), arrowIntent);
    }

    @Override
    public void createAccount(AccountData accountData, UserInfo userInfo) {
        // Passes the logged-in account data and user info to the base class's authenticator
        // result.
        setAccountAuthenticatorResult(accountData, userInfo);
    }

    @Override
    public void scheduleTryDeviceLogin(int delay) {
        // The delay is in milliseconds. Each call queues another post of the same Runnable, so
        // repeated calls can queue several retries.
        mHandler.postDelayed(mTryDeviceLoginRunnable, delay);
    }

    @Override
    public String getFragmentRootIdForContentDescription() {
        return "user_account_status";
    }

    @Override
    public int onProvideTheme() {
        return R.style.ThemeWizard;
    }

}
