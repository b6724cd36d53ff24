package cz.garrolix.androidapi.model.recommendation

/**
 * A recommendation category ([info]) with, when asked for, its subcategories and days.
 */
class Recommendation(
        val info: RecommendationInfo,
        val subcategories: List<RecommendationInfo>? = null,
        val days: List<RecommendationInfo>? = null
)
