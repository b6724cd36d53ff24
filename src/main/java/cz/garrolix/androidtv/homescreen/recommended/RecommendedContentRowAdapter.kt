/*
 * Holds a row's RecommendationWrapper items, added once in list order and drawn by
 * RecommendedContentPresenter.
 */
package cz.garrolix.androidtv.homescreen.recommended

import android.content.Context

import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Adapter for row with recommended content
 */
class RecommendedContentRowAdapter(
        context: Context,
        items: List<RecommendationWrapper>
) : ArrayObjectAdapter(RecommendedContentPresenter(context)) {

    init {
        items.forEach { item -> add(item) }
    }

}
