/*
 * Creates RecommendedContentView holders and binds RecommendationWrapper items to them, keeping no
 * state of its own beyond the context.
 */
package cz.garrolix.androidtv.homescreen.recommended

import android.content.Context
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

/**
 * Presenter for recommended content card in recommended row
 */
class RecommendedContentPresenter(private val context: Context) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        return Presenter.ViewHolder(RecommendedContentView(context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Null items leave the view unchanged; any other item must be a RecommendationWrapper.
        item?.let {
            (viewHolder?.view as RecommendedContentView).bindView(item as RecommendationWrapper)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // do nothing
    }

}
