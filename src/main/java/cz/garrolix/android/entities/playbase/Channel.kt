package cz.garrolix.android.entities.playbase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A TV or radio channel of the user's playlist, as the drawer, the EPG and the player use it.
 */
@Parcelize
data class Channel(
    val id: String,
    val title: String?,
    val type: ChannelType,
    val url: String?,
    val logoUrl: String?,
    val locked: Locked,
    val lockedMessage: String?,
    val availability: String
) : Parcelable {

    enum class ChannelType { TV, RADIO }

    /** NONE plays; PIN plays once the parental PIN is given; any other lock can't be lifted here. */
    enum class Locked { NONE, PIN, LOCATION, SUBSCRIPTION }
}
