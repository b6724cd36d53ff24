package cz.garrolix.android.util.extensions

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import cz.garrolix.android.R

/** Shows a dialog with a progress wheel that the user can't dismiss; the caller dismisses it. */
fun Activity.showLoadingDialog(): AlertDialog =
    AlertDialog.Builder(this, R.style.DialogTheme)
        .setView(ProgressBar(this))
        .setCancelable(false)
        .show()
