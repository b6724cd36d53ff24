/*
 * Kills and relaunches the app process through ProcessPhoenix, starting again at LoginActivity.
 */
package cz.garrolix.androidtv.util

import android.content.Context
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import cz.garrolix.androidtv.login.LoginActivity
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

@Reusable
class RestartUtil @Inject constructor(
        private val context: Context) {


    fun restart() {
        Timber.d("Restarting app")
        val intent = Intent(context, LoginActivity::class.java)
        ProcessPhoenix.triggerRebirth(context, intent)
    }
}
