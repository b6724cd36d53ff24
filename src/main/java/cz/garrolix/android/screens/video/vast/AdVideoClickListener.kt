/*
 * Callbacks for showing a VAST ad's click target with a string-taking callback, and for hiding it.
 */
package cz.garrolix.android.screens.video.vast

import cz.garrolix.android.vast.model.VastClientAd

interface AdVideoClickListener {
    fun onDisplayed(clientAd: VastClientAd, clickListener: (String) -> Unit)

    fun onHidden()
}
