/*
 * Base for guided-step wizard screens that also act as updatable views for a presenter. The
 * subclass creates the presenter lazily on the first getPresenter call, which onCreateView forces.
 * onDestroyView unsubscribes the presenter and cancels the view helper. Network errors and message
 * errors close any progress dialog and show a simple alert. The class also supplies a custom
 * guidance layout and the wizard theme.
 */
package cz.garrolix.androidtv.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.util.UpdatableViewUtil;

public abstract class BaseWizardFragment extends GuidedStepFragment implements BaseUpdatableView {

    private BasePresenter mPresenter;

    private UpdatableViewUtil mViewUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewUtil = new UpdatableViewUtil(getActivity());
        // Called only so that the presenter is created before the view is built.
        getPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) {
            getPresenter().unsubscribe();
        }
        // mViewUtil is set in onCreateView, so this depends on onCreateView having run first.
        mViewUtil.cancel();
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist(){
        return new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.fragment_base_wizard_guidance;
            }
        };
    }

    @Override
    public void showNetworkError() {
        mViewUtil.dismissProgressDialog();
        mViewUtil.showSimpleAlertDialog(null, R.string.error_network_not_available);
    }

    @Override
    public void showErrorMessage(int resourceMessageId, boolean wasHandled) {
        mViewUtil.dismissProgressDialog();
        mViewUtil.showSimpleAlertDialog(null, resourceMessageId);
    }

    @Override
    public void showUserAccountError(UserAccountStatus accountStatus) {}

    protected UpdatableViewUtil getViewUtil() {
        return mViewUtil;
    }

    protected BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }

        return mPresenter;
    }

    protected abstract BasePresenter createPresenter();

    @Override
    public int onProvideTheme() {
        return R.style.ThemeWizard;
    }
}
