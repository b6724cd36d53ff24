/*
 * Shows a dialog with a continue button: newInstance puts an optional button title into the
 * fragment arguments, onCreateView inflates the layout and wires up the button, and onStart
 * stretches the dialog window to fill the screen. A click dismisses the dialog and then notifies
 * the listener set through setOnContinueButtonClickListener, if there is one.
 */
package cz.garrolix.androidtv.help;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import cz.garrolix.androidtv.R;

public class RemoteButtonsHelpFragment extends DialogFragment {

    private static final String CONTINUE_BUTTON_TITLE_KEY = "continue_button_title";

    /**
     * This listener is held only in this field and never in the arguments, so it stays null until
     * a caller sets it, and the click handler checks for that.
     */
    private OnContinueButtonClickListener mOnContinueButtonClickListener = null;

    /**
     * The title goes into the arguments bundle, where getContinueButtonTitle reads it when the
     * view is built. A null title means setText is skipped, so the button keeps the text from its
     * layout.
     */
    public static RemoteButtonsHelpFragment newInstance(String continueButtonTitle) {
        Bundle arguments = new Bundle();
        arguments.putString(CONTINUE_BUTTON_TITLE_KEY, continueButtonTitle);
        RemoteButtonsHelpFragment fragment = new RemoteButtonsHelpFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnContinueButtonClickListener(OnContinueButtonClickListener listener) {
        this.mOnContinueButtonClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_help_remote_buttons, container);

        Button continueButton = rootView.findViewById(R.id.continue_button);
        configureContinueButton(continueButton);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void configureContinueButton(Button button) {
        String continueButtonTitle = getContinueButtonTitle();
        if (continueButtonTitle != null) {
            button.setText(continueButtonTitle);
        }

        button.setOnClickListener(view -> {
            // The dialog is dismissed first, so the listener runs after the dialog has been asked
            // to close.
            dismiss();
            if (mOnContinueButtonClickListener != null) {
                mOnContinueButtonClickListener.onContinueButtonClicked();
            }
        });
    }

    /**
     * Returns null when the fragment was built without arguments, for example through the plain
     * constructor instead of newInstance.
     */
    private String getContinueButtonTitle() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }

        return arguments.getString(CONTINUE_BUTTON_TITLE_KEY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null, so both are checked before resizing.
        Dialog dialog = getDialog();
        // setLayout * after * the view is created!
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public interface OnContinueButtonClickListener {
        void onContinueButtonClicked();
    }
}
