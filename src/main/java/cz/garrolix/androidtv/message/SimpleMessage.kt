/*
 * Offers static entry points that show a stripe-styled message for a type, from either a string or
 * a string resource. A gray debug variant is also offered.
 */
package cz.garrolix.androidtv.message

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import cz.garrolix.androidtv.R

import kotlin.jvm.JvmStatic

class SimpleMessage {

    enum class Type {
        INFO, HINT, ERROR
    }

    companion object {

        @JvmStatic
        fun display(activity: Activity, type: Type, message: String, @LayoutRes iconLayout: Int? = null) {
            // Each type maps to a color resource, which is resolved to a color int. For example,
            // ERROR gives cookie_red as the stripe color.
            val color = ContextCompat.getColor(
                activity, when (type) {
                    Type.INFO -> android.R.color.holo_blue_dark
                    Type.HINT -> R.color.cookie_orange
                    Type.ERROR -> R.color.cookie_red
                }
            )

            // An empty anonymous subclass is passed. The other MessageView defaults apply:
            // bottom-right gravity, a slightly transparent grey background and horizontal
            // animations.
            MessageView(
                activity,
                object : MessageViewWithStripeInitializer(color, iconLayout) {
                },
                message).show()
        }

        @JvmStatic
        fun display(activity: Activity, type: Type, @StringRes messageRes: Int, @LayoutRes iconLayout: Int? = null) {
            // Resolves the resource to text and delegates to the string overload.
            display(activity, type, activity.resources.getString(messageRes), iconLayout)
        }

        @JvmStatic
        fun displayDebug(activity: Activity, message: String) {
            // Shows a gray stripe with no icon. The provider passes 0 as both animation ids to the
            // builder.
            MessageView(
                activity,
                object : MessageViewWithStripeInitializer(
                    ContextCompat.getColor(activity, android.R.color.darker_gray)
                ) {
                },
                message,
                animationProvider = { MessageViewAnimations() }
            ).show()
        }

    }

}
