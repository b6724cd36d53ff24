package cz.garrolix.androidtv.homescreen.recommended

import cz.garrolix.androidtv.model.playable.TsPlayable

/**
 * Recommended content card wrapper
 */
class RecommendationWrapper (
        val playable: TsPlayable,
        val isSeries: Boolean
)
