/*
 * Uses the fixed stripe content layout inside the standard base. After the stripe is colored, it
 * fills the icon_container frame with an optional icon layout.
 */
package cz.garrolix.androidtv.message

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import cz.garrolix.androidtv.R

open class MessageViewWithStripeInitializer(
    @ColorInt stripeColor: Int,
    @LayoutRes private val iconLayout: Int? = null
) : MessageViewLayoutContentStripeInitializer(R.layout.cookie_layout_base_stripe_base, R.layout.cookie_layout_base, stripeColor) {

    override fun initializeContent(layoutInflater: LayoutInflater, contentView: View) {
        // Runs first, so the stripe is colored before the icon step.
        super.initializeContent(layoutInflater, contentView)

        contentView.findViewById<FrameLayout>(R.id.icon_container)
            .apply {
                // With an icon layout, that layout is inflated and attached into the container.
                // Without one, the container is set to GONE, so it takes no space.
                iconLayout
                    ?.let {
                        layoutInflater.inflate(it, this)
                    }
                    ?: run {
                        visibility = View.GONE
                    }
            }
    }
}
