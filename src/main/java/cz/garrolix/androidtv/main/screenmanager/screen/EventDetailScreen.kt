/*
 * Wraps one Parcelable model object as a screen that opens its detail fragment, and lets the
 * screen itself be written to and read back from a Parcel. newFragmentInstance sorts the object
 * into an ObjectType and an id through recognizeObjectType, then hands both to
 * EventDetailFragment.newInstance. The parcel form stores only data, so CREATOR rebuilds a screen
 * around the same wrapped object.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidtv.eventdetail.EventDetailFragment
import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.model.ObjectType

/**
 * data may be null at construction, but newFragmentInstance then throws, since null matches none
 * of the four is-branches and falls to else.
 */
class EventDetailScreen(val data: Parcelable?) : Screen<EventDetailFragment>(), Parcelable {

    override fun newFragmentInstance(): EventDetailFragment {
        val objectTypeBundle = recognizeObjectType(data)

        // The id goes first and the type's toString second; the third argument is always null
        // here.
        return EventDetailFragment.newInstance(
                objectTypeBundle.second,
                objectTypeBundle.first.toString(),
                null)
    }

    private fun recognizeObjectType(obj: Any?): Pair<ObjectType, String> {
        val objectType: ObjectType
        val objectId: String
        when (obj) {
            is Program -> {
                objectId = obj.eventId
                objectType = ObjectType.EPG_EVENT
            }
            is Record -> {
                objectId = obj.recordId
                objectType = ObjectType.RECORD
            }
            is Channel -> {
                objectId = obj.id
                objectType = ObjectType.CHANNEL
            }
            is VodEntry -> {
                // Only this branch converts its id with toString; the other three assign their id
                // directly as a String.
                objectId = obj.id.toString()
                objectType = ObjectType.VOD
            }
            else -> {
                throw IllegalArgumentException("Data not supported")
            }
        }
        return Pair(objectType, objectId)
    }

    /** ************** **/
    /** Parcelable     **/
    /** ************** **/

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only data is written, and CREATOR reads it back with this class's loader, so nothing
        // else survives the round trip.
        dest.writeParcelable(data, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailScreen> = object : Parcelable.Creator<EventDetailScreen> {
            override fun createFromParcel(source: Parcel): EventDetailScreen {
                return EventDetailScreen(source.readParcelable(EventDetailScreen::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<EventDetailScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
