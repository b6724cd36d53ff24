/*
 * One recommendation group: id, title, optional description, and its items in order.
 */
package cz.garrolix.androidapi.model.recommendation

class RecommendationInfo(
        val id: String,
        val title: String,
        val description: String? = null,
        val items: MutableList<RecommendationItem> = ArrayList()
)
