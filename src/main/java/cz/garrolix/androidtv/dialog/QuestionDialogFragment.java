/*
 * Shows a two-button question whose title and body come from string resource ids stored in the
 * fragment arguments. newInstance writes the ids into the arguments. onCreateView inflates the
 * layout, calls initArguments to copy the ids into fields, and then calls setWidgets to apply the
 * texts and click handlers. Button clicks go to the listener only if one is set. The listener is
 * held only in a field and not in the arguments, so a host must call setListener on every instance
 * it creates or finds, as DeletePairingDialogActivity does.
 */
package cz.garrolix.androidtv.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.FragmentQuestionDialogBinding;

/**
 * Used for reusable, customizable dialog where user can chose between two options (positive, negative button)
 *
 * Requires [arg: ARG_TITLE_RES_ID] [type: Integer] StringRes for title
 * Requires [arg: ARG_MESSAGE_RES_ID] [type: Integer] StringRes for dialog body (message)
 *
 * For click callbacks you need to set DialogFragmentBtnClickListener
 */
public class QuestionDialogFragment extends Fragment {
    // Arguments
    private static final String ARG_TITLE_RES_ID = "arg_title_res_id";
    private static final String ARG_MESSAGE_RES_ID = "arg_message_res_id";

    /**
     * These stay null when there is no arguments bundle. With a bundle present, getInt returns a
     * value, so both fields become non-null.
     */
    private Integer mTitleResId;
    private Integer mMessageResId;

    /**
     * May be null. Clicks are then ignored.
     */
    private DialogFragmentBtnClickListener mListener;

    private FragmentQuestionDialogBinding mBinding;

    public QuestionDialogFragment() {}

    public interface DialogFragmentBtnClickListener {
        void onPositiveBtnClicked();
        void onNegativeBtnClicked();
    }

    public void setListener(DialogFragmentBtnClickListener listener) {
        mListener = listener;
    }

    /**
     * The Integer parameters are unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static QuestionDialogFragment newInstance(@StringRes Integer titleResId, @StringRes Integer messageResId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_RES_ID, titleResId);
        args.putInt(ARG_MESSAGE_RES_ID, messageResId);

        QuestionDialogFragment fragment = new QuestionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_dialog, container, false);

        // initArguments must run before setWidgets, which reads the fields it fills.
        initArguments();
        setWidgets();

        return mBinding.getRoot();
    }

    private void initArguments() {
        if (getArguments() != null) {
            mTitleResId = getArguments().getInt(ARG_TITLE_RES_ID);
            mMessageResId = getArguments().getInt(ARG_MESSAGE_RES_ID);
        }
    }

    private void setWidgets() {
        if (mTitleResId != null) {
            mBinding.title.setText(mTitleResId);
        }
        if (mMessageResId != null) {
            mBinding.body.setText(mMessageResId);
        }

        // Handlers go through private methods so that a missing listener is checked at click time
        // rather than at setup.
        mBinding.positiveBtn.setOnClickListener(view -> onPositiveBtnClicked());
        mBinding.negativeBtn.setOnClickListener(view -> onNegativeBtnClicked());
    }

    private void onPositiveBtnClicked() {
        if (mListener != null) {
            mListener.onPositiveBtnClicked();
        }
    }

    private void onNegativeBtnClicked() {
        if (mListener != null) {
            mListener.onNegativeBtnClicked();
        }
    }
}
