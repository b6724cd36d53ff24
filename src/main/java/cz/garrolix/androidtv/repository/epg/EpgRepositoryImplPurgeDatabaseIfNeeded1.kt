package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Playlist

import io.reactivex.functions.BiFunction

/**
 * Pairs the string list with the playlist so a zip can pass both downstream together.
 */
internal object EpgRepositoryImplPurgeDatabaseIfNeeded1: BiFunction<List<String>, Playlist, Pair<List<String>, Playlist>> {
    override fun apply(t1: List<String>, t2: Playlist): Pair<List<String>, Playlist> {
        return Pair(t1, t2)
    }
}
