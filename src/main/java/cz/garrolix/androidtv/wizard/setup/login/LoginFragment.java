/*
 * Shows a leanback guided-step login screen with two routes: typing an email and password, or
 * pairing with a PIN shown on screen. When the view is created it injects its fields, finds the
 * info text view and asks the presenter to start pairing. The presenter then calls back here to
 * show the PIN and to schedule each pairing poll, which this fragment posts on its handler only
 * while the PIN has not expired. The login action reads both edited fields and passes them to the
 * presenter. Either successful route sets the authenticator result and opens LoginActivity with
 * the back stack cleared, and an inactive user is sent to UserInactiveActivity.
 */
package cz.garrolix.androidtv.wizard.setup.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.wizard.setup.AccountData;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class LoginFragment extends BaseWizardSetupFragment implements LoginFragmentContract.UpdatableView {

    /**
     * Action IDs tell the three rows apart, both in click handling and when getActions() is
     * scanned, so they must stay distinct.
     */
    private static final int ID_EMAIL_EDITABLE_ACTION = 1;

    private static final int ID_PASSWORD_EDITABLE_ACTION = 2;

    private static final int ID_DO_LOGIN_ACTION = 3;

    @Inject
    LoginData loginData;

    @Inject
    TimeInfo timeInfo;

    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, and the pairing poll runs there.
     */
    private Handler mHandler = new Handler();
    private TextView mPairingTv;
    /**
     * Expiry of the PIN currently shown. It stays null until showSmartTvPairingInfo runs, and
     * while it is null no poll is scheduled.
     */
    private DateTime mPairingPinExpires;
    /**
     * This one instance is both posted and removed, so removeCallbacks in onDestroyView can find
     * it.
     */
    private Runnable mSchedulePairingStateCheckRunnable =
            () -> ((LoginFragmentPresenter)getPresenter()).checkPairingState();

    @Override
    protected BasePresenter createPresenter() {
        return new LoginFragmentPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so that loginData and timeInfo are set before any presenter
        // callback reaches this fragment.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The text view comes from the layout that super inflates. It is found before pairing
        // starts because showSmartTvPairingInfo writes into it.
        mPairingTv = rootView.findViewById(R.id.additional_info);
        ((LoginFragmentPresenter)getPresenter()).startSmartTvPairing();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending poll so that checkPairingState is not triggered after the view is
        // gone.
        mHandler.removeCallbacks(mSchedulePairingStateCheckRunnable);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle bundle) {
        return new GuidanceStylist.Guidance(
                getString(R.string.wizard_login_title),
                getString(R.string.wizard_login_description),
                null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_garrolix_logo));
    }

    @Override
    public void onCreateActions(List<GuidedAction> list, Bundle bundle) {
        // The edit description starts empty, so an untouched field reads back as "" when the login
        // action is clicked.
        GuidedAction emailEditableAction = new GuidedAction.Builder(getActivity())
                .id(ID_EMAIL_EDITABLE_ACTION)
                .title(R.string.wizard_login_email_action_title)
                .description(R.string.wizard_login_email_action_description)
                .editDescription("")
                .descriptionEditable(true)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .build();
        // The password is masked in the editor and in the shown description, because
        // updateActionsDescription copies the typed text into the description.
        GuidedAction passwordEditableAction = new GuidedAction.Builder(getActivity())
                .id(ID_PASSWORD_EDITABLE_ACTION)
                .title(R.string.wizard_login_password_action_title)
                .description(R.string.wizard_login_password_action_description)
                .editDescription("")
                .descriptionEditable(true)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .descriptionInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .build();
        GuidedAction doLoginAction = new GuidedAction.Builder(getActivity())
                .id(ID_DO_LOGIN_ACTION)
                .title(R.string.wizard_login_do_login_button)
                .build();
        list.add(emailEditableAction);
        list.add(passwordEditableAction);
        list.add(doLoginAction);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        Timber.d("onGuidedActionClicked");
        // Copies the edited text into the row descriptions on every click, whichever action was
        // clicked.
        updateActionsDescription();
        if (action.getId() == ID_DO_LOGIN_ACTION) {
            String email = "";
            String password = "";
            List<GuidedAction> loginActions = getActions();
            // Fields are found by ID, not by position. If a row is missing, its value stays "".
            for (GuidedAction a : loginActions) {
                if (a.getId() == ID_EMAIL_EDITABLE_ACTION) {
                    email = a.getEditDescription().toString();
                } else if (a.getId() == ID_PASSWORD_EDITABLE_ACTION) {
                    password = a.getEditDescription().toString();
                }
            }
            ((LoginFragmentPresenter)getPresenter()).loginViaEmail(email, password);
            // The progress dialog is opened right after the request is sent, and this method does
            // not dismiss it.
            getViewUtil().showProgressDialog(null, getString(R.string.please_wait_message, getString(R.string.app_name)));
        }
    }

    @Override
    public void onGuidedActionEditCanceled(GuidedAction action) {
        super.onGuidedActionEditCanceled(action);
        updateActionsDescription();
    }

    private void updateActionsDescription() {
        List<GuidedAction> loginActions = getActions();
        for (GuidedAction a : loginActions) {
            if (a.getId() == ID_EMAIL_EDITABLE_ACTION) {
                a.setDescription(a.getEditDescription());
            } else if (a.getId() == ID_PASSWORD_EDITABLE_ACTION) {
                a.setDescription(a.getEditDescription());
            }
        }
    }

    @Override
    public void onLoginViaEmailSuccess(AccountData accountData, UserInfo userInfo, boolean isSledovaniEnabled, boolean isVodEnabled) {
        setAccountAuthenticatorResult(accountData, userInfo);
        getViewUtil().startActivityClearBackStack(getActivity(), createLoginActivityIntent());
    }

    @Override
    public void schedulePairingStateCheckIn(int delayMs) {
        // Polls only while the PIN is still valid. With the expiry 25 s after now, the remaining
        // 25000 ms is above 0, so a check is posted delayMs later. Once the remaining time is zero
        // or less, or the expiry is null, nothing is posted and polling stops.
        if (mPairingPinExpires != null &&
                mPairingPinExpires.getMillis() - timeInfo.getNow().getMillis() > 0) {
            mHandler.postDelayed(mSchedulePairingStateCheckRunnable, delayMs);
        }
    }

    @Override
    public void showSmartTvPairingInfo(StartPairing startPairing) {
        String pairPin = startPairing.getPairingPin();
        // The expiry is stored before the presenter's first check, whose WAITING result reads it
        // in schedulePairingStateCheckIn.
        mPairingPinExpires = startPairing.getExpireTime();
        setPairingText(pairPin);
    }

    private void setPairingText(String pairPin) {
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.wizard_login_pairing_description,
                getString(R.string.website))).
                append(" ").
                append(getString(R.string.wizard_login_pairing_your_pin)).append(" ");
        // The span starts after the prefix so that only the PIN is bold. For example, a
        // 40-character prefix with PIN "1234" bolds characters 40 to 44, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the ". " appended after it from turning bold.
        int boldStyleBeginning = sb.length();
        sb.append(pairPin).setSpan(new StyleSpan(Typeface.BOLD), boldStyleBeginning, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(". ");
        mPairingTv.setText(sb);
    }

    @Override
    public void onSmartTvPairingFinish(AccountData accountData, UserInfo userInfo, boolean isSledovaniEnabled, boolean isVodEnabled) {
        setAccountAuthenticatorResult(accountData, userInfo);
        getViewUtil().startActivityClearBackStack(getActivity(), createLoginActivityIntent());
    }

    private Intent createLoginActivityIntent() {
        return new Intent(getActivity(), LoginActivity.class);
    }

    @Override
    public void onUserInactive(String deviceId, String password) {
        // The credentials are written to the injected LoginData before the activity switch.
        loginData.setDeviceId(deviceId);
        loginData.setPassword(password);

        getViewUtil().startActivityClearBackStack(getActivity(), new Intent(getActivity(), UserInactiveActivity.class));
    }

    @Override
    public String getFragmentRootIdForContentDescription() {
        // Returns a fixed identifier for this fragment's root.
        return "old_login";
    }
}
