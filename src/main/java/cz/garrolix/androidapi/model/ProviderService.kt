package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A provider the app should use, given by its URL.
 */
@Parcelize
class ProviderService(val url: String?) : Parcelable
