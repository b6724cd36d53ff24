package cz.garrolix.android.entities

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A server time: "yyyy-MM-dd HH:mm:ss" in the time [zone].
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Time(
    val time: String?,
    val zone: String?
) : Parcelable
