package cz.garrolix.androidtv.dialog.deletepairing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.dialog.QuestionDialogFragment;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.model.UserAccountStatus;

/**
 * Shows the delete-pairing confirmation and routes its answer. Positive logs out through the
 * presenter, and negative finishes the activity. On recreation, onCreate reuses the fragment
 * already in fragment_container and attaches the listener again. startLoginActivity launches
 * LoginActivity in a cleared task. The three error callbacks have empty bodies.
 */
public class DeletePairingDialogActivity extends Activity implements
        DeletePairingDialogActivityContract.UpdatableView{

    private DeletePairingDialogActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        // Passes this activity as the view. The presenter casts it to Context for injection.
        mPresenter = new DeletePairingDialogActivityPresenter(this);

        // After recreation the fragment manager restores the fragment, so looking it up first
        // prevents adding a second copy.
        QuestionDialogFragment dialogFragment =
                (QuestionDialogFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
        boolean addFragment = dialogFragment == null;

        if (addFragment) {
            dialogFragment = QuestionDialogFragment.newInstance(R.string.delete_pairing_dialog_title,
                    R.string.delete_pairing_dialog_message);
        }

            // Runs for both new and restored fragments, because the listener field does not
            // survive recreation.
            dialogFragment.setListener(new QuestionDialogFragment.DialogFragmentBtnClickListener() {
                @Override
                public void onPositiveBtnClicked() {
                    mPresenter.logout();
                }

                @Override
                public void onNegativeBtnClicked() {
                    finish();
                }
            });

        // Adds the fragment only when none was restored.
        if (addFragment) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, dialogFragment)
                    .commit();
        }
    }

    @Override
    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts LoginActivity as the only activity in a fresh
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(int messageRes, boolean finish) {
        // Not used
    }

    @Override
    public void showNetworkError() {
        // Not used
    }

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {
        // Not used
    }
}
