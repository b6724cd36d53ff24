/*
 * Dialog fragment that shows an optional title, a message and an OK button, with an optional
 * callback when OK is pressed. Callers store the text through setUp, which puts it in the
 * fragment's arguments before the dialog is shown, and onCreateDialog reads it back from there.
 * The fragment is retained across configuration changes, and onDestroyView keeps that retained
 * dialog open when the view is torn down.
 */
package cz.garrolix.android.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.R;

public class SimpleAlertDialog extends DialogFragment {
    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";
    private OnDismissListener mOnDismissListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retaining the instance also keeps mOnDismissListener across configuration changes, since
        // it lives only in a field and not in the arguments.
        setRetainInstance(true);

        // Precondition: setUp must have run first, because the arguments are read below without a
        // null check.
        Bundle args = getArguments();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        String title = args.getString(TITLE_KEY);
        // Absent when setUp got a null or blank title, so the dialog then shows no title.
        if(title != null) {
            alertDialogBuilder.setTitle(title);
        }
        alertDialogBuilder.setMessage(args.getString(TEXT_KEY));
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {

            dialog.dismiss();
            // Runs only for the OK button; closing the dialog any other way skips this listener.
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });

        return alertDialogBuilder.create();
    }

    public void setUp(String title, String text) {

        Bundle args = new Bundle();

        // Blank titles are dropped: a title of "  " stores no title key, so onCreateDialog reads
        // null and sets none. The text is stored as given, even when it is null.
        if(title != null && !title.trim().isEmpty()) {
            args.putString(TITLE_KEY, title);
        }
        args.putString(TEXT_KEY, text);

        setArguments(args);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Can be set before or after setUp, because the listener is read only when OK is pressed.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // keeps the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

}
