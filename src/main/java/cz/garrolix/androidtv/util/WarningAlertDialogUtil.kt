/*
 * Builds a warning-titled alert dialog with the launcher icon, delegating to AlertDialogUtil with
 * the caller's message.
 */
package cz.garrolix.androidtv.util

import android.app.AlertDialog
import android.content.Context
import cz.garrolix.androidtv.R
import dagger.Reusable
import javax.inject.Inject

@Reusable
class WarningAlertDialogUtil @Inject constructor(
        private val alertDialogUtil: AlertDialogUtil
) {

    fun createWarningAlertDialog(context: Context, str: Str): AlertDialog {
        return alertDialogUtil.createAlertDialog(context, R.string.warning, str, R.drawable.ic_launcher)
    }
}
