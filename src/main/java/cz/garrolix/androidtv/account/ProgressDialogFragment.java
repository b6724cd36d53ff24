/*
 * Shows a progress dialog that the user cannot cancel and that has no fixed end, hosted in a
 * DialogFragment. newInstance stores the message in the arguments bundle, onCreate copies it into
 * mMessage, and onCreateDialog builds the dialog with the app's progress style. Because the
 * message lives in the arguments, it comes back when the fragment is re-created.
 */
package cz.garrolix.androidtv.account;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import cz.garrolix.androidtv.R;

public class ProgressDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private String mMessage;

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was made without newInstance, there are no arguments and mMessage stays
        // null.
        if (getArguments() != null) {
            mMessage = getArguments().getString(ARG_MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back and outside touches no longer close the dialog, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        ProgressDialog dlg = new ProgressDialog(getActivity(), R.style.ThemeProgressDialog);
        dlg.setMessage(mMessage);
        dlg.setIndeterminate(true);
        return dlg;
    }
}
