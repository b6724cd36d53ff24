package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * EpgRepository is used to manage retrieving epg data.
 */
@Reusable
class EpgRepository @Inject constructor(private val baseRepository: BaseRepository, private val api: Api) : Repository {

    override fun clearCache() {
        // Both patterns are needed: "epg-channel-day" keys do not start with "epg-day", so the
        // first wildcard alone would leave per-channel entries cached.
        baseRepository.clearKeys("$KEY_PREFIX_DAY_EPG*", "$KEY_PREFIX_CHANNEL_DAY_EPG*")
    }

    /**
     * Returns list of epg events from all channels in the given [day].
     */
    fun getDayEpg(day: DateTime): Single<Map<String, List<Program>>> =
            baseRepository.cachedSingle("$KEY_PREFIX_DAY_EPG:${day.withTimeAtStartOfDay()}",
                    api.getEpgWindow(day.withTimeAtStartOfDay(), 24 * 60 - 1, true, null, null, null), TTL_EPG_DAY)

    /**
     * Returns list of epg events from one channel at the requested [day].
     */
    fun getChannelDayEpg(channel: Channel, day: DateTime): Single<Map<String, List<Program>>> =
            baseRepository.cachedSingle("$KEY_PREFIX_CHANNEL_DAY_EPG:${channel.id}:${day.withTimeAtStartOfDay()}",
                    api.getEpgWindow(day.withTimeAtStartOfDay(), 24 * 60 - 1, true, null, null, listOf(channel)), TTL_EPG_CHANNEL_DAY)

    /**
     * Returns current epg events for each channel.
     */
    fun currentEpgEvents(): Single<Map<String, Program>> =
            baseRepository.uncachedSingle(api.getCurrentEpgEvents())

    /**
     * Returns all channels mapped to list of EPG events from current time plus one hour.
     */
    fun getCurrentWindowEpgMobile(now: DateTime): Single<Map<String, List<Program>>> =
            baseRepository.uncachedSingle(api.getEpgWindow(now, 60, true, null, null, null))

    /**
     * Returns events that match [query].
     */
    fun searchEpg(query: String): Single<List<Program>> =
            baseRepository.uncachedSingle(api.searchEpg(query, false))

    companion object {
        // Keys end with day.withTimeAtStartOfDay(), so requests at any hour of the same day share
        // one entry; channel keys also include the channel id.
        private const val KEY_PREFIX_DAY_EPG = "epg-day"
        private const val KEY_PREFIX_CHANNEL_DAY_EPG = "epg-channel-day"

        // Day entries request a 24 * 60 - 1 = 1439 minute span and pass these 30 minutes as their
        // time-to-live.
        private val TTL_EPG_DAY = Duration.standardMinutes(30)
        private val TTL_EPG_CHANNEL_DAY = Duration.standardMinutes(30)
    }

}
