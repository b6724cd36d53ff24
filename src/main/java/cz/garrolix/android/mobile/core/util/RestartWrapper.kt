package cz.garrolix.android.mobile.core.util

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Restarts the app: its launcher activity again, in a new task in place of every open screen, so
 * it starts over with the settings as they are now.
 */
class RestartWrapper @Inject constructor(@ApplicationContext private val context: Context) {

    fun restart() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
