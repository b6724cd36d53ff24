/*
 * Builds the navigation action that opens the PVR buttons dialog from the series screen, carrying
 * the buttons, an optional title and the action source. Callers get it from the companion factory
 * as plain NavDirections, and the navigation component then reads actionId and arguments from the
 * private data class.
 */
package cz.garrolix.android.screens.pvr.series

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.screens.pvr.buttons.PvrButton
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import java.io.Serializable

class PvrSeriesFragmentDirections private constructor() {
    private data class ActionPvrSeriesFragmentToPvrButtonsDialogFragment(
        val buttons: Array<PvrButton>,
        val title: String?,
        val actionSource: PvrActionSource
    ) : NavDirections {
        override val actionId: Int = R.id.action_pvrSeriesFragment_to_pvrButtonsDialogFragment

        /**
         * This is a getter, so every read builds a fresh Bundle from the current properties.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("buttons", this.buttons)
            result.putString("title", this.title)
            // The action source is stored as Parcelable if its class implements that, otherwise as
            // Serializable; if neither holds, reading arguments throws instead of returning a
            // Bundle.
            if (Parcelable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
                result.putParcelable("actionSource", this.actionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
                result.putSerializable("actionSource", this.actionSource as Serializable)
            } else {
                throw UnsupportedOperationException(PvrActionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionPvrSeriesFragmentToPvrButtonsDialogFragment(
            buttons: Array<PvrButton>,
            title: String?,
            actionSource: PvrActionSource
        ): NavDirections = ActionPvrSeriesFragmentToPvrButtonsDialogFragment(buttons, title,
                actionSource)
    }
}
