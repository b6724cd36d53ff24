/*
 * Fragment that collects a parental-lock PIN from an on-screen number keyboard and, once the
 * presenter reports success, switches to the screen it was created for. The target screen travels
 * as a Parcelable argument and is read back in onCreateView, after Dagger injection and before the
 * presenter is built. Key presses edit the PIN text field, and submit sends that text to the
 * presenter, which calls back onPinUnlocked or one of the error methods. Channel up and down keys
 * switch channels only when the target is the player screen.
 */
package cz.garrolix.androidtv.pindialog;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.FragmentPinScreenBinding;
import cz.garrolix.androidtv.main.ColoredButton;
import cz.garrolix.androidtv.main.OnKeyDownFragmentListener;
import cz.garrolix.androidtv.main.screenmanager.Screen;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PlayerScreen;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.UpdatableViewUtil;
import cz.garrolix.androidtv.view.NumKeyboardView;

import javax.inject.Inject;

/**
 * Dialog to enter parental lock pin code.
 */
public class PinDialogFragment extends Fragment implements NumKeyboardView.NumKeyboardListener,
        PinDialogFragmentContract.UpdatableView, OnKeyDownFragmentListener {

    /**
     * Bundle key under which the target screen is stored and later read back.
     */
    private static final String ARG_SCREEN = "arg_screen";

    /**
     * Enforced on the input field by the LengthFilter set up in setWidgets.
     */
    private static final int MAX_INPUT_LENGTH = 6;

    private UpdatableViewUtil mViewUtil;

    private PinDialogFragmentPresenter mPresenter;

    /**
     * Screen to open after a successful unlock, restored from the arguments.
     */
    private Screen<?> targetScreen;

    @Inject
    ScreenManagerBus screenManagerBus;

    @Inject
    PlaybackRxBus mPlaybackBus;

    private FragmentPinScreenBinding mBinding;

    /**
     * Together with the EventDetailScreen overload, this limits targets to the player and
     * event-detail screens; both share createNewInstance.
     */
    public static PinDialogFragment newInstance(PlayerScreen targetScreen) {
        return createNewInstance(targetScreen);
    }

    public static PinDialogFragment newInstance(EventDetailScreen targetScreen) {
        return createNewInstance(targetScreen);
    }

    private static PinDialogFragment createNewInstance(Parcelable targetScreen) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SCREEN, targetScreen);
        PinDialogFragment fragment = new PinDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework adds the returned root view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin_screen, container,
                false);

        // Injection must come before anything that uses screenManagerBus or mPlaybackBus.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);

        mViewUtil = new UpdatableViewUtil(getActivity());

        initData();

        setWidgets();

        mPresenter = new PinDialogFragmentPresenter(getActivity(), this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the presenter and cancels the view helper's pending work when the view goes away.
        mPresenter.unsubscribe();
        mViewUtil.cancel();
    }

    private void initData() {
        // Restores the Parcelable stored by createNewInstance.
        targetScreen = getArguments().getParcelable(ARG_SCREEN);
    }

    private void setWidgets() {
        mBinding.keyboardLayout.setListener(this);
        // Initial focus goes to the submit key.
        mBinding.keyboardLayout.findViewById(R.id.submit).requestFocus();

        mBinding.title.setText(R.string.pin_dialog_title);
        mBinding.title.setVisibility(View.VISIBLE);
        mBinding.body.setText(R.string.pin_dialog_enter_pin_code);

        // A single LengthFilter caps the field at MAX_INPUT_LENGTH characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_INPUT_LENGTH);
        mBinding.pinInput.setFilters(FilterArray);
    }


    /**
     * Codes 0 to 9 append that digit, 10 deletes the last character if there is one, and 11
     * submits; other codes do nothing. For example, text "12" with key 3 becomes "123", and key 10
     * then gives "12".
     */
    @Override
    public void onKeyboardClick(int keyNo) {
        StringBuilder s = new StringBuilder();
        s.append(mBinding.pinInput.getText().toString());
        if (keyNo < 10) {
            s.append(keyNo);
            mBinding.pinInput.setText(s.toString());
        } else {
            // 10 is backspace, 11 is submit
            switch (keyNo) {
                case 10:
                    if (s.length() > 0) {
                        s.deleteCharAt(s.length() - 1);
                        mBinding.pinInput.setText(s.toString());
                    }
                    break;
                case 11:
                    // Sends the field text as it is, even when empty; checking it is left to the
                    // presenter and the service.
                    mPresenter.pinUnlock(mBinding.pinInput.getText().toString());
                    break;
            }
        }
    }

    @Override
    public boolean onNumericDialogInvoked(int number) {
        return false;
    }

    @Override
    public void onPinUnlocked() {
        // Called by the presenter after it marks the PIN as unlocked.
        screenManagerBus.postChangeScreen(targetScreen);
    }

    @Override
    public void showTextError(String error) {
        // Shows the message inline and clears the input so the user can retry.
        mBinding.errorMessage.setText(error);
        mBinding.errorMessage.setVisibility(View.VISIBLE);
        mBinding.pinInput.setText("");
    }

    @Override
    public void showNetworkError() {
        mViewUtil.showSimpleAlertDialog(null, R.string.error_network_not_available);
    }

    @Override
    public void showErrorMessage(int errorCode, boolean showCauseErrorReason) {
        // The error code is passed as the alert's message resource.
        mViewUtil.showSimpleAlertDialog(null, errorCode);
    }

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Channel switching applies only when unlocking for the player, but the key is reported as
     * handled in every case.
     */
    @Override
    public boolean onChannelUpDownPressed(boolean isUp) {
        if (targetScreen != null && targetScreen instanceof PlayerScreen) {
            mPlaybackBus.postSwitchToAdjacentChannel(isUp);
        }

        return true;
    }

    @Override
    public boolean onColorButtonPressed(ColoredButton button) {
        return false;
    }
}
