/*
 * Names the hidden features, each with a lowercase string code.
 */
package cz.garrolix.android.collector.model.flowType

enum class HiddenFeatureType(val code: String) {
    CALENDAR("calendar"),
    PLAYER_PROGRESS("player_progress"),
    PLAYER_OTHER_PROGRAMS("player_other_programs"),
    LEFT_PANEL_SEARCH("left_panel_search")
}
