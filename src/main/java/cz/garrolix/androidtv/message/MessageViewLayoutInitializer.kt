/*
 * Supplies the message's layout resource id, plus a no-op hook that runs on the inflated view.
 */
package cz.garrolix.androidtv.message

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

open class MessageViewLayoutInitializer(@LayoutRes val view: Int) {
    open fun initializeView(layoutInflater: LayoutInflater, view: View) {
    }
}
