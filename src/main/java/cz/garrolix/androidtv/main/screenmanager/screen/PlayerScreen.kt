/*
 * Describes the player screen, optionally tied to one Channel, and can be written to a Parcel and
 * rebuilt from it. newFragmentInstance always creates a bare PlayerUiFragment, so the channel does
 * not reach the fragment through this class; it travels only via the data property and the parcel,
 * where a null channel is written and read back as null.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.playerui.PlayerUiFragment

class PlayerScreen(val data: Channel? = null) :
        Screen<PlayerUiFragment>(), Parcelable {

    override fun newFragmentInstance() = PlayerUiFragment()

    /** ************** **/
    /** Parcelable     **/
    /** ************** **/

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerScreen> = object : Parcelable.Creator<PlayerScreen> {
            override fun createFromParcel(source: Parcel): PlayerScreen {
                return PlayerScreen(
                        source.readParcelable(PlayerScreen::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PlayerScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

}
