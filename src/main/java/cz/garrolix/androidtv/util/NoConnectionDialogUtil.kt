/*
 * Builds a warning dialog with the no-connection message through AlertDialogUtil and shows it
 * immediately.
 */
package cz.garrolix.androidtv.util

import android.content.Context
import cz.garrolix.androidtv.R
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NoConnectionDialogUtil @Inject constructor(
        private val alertDialogUtil: AlertDialogUtil
) {

    /**
     * dismissListener defaults to null and is passed unchanged to createAlertDialog.
     */
    fun displayNoConnectionDialog(context: Context, dismissListener: ((() -> Unit)?) = null) {
        alertDialogUtil.createAlertDialog(
                context,
                R.string.warning,
                CStr(R.string.error_no_connection),
                R.drawable.ic_launcher,
                dismissListener
        ).show()
    }

}
