package cz.garrolix.android.preferences

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Which of the device's accounts of the app's type the app signed in with.
 */
class AccountPreferences @Inject constructor(
    private val preferences: SharedPreferences
) {
    var accountName: String?
        get() = preferences.getString(ACCOUNT_NAME_KEY, null)
        set(value) = preferences.edit().putString(ACCOUNT_NAME_KEY, value).apply()

    companion object {
        private const val ACCOUNT_NAME_KEY = "account_name"
    }
}
