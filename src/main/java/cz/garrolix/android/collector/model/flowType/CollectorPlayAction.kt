/*
 * Lists the play actions for collector flows, each paired with a lowercase string id.
 */
package cz.garrolix.android.collector.model.flowType

enum class CollectorPlayAction(val id: String) {
    PLAY("play"),
    PLAY_LIVE("play_live"),
    PLAY_FROM_BEGINNING("play_from_beginning"),
    CONTINUE_PLAYING("continue_playing"),
    PLAY_FIRST_EPISODE("play_first_episode"),
    CONTINUE_PLAYING_SERIES("continue_playing_series"),
    NOTIFY("notify"),
}
