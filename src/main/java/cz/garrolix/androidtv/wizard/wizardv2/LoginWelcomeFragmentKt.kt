/*
 * Action ids that LoginWelcomeFragment gives its guided actions and matches on click.
 */
@file:JvmName("LoginWelcomeFragmentKt")

package cz.garrolix.androidtv.wizard.wizardv2

private const val CONTENT_DESC_ID = "login_welcome"

const val ACTION_ID_SIGN_IN = 1L

const val ACTION_ID_PAIRING = 2L

const val ACTION_ID_REGISTER = 3L
