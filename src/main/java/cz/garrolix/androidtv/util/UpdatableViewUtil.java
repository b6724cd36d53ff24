/*
 * Holds the screen-level UI helpers for one Context. Its main job is a delayed progress dialog and
 * a single alert dialog, which the two cooperate on. A progress request is posted to a Handler and
 * shown one second later, but only if no alert is visible at that moment. dismissProgressDialog
 * and cancel remove any pending request. The class also offers a connectivity check, a helper that
 * starts an activity as the root of a fresh task, and a helper that applies row padding.
 */
package cz.garrolix.androidtv.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;

import cz.garrolix.androidtv.R;

public class UpdatableViewUtil {

    /**
     * Delay before the progress dialog appears. If dismiss is called inside this window, the
     * callback is removed and the dialog never shows.
     */
    private static final int PROGRESS_RUNNBALE_DELAY_MS = 1000;

    private Context mContext;

    private ProgressDialog mProgressDialog;
    private AlertDialog mAlertDialog;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread must have one.
     */
    private Handler mHandler = new Handler();
    private Runnable mProgressRunnable;

    public UpdatableViewUtil(Context context) {
        this.mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        // The alert check runs when the delay expires, not when the request is posted. An alert
        // opened during the wait therefore suppresses the progress dialog.
        mProgressRunnable = () -> {
            if(!isShowingAlertDialog()) mProgressDialog.show();
        };
    }

    public void showProgressDialog(Integer titleId, String message) {

        // A call made while an earlier request is still pending is not caught here and posts
        // another runnable. removeCallbacks clears every pending copy.
        if(mProgressDialog.isShowing()){
            return;
        }
        if(titleId!=null) {
            mProgressDialog.setTitle(titleId);
        }
        mProgressDialog.setMessage(message);
        mHandler.postDelayed(mProgressRunnable,PROGRESS_RUNNBALE_DELAY_MS);

    }

    public void dismissProgressDialog() {
        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        // This also cancels a request whose delay has not expired yet.
        mHandler.removeCallbacks(mProgressRunnable);
    }

    public void showSimpleAlertDialog(Integer titleId, int messageId) {
        // While an alert is visible, later requests are dropped rather than queued.
        if(mAlertDialog !=null&&mAlertDialog.isShowing()) return;

        // A null click listener on the positive button means the button just closes the dialog.
        mAlertDialog = new AlertDialog.Builder(mContext)
                .setMessage(messageId)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .create();
        if(titleId!=null) {
            mAlertDialog.setTitle(titleId);
        }
        mAlertDialog.show();
    }

    public void dismissAlertDialog() {
        if(mAlertDialog !=null&&mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network. That case yields false.
     */
    public boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void startActivityClearBackStack(Context context, Intent intent) {
        // Together, CLEAR_TASK and NEW_TASK clear the existing task, so the started activity
        // becomes its only root and Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isShowingAlertDialog(){
        return mAlertDialog!=null&&mAlertDialog.isShowing();
    }

    /**
     * A progress dialog that is already visible stays up. Only the pending request is dropped.
     */
    public void cancel() {
        if(isShowingAlertDialog()) mAlertDialog.dismiss();
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * The dimension values are cast to int, which truncates fractional pixels. A null view is
     * ignored.
     */
    public void setRowsFragmentPadding(boolean isAdd, View view, Context context) {
        if(view!=null) {
            view.setPadding((int)context.getResources().getDimension(R.dimen.rows_fragment_padding_left),
                            (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_top),
                            (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_right),
                            (int) context.getResources().getDimension(R.dimen.rows_fragment_padding_bottom));
        }
    }

}
