/*
 * Describes what a PIN prompt was opened for, and travels between Android components as a
 * Parcelable. ChildLock allows a forgotten-PIN path and keeps a menu item id. The ParentalLock
 * cases disallow that path and carry either a callback to run or content to play, with its screen,
 * source, optional show id and home-screen collector data. Each case writes its own fields, and
 * its CREATOR must read them back in the same order and with the same types. isForgottenPinEnabled
 * is fixed per case by the constructor and is never written to the parcel.
 */
package cz.garrolix.android.mobile.core.entity

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.android.entities.playable.PlayableParcelable
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay

import java.io.Serializable

sealed class PinArgs(val isForgottenPinEnabled: Boolean) : Parcelable {

    data class ChildLock(val onSuccessMenuItemId: Int): PinArgs(
        isForgottenPinEnabled = true
    ) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(onSuccessMenuItemId)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<ChildLock> {
            override fun createFromParcel(parcel: Parcel): ChildLock {
                val id = parcel.readInt()
                return ChildLock(id)
            }
            override fun newArray(size: Int): Array<ChildLock?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class ParentalLock : PinArgs(
        isForgottenPinEnabled = false
    ) {

        data class Action(val action: () -> Unit) : ParentalLock(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Parceling works only when the function object is Serializable, otherwise this
                // cast throws. Reading it back yields a deserialized copy, not the original
                // instance.
                parcel.writeSerializable(action as Serializable)
            }
            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    @Suppress("UNCHECKED_CAST")
                    val action = parcel.readSerializable() as (() -> Unit)
                    return Action(action)
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Content(val playable: PlayableParcelable,
                           val screenType: ScreenType,
                           val sourcePlay: SourcePlay,
                           val showId: Long? = null,
                           val homeScreenPlayCollectorData: PlayCollectorData.HomeScreenPlayCollectorData? = null) : ParentalLock(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(playable, flags)
                // Enums are stored by name and restored with valueOf, so a name that matches no
                // constant throws on read.
                parcel.writeString(screenType.name)
                parcel.writeString(sourcePlay.name)
                // A presence flag precedes the optional long. For example, showId 42 writes int 1
                // followed by long 42, while null writes a single 0 and no long.
                if (showId == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeLong(showId)
                }
                // A null value here is written as a null marker and reads back as null.
                parcel.writeParcelable(homeScreenPlayCollectorData, flags)
            }
            companion object CREATOR : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    // The reads must mirror writeToParcel exactly: playable, screen type, source,
                    // then the flag and optional show id, then the collector data. A null playable
                    // or enum name fails with a NullPointerException.
                    return Content(parcel.readParcelable<PlayableParcelable>(Content::class.java.classLoader)!!,
                        ScreenType.valueOf(parcel.readString()!!),
                        SourcePlay.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readParcelable(Content::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
