/*
 * Holds either a PlayerScreen or an EventDetailScreen and passes it to
 * PinDialogFragment.newInstance when a fragment is requested.
 */
package cz.garrolix.androidtv.main.screenmanager.screen

import android.os.Parcelable
import cz.garrolix.androidtv.main.screenmanager.Screen
import cz.garrolix.androidtv.pindialog.PinDialogFragment

class PinScreen: Screen<PinDialogFragment> {

    private val data: Parcelable

    constructor(data: PlayerScreen) {
        this.data = data
    }

    constructor(data: EventDetailScreen) {
        this.data = data
    }


    /**
     * The two constructors admit only these types, so the else branch cannot be reached through
     * them; each branch smart-casts data to pick the matching newInstance.
     */
    override fun newFragmentInstance() = when(data) {
        is PlayerScreen -> PinDialogFragment.newInstance(data)
        is EventDetailScreen -> PinDialogFragment.newInstance(data)
        else -> throw IllegalArgumentException("only Player / Event Detail screen allowed")
    }

}
