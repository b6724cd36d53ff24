/*
 * Shows a login error as an ERROR-type message, with the login_alert layout inflated as its icon.
 */
package cz.garrolix.androidtv.message

import android.app.Activity
import androidx.annotation.StringRes

import cz.garrolix.androidtv.R

import kotlin.jvm.JvmStatic

class SimpleMessageUtil {
    companion object {
        @JvmStatic
        fun displayLoginError(activity: Activity, @StringRes messageRes: Int) {
            SimpleMessage.display(activity, SimpleMessage.Type.ERROR, messageRes, R.layout.login_alert)
        }
    }
}
