/*
 * Holds constants used by OnlinePairFragment: stylist view types, action ids with their
 * description strings, and the root id.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

internal const val ACTION_TYPE_BUTTON = 1
internal const val ACTION_TYPE_PAIRING_PIN = 2

internal const val ACTION_ID_SUBMIT = 2L
internal const val CONTINUE_DESC = "continue"

internal const val ACTION_ID_PAIRING_PIN = 1L
internal const val PAIRING_CODE_DESC = "pairing_code"

internal const val WEB_CONTENT_DESC_ID = "login_sign_in_web"
