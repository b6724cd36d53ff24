/*
 * Colors the view with id cookie_stripe inside the inflated content, using the given color int.
 */
package cz.garrolix.androidtv.message

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import cz.garrolix.androidtv.R

open class MessageViewLayoutContentStripeInitializer(
    @LayoutRes contentViewLayout: Int,
    @LayoutRes baseView: Int = R.layout.cookie_layout_base,
    @ColorInt private val stripeColor: Int
) : MessageViewLayoutContentInitializer(contentViewLayout, baseView) {
    override fun initializeContent(layoutInflater: LayoutInflater, contentView: View) {
        // The lookup searches the whole base view, because that is what contentView holds. The
        // layout must contain cookie_stripe, or setBackgroundColor has no view to act on.
        contentView.findViewById<View>(R.id.cookie_stripe)
            .apply { setBackgroundColor(stripeColor) }
    }
}
