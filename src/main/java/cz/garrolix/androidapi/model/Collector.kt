/*
 * Parcelable collector settings in which every field is optional, mutable and null by default,
 * with AsBoolean on enabled.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import cz.garrolix.androidapi.parser.AsBoolean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Collector @JvmOverloads constructor(
        @AsBoolean
        var enabled: Boolean? = null,
        var httpEndpoint: String? = null,
        var httpsEndpoint: String? = null,
        var app: String? = null,
        var clientId: String? = null,
        var secret: String? = null
) : Parcelable {

    /**
     * A null enabled counts as disabled.
     */
    val isEnabled: Boolean
        get() = enabled == true

}
