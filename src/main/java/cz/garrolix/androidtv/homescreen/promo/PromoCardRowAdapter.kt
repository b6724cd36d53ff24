/*
 * An adapter holding exactly one PromoCard, added at construction and drawn by PromoCardPresenter.
 */
package cz.garrolix.androidtv.homescreen.promo

import android.content.Context

import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Adapter for promo card
 */
class PromoCardRowAdapter(
        context: Context,
        promoCard: PromoCard
) : ArrayObjectAdapter(PromoCardPresenter(context)) {

    init {
        add(promoCard)
    }

}
