/*
 * Creates and binds channel cards for the favorite channels row, giving each new card one of six
 * backgrounds in turn and passing bound items to it as LivePlayable.
 */
package cz.garrolix.androidtv.homescreen.favorite

import android.content.Context
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.model.playable.LivePlayable

/**
 * Presenter for channel card in favorite channels row
 */
class FavoriteChannelsPresenter(private val context: Context) : Presenter() {

    private val channelBackgrounds: List<Int> = listOf(R.drawable.channel_card_background1, R.drawable.channel_card_background2,
                                                       R.drawable.channel_card_background3, R.drawable.channel_card_background4,
                                                       R.drawable.channel_card_background5, R.drawable.channel_card_background6)
    private var backgroundIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // The counter counts created views, not items: views 0 to 5 get backgrounds 1 to 6, view 6
        // wraps back to background 1, and a recycled view keeps the background it was built with.
        return Presenter.ViewHolder(FavoriteChannelsView(context, channelBackgrounds[backgroundIndex++ % channelBackgrounds.size]))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Null items leave the view as it was; any other item must be a LivePlayable.
        item?.let {
            (viewHolder?.view as FavoriteChannelsView).bindView(item as LivePlayable)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // do nothing
    }

}
