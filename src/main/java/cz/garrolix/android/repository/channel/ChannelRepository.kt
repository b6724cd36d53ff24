/*
 * Serves the playlist through BaseRepository's shared cache under a single key. All channels, the
 * TV channels and lookups by id use the same cached list for up to 30 minutes. clearCache sends
 * the next call to the server.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.getTvChannels
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import org.joda.time.Duration
import javax.inject.Inject

/** The user's channels from the server's playlist, cached for a while. */
class ChannelRepository @Inject constructor(private val baseRepository: BaseRepository, private val api: Api) : Repository {

    fun getChannels(): Single<List<Channel>> = baseRepository.cachedSingle(KEY_CHANNELS, api.getPlaylist(), TTL)

    fun getTvChannels(): Single<List<Channel>> = getChannels().map { it.getTvChannels() }

    /**
     * first throws when no channel has the id, which makes the single fail.
     */
    fun getChannelById(id: String): Single<Channel> = getChannels().map { list -> list.first { it.id == id } }

    override fun clearCache() = baseRepository.clearKeys(KEY_CHANNELS)

    companion object {
        private const val KEY_CHANNELS = "channels"
        private val TTL = Duration.standardMinutes(30)
    }
}
