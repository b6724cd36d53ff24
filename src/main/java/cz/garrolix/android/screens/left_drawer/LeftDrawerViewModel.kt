/*
 * Exposes whether a user exists and two stored flags, layout preference and first start, with
 * every read and write passed straight to the injected sources, so this view model keeps no
 * copies.
 */
package cz.garrolix.android.screens.left_drawer

import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.repository.preferences.Preferences
import javax.inject.Inject

class LeftDrawerViewModel @Inject constructor(
    private val accountInfo: AccountInfo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Recomputed on each read, so it reflects the account's current state rather than a value
     * fixed at creation.
     */
    val isUserExists: Boolean
        get() = accountInfo.toUser() != null

    var isGridPreferred: Boolean
        get() = preferences.prefGrid
        set(value) {
            preferences.prefGrid = value
        }

    var isFirstAppStart: Boolean
        get() = preferences.isFirstStart
        set(value) {
            preferences.isFirstStart = value
        }

}
