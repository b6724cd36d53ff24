package cz.garrolix.android.entities.vod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A title of the video library. [accessible] once the user may watch it; [order] holds the catalogues
 * it is offered in (with the price where it is sold), and [trailerEvent] is its trailer's event, if it has one.
 */
@Parcelize
data class VodEntry(
    val id: Long,
    val name: String?,
    val description: String? = null,
    val poster: String? = null,
    val accessible: Boolean = false,
    val trailerEvent: Long? = null,
    val order: List<Order> = emptyList()
) : Parcelable {

    /**
     * A catalogue the entry is offered in ([catalogName]); where it is sold, its [price] for the
     * [subscription] period (e.g. "30d", "3m", "1y").
     */
    @Parcelize
    data class Order(val catalogName: String?, val price: Price? = null, val subscription: String? = null) : Parcelable

    /** [price] in [currency], VAT of [vatPercent] % included. */
    @Parcelize
    data class Price(val price: String, val vatPercent: Int, val currency: String) : Parcelable
}
