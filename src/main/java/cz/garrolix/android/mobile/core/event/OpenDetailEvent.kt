/*
 * Immutable event pairing a Parcelable payload with its DetailContext.
 */
package cz.garrolix.android.mobile.core.event

import android.os.Parcelable
import cz.garrolix.android.entities.context.DetailContext

class OpenDetailEvent(
    val parcelable: Parcelable,
    val detailContext: DetailContext
)
