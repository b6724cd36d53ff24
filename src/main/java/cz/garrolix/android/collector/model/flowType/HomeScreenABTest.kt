/*
 * A Moshi-generated payload for the home screen A/B test. The category has a fixed default, and
 * the constants below hold its label and action values.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeScreenABTest(
    val category: String = "2021_cw_live",
    val action: String? = null,
    val label: String? = null,
)

const val OLD_HOME_SCREEN_AB_LABEL = "cw"
const val NEW_HOME_SCREEN_AB_LABEL = "live"
const val HOME_SCREEN_AB_ACTION_AUTOPLAY = "autoplay"
const val HOME_SCREEN_AB_ACTION_MANUAL = "manual"
const val HOME_SCREEN_AB_ACTION_OTHER = "other"
