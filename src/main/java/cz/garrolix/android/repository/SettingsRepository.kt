package cz.garrolix.android.repository

import cz.garrolix.android.entities.StreamQuality
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

/**
 * The server's settings offers: the stream qualities the account may choose from.
 */
class SettingsRepository @Inject constructor(private val api: Api) {

    /** The allowed qualities, each as its id (the stored value) and its name (the label). */
    fun getStreamQualities(): Single<List<StreamQuality>> = api.getStreamQualities().map { qualities ->
        qualities.filter { it.isAllowed && it.id != null }.map { StreamQuality(it.id!!, it.name ?: it.id!!) }
    }
}
