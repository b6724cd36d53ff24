/*
 * Shows a dialog whose message counts down the seconds of
 * Constants.AUTOSTOP_WARNING_DIALOG_INTERVAL_MS and which dismisses itself when the timer
 * finishes. Any key press cancels the timer, calls the playback listener's onUserButtonPressed and
 * dismisses the dialog. setPlaybackListener must be called before a key can arrive, because the
 * key handler calls the listener with no null check.
 */
package cz.garrolix.androidtv.autostopplayback;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.databinding.FragmentAutostopWarningDialogBinding;

public class AutostopWarningDialogFragment extends DialogFragment {
    private AutostopPlaybackContract.Playback mPlaybackListener;
    private CountDownTimer mTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentAutostopWarningDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_autostop_warning_dialog, container, false);
        mTimer = new CountDownTimer(Constants.AUTOSTOP_WARNING_DIALOG_INTERVAL_MS, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 14,990 ms left is shown as 14.
                binding.warningMessage.setText(getString(R.string.autostop_warning_dialog_warning_msg) + " " + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                dismiss();
            }

        }.start();

        // Returning true consumes every key event, so no key reaches anything behind the dialog
        // while it is open.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            mTimer.cancel();
            mPlaybackListener.onUserButtonPressed();
            dismiss();
            return true;
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending tick or finish from touching the binding or calling
        // dismiss after the view is gone. The null check covers the case where onCreateView never
        // ran.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    public void setPlaybackListener(AutostopPlaybackContract.Playback playbackListener) {
        mPlaybackListener = playbackListener;
    }
}
