/*
 * Maps the account settings screen to a new AccountSettingsFragment, built afresh on every
 * newFragmentInstance call.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.settings.AccountSettingsFragment

class AccountSettingsScreen : Screen<AccountSettingsFragment>() {
    override fun newFragmentInstance() = AccountSettingsFragment()
}
