/*
 * Creates platform AlertDialogs with a title, an icon and a message resolved from a Str through
 * the injected StringEvaluator; the dialog is returned unshown, so the caller must call show.
 */
package cz.garrolix.androidtv.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources

import dagger.Reusable

import javax.inject.Inject

@Reusable
class AlertDialogUtil @Inject constructor(
    private val stringEvaluator: StringEvaluator,
    private val resources: Resources
) {

    fun createAlertDialog(
        context: Context,
        titleStrId: Int,
        message: Str,
        iconDrawableId: Int,
        dismissListener: (() -> Unit)? = null
    ): AlertDialog {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(titleStrId)
        alertDialog.setMessage(stringEvaluator.evaluate(message))
        alertDialog.setIcon(iconDrawableId)
        // the OK button is only shown when someone listens for the dismissal
        dismissListener?.let {
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE, resources.getString(android.R.string.ok)
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the callback sees the dialog already closed; closing by
                // back or an outside touch does not call it, since only the button is wired to it.
                dismissListener()
            }
        }
        return alertDialog
    }
}
