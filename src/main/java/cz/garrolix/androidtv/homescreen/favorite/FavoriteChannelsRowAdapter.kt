/*
 * Holds the favorite channels row's items, filled once in list order and drawn by
 * FavoriteChannelsPresenter.
 */
package cz.garrolix.androidtv.homescreen.favorite

import android.content.Context

import androidx.leanback.widget.ArrayObjectAdapter

import cz.garrolix.androidtv.model.playable.LivePlayable

/**
 * Adapter for row with favorite channels
 */
class FavoriteChannelsRowAdapter(
        context: Context,
        channels: List<LivePlayable>
) : ArrayObjectAdapter(FavoriteChannelsPresenter(context)) {

    init {
        channels.forEach { channel -> add(channel) }
    }

    fun update(channels: List<LivePlayable>) {
        // Each channel overwrites the item at its own position, and notifyChanged then asks
        // observers to rebind the whole row.
        channels.forEachIndexed { index, programLiveData ->  replace(index, programLiveData) }
        notifyChanged()
    }

}
