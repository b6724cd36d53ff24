package cz.garrolix.androidapi.model

/**
 * The channel list as the API sends it ([channels]); the other fields are filled by
 * OldParser.parsePlaylistLegacy.
 */
class Playlist(val channels: List<Channel> = ArrayList()) {
    val tvChannels: MutableList<Channel> = ArrayList()
    val radioChannels: MutableList<Channel> = ArrayList()
    val pinLockedChannels: MutableList<Channel> = ArrayList()
    val channelIdToChannel: MutableMap<String, Channel> = HashMap()
    val channelIdToNumber: MutableMap<String, Int> = HashMap()
}
