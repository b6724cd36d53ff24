/*
 * Holds the account-removal intent action that WizardActivityV2 also compares against.
 */
@file:JvmName("LoginWizardActivityKt")

package cz.garrolix.androidtv.wizard.wizardv2

private const val ACTION_REMOVE_ACCOUNT = "cz.garrolix.account.REMOVE_ACCOUNT"
