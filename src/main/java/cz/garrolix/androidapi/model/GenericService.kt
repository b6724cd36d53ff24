/*
 * Parcelable holder of a single enabled flag.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class GenericService(val enabled: Boolean) : Parcelable
