package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The operator the user belongs to, with its logo URLs.
 */
@Parcelize
class Partner(var logo: String? = null, var appLogo: String? = null) : Parcelable
