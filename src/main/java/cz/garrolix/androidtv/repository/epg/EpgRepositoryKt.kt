package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel

val Channel.repositoryType
    get() = type.repositoryType

/**
 * A null or unrecognised channel type falls back to TV.
 */
val Channel.ChannelType?.repositoryType: EpgRepository.Type
    get() = when (this) {
        Channel.ChannelType.RADIO -> EpgRepository.Type.RADIO
        Channel.ChannelType.TV -> EpgRepository.Type.TV
        else -> EpgRepository.Type.TV
    }

/**
 * This when is exhaustive, so adding an EpgRepository.Type fails compilation until it is mapped
 * here.
 */
val EpgRepository.Type.channelType: Channel.ChannelType
    get() = when (this) {
        EpgRepository.Type.RADIO -> Channel.ChannelType.RADIO
        EpgRepository.Type.TV -> Channel.ChannelType.TV
    }
