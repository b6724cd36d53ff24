package cz.garrolix.androidtv.homescreen.recommended

/**
 * Recommended content categorized
 */
class RecommendationCategory(
        val header: String,
        val items: List<RecommendationWrapper>
)
