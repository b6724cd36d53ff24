/*
 * Bundles an intent with a back-stack-clearing flag into one replaceActivity event.
 */
package cz.garrolix.androidtv.main.screenmanager

import android.content.Intent

data class ReplaceActivityData(val intent: Intent, val clearBackStack: Boolean)
