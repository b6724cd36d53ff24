package cz.garrolix.android.entities.extensions

import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.VodPlayable

/** What a playback from a detail is: a VOD, a recording, an episode of a series or a single broadcast. */
fun determinePlayContext(detailContext: DetailContext, model: DetailModel?, playable: Playable): PlayContext = when {
    detailContext == DetailContext.VOD || playable is VodPlayable -> PlayContext.VOD_EVENT
    playable is PvrPlayable -> PlayContext.PVR_EPISODE
    model is DetailModel.OfSeries -> PlayContext.BROADCAST_EPISODE
    else -> PlayContext.BROADCAST_EVENT
}
