package cz.garrolix.android.screens.pvr.buttons

import android.os.Parcelable
import cz.garrolix.android.common.translations.Translation
import kotlinx.parcelize.Parcelize

/** An action that the recordings' buttons dialog offers, named by [name]; [Red] ones remove what they act on. */
sealed class PvrButton(val name: Translation) : Parcelable {
    @Parcelize object Prolong : PvrButton(Translation.PROLONG_DETAIL)
    @Parcelize object ProlongAll : PvrButton(Translation.PROLONG_ALL)
    @Parcelize object StopRecording : PvrButton(Translation.STOP_RECORDING)

    sealed class Red(name: Translation) : PvrButton(name) {
        @Parcelize object Remove : Red(Translation.REMOVE)
        @Parcelize object RemoveRecorded : Red(Translation.REMOVE_RECORDED)
    }
}
