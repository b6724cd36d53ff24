/*
 * Converts between channel types and EPG repository types in both directions, callable from Java
 * through the EpgRepositoryKt class name.
 */
@file:JvmName("EpgRepositoryKt")

package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel

fun Channel.getRepositoryType() = type.getRepositoryType()

/**
 * A null type or any value other than RADIO resolves to TV.
 */
fun Channel.ChannelType?.getRepositoryType(): EpgRepository.Type = when (this) {
        Channel.ChannelType.RADIO -> EpgRepository.Type.RADIO
        Channel.ChannelType.TV -> EpgRepository.Type.TV
        else -> EpgRepository.Type.TV
    }

val EpgRepository.Type.channelType: Channel.ChannelType
    get() = when (this) {
        EpgRepository.Type.RADIO -> Channel.ChannelType.RADIO
        EpgRepository.Type.TV -> Channel.ChannelType.TV
    }
