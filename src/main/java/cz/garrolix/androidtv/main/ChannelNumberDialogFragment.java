/*
 * Shows a small dialog where the user types a channel number on the remote. The number starts from
 * the digit passed to newInstance, and the parsed number goes to the listener when a timer fires.
 * The key listener only reschedules that timer on the shared Handler, while the input view itself
 * edits the text. onResume starts the timer and onPause cancels it, so it runs only while the
 * dialog is active.
 */
package cz.garrolix.androidtv.main;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.FragmentChannelNumberDialogBinding;
import cz.garrolix.androidtv.util.KeyMapping;

public class ChannelNumberDialogFragment extends DialogFragment {

    private final static String ARG_FIRST_NUMBER = "arg_first_number";
    private final static int DELAY_AFTER_BUTTON_PRESS_MS = 2000;
    /**
     * A three-digit number cannot grow any longer, so the dialog closes almost at once instead of
     * waiting the full two seconds.
     */
    private final static int DELAY_AFTER_THIRD_DIGIT_MS = 500;

    private FragmentChannelNumberDialogBinding mBinding;
    private Handler mHandler = new Handler();
    /**
     * Runs on the main thread through mHandler. It reports only text that parses as an int, so
     * empty text sends nothing, and it then closes the dialog.
     */
    private Runnable mDismissRunnable = () -> {

        if (isInteger(mBinding.input.getText().toString())) {
            this.mListener.onChannelNumberSet(Integer.valueOf(mBinding.input.getText().toString()));
        }

        // The runnable can fire once the fragment is no longer shown, and in that case dismiss is
        // skipped.
        if(isVisible()) {
            dismiss();
        }

    };
    private ChannelNumberDialogFragmentListener mListener;

    public interface ChannelNumberDialogFragmentListener {
        void onChannelNumberSet(Integer number);
    }

    public void setListener(ChannelNumberDialogFragmentListener listener) {
        mListener = listener;
    }

    public static ChannelNumberDialogFragment newInstance(int firstNumber) {

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FIRST_NUMBER, firstNumber);

        ChannelNumberDialogFragment fragment = new ChannelNumberDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_number_dialog, container, false);
        // Reads the argument set by newInstance, so the fragment must be created through that
        // factory for getArguments to hold the first digit.
        mBinding.input.append(String.valueOf(getArguments().getInt(ARG_FIRST_NUMBER)));

        mBinding.input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    if(KeyMapping.isNumber(keyCode)) {

                        // Predicts the text this key will produce, because the listener returns
                        // false and the digit is inserted only after it. keyCode minus KEYCODE_0
                        // gives the digit for the 0 to 9 key codes.
                        String inputText = mBinding.input.getText().toString() + (keyCode - KeyEvent.KEYCODE_0);
                        int textLength = inputText.length();
                        // For example, the first digit 5 plus key 1 gives "51", length 2, which
                        // waits 2000 ms. Key 2 then gives "512", length 3, which waits 500 ms. A
                        // fourth digit gives length 4, and the pending timer is left as it is.
                        if(textLength <= 3) {

                            if(textLength == 3) {
                                rescheduleDismissRunnable(DELAY_AFTER_THIRD_DIGIT_MS);
                            } else {
                                rescheduleDismissRunnable(DELAY_AFTER_BUTTON_PRESS_MS);
                            }
                        }

                    } else if(KeyMapping.isCenter(keyCode)) {

                        // Centre confirms the number at once.
                        rescheduleDismissRunnable(0);

                    } else if(KeyMapping.isBackspace(keyCode)) {

                        rescheduleDismissRunnable(DELAY_AFTER_BUTTON_PRESS_MS);

                    }
                }

                // Returning false lets the input view still handle every key, so digits and
                // backspace edit the text.
                return false;
            }

            private void rescheduleDismissRunnable(int delayMs) {
                // Removing before posting keeps at most one pending dismiss, so each key press
                // restarts the countdown.
                mHandler.removeCallbacks(mDismissRunnable);
                mHandler.postDelayed(mDismissRunnable, delayMs);
            }
        });

        // Input comes from remote key events, so the on-screen keyboard is kept hidden.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        mHandler.postDelayed(mDismissRunnable, DELAY_AFTER_BUTTON_PRESS_MS);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the timer so the listener is not called while the dialog is paused.
        mHandler.removeCallbacks(mDismissRunnable);
    }

    /**
     * Returns false for empty text and for digit strings outside the int range.
     */
    private boolean isInteger( String input ) {
        try {
            Integer.parseInt( input );
            return true;
        }
        catch(NumberFormatException e) {
            return false;
        }
    }
}
