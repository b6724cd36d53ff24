/*
 * Filters a channel list by type. JvmName fixes the Java class name these extensions get.
 */
@file:JvmName("ChannelUtilsKt")

package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Channel

fun List<Channel>.getTvChannels(): List<Channel> = filter { it.type == Channel.ChannelType.TV }

fun List<Channel>.getRadioChannels(): List<Channel> = filter { it.type == Channel.ChannelType.RADIO }
