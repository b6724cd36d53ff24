/*
 * Lists the screens and components that screen-transition reports can name, each carrying the
 * string id sent as a transition's from and to value. Fixed screens are singleton objects, while
 * screens that depend on a value are data classes whose id appends that value to a prefix.
 * TransitionReporter compares components with equality to drop repeated reports, so objects match
 * only themselves and data classes match when their parameter is equal.
 */
package cz.garrolix.android.collector.reporter

/**
 * Known application components and screens for collector reporting of screen transitions
 */
sealed class CollectorTransitionComponent(val id: String) {
    object Welcome : CollectorTransitionComponent("welcome")
    object SignIn : CollectorTransitionComponent("sign_in")
    object Search : CollectorTransitionComponent("search")
    object Menu : CollectorTransitionComponent("menu")
    object HomeScreenContinueWatching : CollectorTransitionComponent("homescreen/continue_watching")
    object HomeScreenFavoriteChannels :
        CollectorTransitionComponent("homescreen/favorite_channels")

    /**
     * A recommendationId of "42" gives the id "homescreen/tv_tips-42".
     */
    data class HomeScreenRecommendation(val recommendationId: String) :
        CollectorTransitionComponent("homescreen/tv_tips-$recommendationId")

    object Tv : CollectorTransitionComponent("tv")
    object Pvr : CollectorTransitionComponent("recordings")
    object Epg : CollectorTransitionComponent("tv_program")
    object Radio : CollectorTransitionComponent("radio")
    object Settings : CollectorTransitionComponent("settings")
    object VodCategories : CollectorTransitionComponent("movies/categories")
    data class VodCategory(val categoryId: String) :
        CollectorTransitionComponent("movies/category-$categoryId")

    object Player : CollectorTransitionComponent("player")
    object PlayerLocalEpg : CollectorTransitionComponent("player/local_epg")
    object PlayerChannelList : CollectorTransitionComponent("player/local_channel_list")
    object Pin : CollectorTransitionComponent("pin")
    object EventDetail : CollectorTransitionComponent("detail")
    object DeletePairing : CollectorTransitionComponent("end")
}
