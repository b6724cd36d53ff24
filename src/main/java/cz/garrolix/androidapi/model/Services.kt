package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The services of the user's subscription; an absent one is null.
 */
@Parcelize
class Services(
        var vod: GenericService? = null,
        var radio: GenericService? = null,
        var tv: GenericService? = null,
        var record: GenericService? = null,
        var webViewProvider: ProviderService? = null,
        var vastProvider: ProviderService? = null,
        var collector: Collector? = null
) : Parcelable
