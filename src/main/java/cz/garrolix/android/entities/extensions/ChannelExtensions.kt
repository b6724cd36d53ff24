@file:JvmName("ChannelExtensionsKt")

package cz.garrolix.android.entities.extensions

import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime

/** A channel is locked while the PIN protects it and the user hasn't given it. */
fun Channel.isLocked(pinInfo: PinInfo): Boolean =
    locked != Channel.Locked.NONE && !(locked == Channel.Locked.PIN && pinInfo.isPinUnlocked)


/** On air at [now]. */
fun Program.isLive(now: DateTime): Boolean = !startTime.isAfter(now) && endTime.isAfter(now)

/** The user may play and record the channel: no lock, or only the PIN's. */
val Channel.isAllowed: Boolean get() = locked == Channel.Locked.NONE || locked == Channel.Locked.PIN
