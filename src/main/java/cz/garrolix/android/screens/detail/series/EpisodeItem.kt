/*
 * Holds the data for one episode row: its season, the episode and its record and delete buttons.
 * Equality and hashing use only the season and the episode.
 */
package cz.garrolix.android.screens.detail.series

import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.screens.detail.buttons.DetailButton

class EpisodeItem(
    val season: Season<*>,
    val episode: Episode,
    val recordEpisodeButton: DetailButton.RecordEpisode,
    val deleteEpisodeButton: DetailButton.DeleteEpisode
) {

    /**
     * The buttons are ignored here, so two items with equal season and episode compare equal even
     * when their buttons differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeItem) return false

        if (season != other.season) return false
        if (episode != other.episode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = season.hashCode()
        result = 31 * result + episode.hashCode()
        return result
    }
}
