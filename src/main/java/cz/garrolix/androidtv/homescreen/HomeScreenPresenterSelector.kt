/*
 * Chooses a leanback presenter for each home-screen row from the row's class and caches it so that
 * later rows reuse the same instance. Recommended rows whose header has a name get a separate
 * cached presenter for each name. Other rows share one presenter per type. Items that match none
 * of the row classes raise IllegalArgumentException.
 */
package cz.garrolix.androidtv.homescreen

import android.content.Context

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingListRow
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingListRowPresenter
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsListRow
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsListRowPresenter
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentListRow
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentListRowPresenter

class HomeScreenPresenterSelector(private val context: Context) : PresenterSelector() {

    private val presenters = mutableMapOf<ItemType, Presenter>()
    private val recommendedContentPresenters = mutableMapOf<String, Presenter>()

    enum class ItemType {
        CONTINUE_WATCHING,
        FAVORITE_CHANNELS,
        RECOMMENDED,
        DEFAULT
    }

    override fun getPresenter(item: Any?): Presenter {
        // The specific row classes are tested before ListRow, so any of them that extend ListRow
        // keep their own type instead of DEFAULT.
        val type = when(item) {
            is ContinueWatchingListRow -> ItemType.CONTINUE_WATCHING
            is FavoriteChannelsListRow -> ItemType.FAVORITE_CHANNELS
            is RecommendedContentListRow -> ItemType.RECOMMENDED
            is ListRow -> ItemType.DEFAULT
            else -> throw IllegalArgumentException("Not compatible item type")
        }

        // Recommended rows with a header get their own presenter per header name
        if (type == ItemType.RECOMMENDED && item is RecommendedContentListRow) {
            val header = item.headerItem
            // A recommended row with no header, or a header without a name, falls through to the
            // single shared RECOMMENDED presenter.
            if (header?.name != null) {
                // The first row with a given name creates and stores the presenter, and later rows
                // with that name get the same instance.
                return recommendedContentPresenters[header.name] ?: RecommendedContentListRowPresenter(context).apply {
                    recommendedContentPresenters[header.name] = this
                }
            }
        }
        // On a cache miss, the newly built presenter is stored under its type before it is
        // returned.
        return getPresenterByType(type) ?: when(type) {
            ItemType.CONTINUE_WATCHING -> ContinueWatchingListRowPresenter(context).also { presenters[type] = it }
            ItemType.FAVORITE_CHANNELS -> FavoriteChannelsListRowPresenter(context).also { presenters[type] = it }
            ItemType.RECOMMENDED -> RecommendedContentListRowPresenter(context).also { presenters[type] = it }
            ItemType.DEFAULT -> ListRowPresenter().also { presenters[type] = it }
        }
    }

    /**
     * This method only looks up presenters and never creates one, so it returns null until
     * getPresenter has cached one. The header argument is used only when itemType is RECOMMENDED.
     */
    fun getPresenterByType(itemType: ItemType, header: String? = null) : Presenter? {
        return if (itemType == ItemType.RECOMMENDED && header != null) {
            recommendedContentPresenters[header]
        } else presenters[itemType]
    }
}
