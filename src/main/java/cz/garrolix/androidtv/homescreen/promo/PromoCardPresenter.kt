/*
 * Creates PromoCardView holders and binds PromoCard items to them, and the presenter injects
 * itself from the application component when it is constructed.
 */
package cz.garrolix.androidtv.homescreen.promo

import android.content.Context
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import cz.garrolix.androidtv.util.ComponentUtil

/**
 * Presenter for promo card
 */
class PromoCardPresenter(private val context: Context) : Presenter() {

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        return Presenter.ViewHolder(PromoCardView(context))
    }

    /**
     * The item must be a non-null PromoCard, because it is cast without a null check.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        (viewHolder?.view as PromoCardView).bindView(item as PromoCard)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // do nothing
    }
}
