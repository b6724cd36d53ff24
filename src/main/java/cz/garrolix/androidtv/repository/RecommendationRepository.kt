/*
 * Fetches recommendation data for a category, first from the cached observable and otherwise from
 * the API. The API is asked only after the category list confirms that the box-homescreen category
 * exists; without it, an empty placeholder Recommendation is emitted and nothing is stored.
 * getRecommendationsForHomeScreen flattens the homescreen category and its subcategories into one
 * list.
 */
package cz.garrolix.androidtv.repository

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.RetryWithDelay
import cz.garrolix.androidapi.model.CategoryList
import cz.garrolix.androidapi.model.recommendation.Recommendation
import cz.garrolix.androidapi.model.recommendation.RecommendationInfo

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationRepository @Inject constructor(): BaseRepository() {

    companion object {
        private const val CACHE_PREFIX_GET_RECOMMENDATION = "recommendation"

        private const val HOMESCREEN_CATEGORY = "box-homescreen"
    }

    @Inject
    lateinit var api: ApiCalls

    fun getCategoryList(): Single<CategoryList> {
        // Only the first emitted CategoryList is taken; an empty source ends in an error from
        // firstOrError.
        return api.categoryList
                .retryWhen(RetryWithDelay(3, 10000))
                .firstOrError()
    }

    /**
     * Example: (box-homescreen, [events, subcategories], 1) gives
     * recommendation-box-homescreen-events,subcategories-1.
     */
    private fun recommendationCacheKey(category: String, detail: List<String>, eventCount: Int): String =
            "$CACHE_PREFIX_GET_RECOMMENDATION-$category-${detail.joinToString(",")}-$eventCount"

    private fun getRecommendationsFromApi(category: String, detail: List<String>, eventCount: Int): Observable<Recommendation> {
        // Its info has empty strings and an empty list, and its other two fields are null.
        val fakeRecommendation = Observable.just(Recommendation(RecommendationInfo("", "", null, mutableListOf()), null, null))

        return getCategoryList().flatMapObservable {
            // without the homescreen category an empty recommendation is returned
            val hasHomescreen = it.categories.any { it.id == HOMESCREEN_CATEGORY }

            if (!hasHomescreen) {
                fakeRecommendation
            } else {
                // Created inside flatMapObservable, so the request and its cache entry exist only
                // once the category check passes. cache() makes later subscribers share one
                // request.
                val observableRecommendation = api.getRecommendation(category, detail, eventCount)
                        .retryWhen(RetryWithDelay(3, 10000))
                        .cache()

                // This key includes category, detail and eventCount, so a cached result is
                // returned only for the same arguments.
                saveApiObservableToCache(recommendationCacheKey(category, detail, eventCount), observableRecommendation)

                observableRecommendation
            }
        }
    }

    /**
     * concat subscribes to the API path only when the cached observable completes with no item. If
     * neither source emits, firstOrError signals an error.
     */
    fun getRecommendations(category: String, detail: List<String>, eventCount: Int): Single<Recommendation> =
            Observable.concat(
                    loadObservableFromCache(recommendationCacheKey(category, detail, eventCount)),
                    getRecommendationsFromApi(category, detail, eventCount)
            ).firstOrError()

    fun getRecommendations(category: String): Single<Recommendation> =
            getRecommendations(category, listOf("events", "subcategories", "days"), -1)

    fun getRecommendationsForHomeScreen(): Single<List<RecommendationInfo>> =
        getRecommendations(HOMESCREEN_CATEGORY, listOf("events", "subcategories"), 1)
                .map {
                    // The result holds the category's own info first, then each subcategory in the
                    // order received. A null subcategory list leaves just one entry.
                    val infos = mutableListOf<RecommendationInfo>()

                    infos.add(it.info) // this is whole box-homescreen category

                    if (it.subcategories != null) {
                        infos.addAll(it.subcategories!!) // subcategories of the category
                    }

                    infos
                }
}
