/*
 * Defines the contract between the home screen view and its presenter. The presenter loads
 * content, plays items and refreshes favorite channels. The view receives favorite channels,
 * continue-watching items, recommendation categories and a promo card, and is told when data
 * loading finishes.
 */
package cz.garrolix.androidtv.homescreen

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView
import cz.garrolix.androidtv.homescreen.promo.PromoCard
import cz.garrolix.androidtv.homescreen.recommended.RecommendationCategory
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable

interface HomeScreenFragmentContract {

    interface UpdatableView: BaseUpdatableView {
        fun onDataLoadingFinished()
        fun showFavoriteChannels(channels: List<LivePlayable>)
        fun showContinueWatching(playable: Playable)
        fun showRecommendedContent(items: List<RecommendationCategory>)
        fun showPromoCard(promoCard: PromoCard)
        fun onFavoriteChannelsUpdated(channels: List<LivePlayable>)
    }

    interface Presenter : BasePresenter {
        fun play(playable: Playable)
        fun updateFavoriteChannels()
        fun load()
    }
}
