/*
 * Identifies a channel by its id together with its channel type.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel

data class ChannelId(
        val id: String,
        val type: Channel.ChannelType
)
