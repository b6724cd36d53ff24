package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel
import io.reactivex.Single
import javax.inject.Inject

/** The device's playlist: the user's channels as the server gives them now. */
data class DevicePlaylistData(val channels: List<Channel>)

/** The playlists of this device, from [ChannelRepository]'s cached channels. */
class IpChannelRepository @Inject constructor(private val channelRepository: ChannelRepository) {

    val playlists: Single<DevicePlaylistData> get() = channelRepository.getChannels().map { DevicePlaylistData(it) }
}
