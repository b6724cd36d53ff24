/*
 * A focusable card view that inflates the promo layout into itself after the application component
 * injects it. The binding stays public, so callers can reach the inflated views.
 */
package cz.garrolix.androidtv.homescreen.promo

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.BaseCardView

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenPromoViewBinding
import cz.garrolix.androidtv.util.ComponentUtil

/**
 * View for promo card on home screen
 */
class PromoCardView(context: Context) : BaseCardView(context) {

    val binding: HomeScreenPromoViewBinding

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)

        // Passing attachToParent as true makes the inflated layout this card's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen_promo_view, this, true)
        isFocusable = true
    }

    fun bindView(card: PromoCard) {

    }

}
