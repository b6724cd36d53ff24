/*
 * Callbacks for a VAST ad's button: shown with a skip callback, fed the remaining time, then
 * hidden.
 */
package cz.garrolix.android.screens.video.vast

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd

interface AdButtonListener {
    fun onDisplayed(vastAd: VastAd, clientAd: VastClientAd, onSkipClickListener: () -> Unit)

    fun onRemainingTimeChanged(timeS: Double?)

    fun onHidden()
}
