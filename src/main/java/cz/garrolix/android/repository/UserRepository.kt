package cz.garrolix.android.repository

import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

class UserRepository @Inject constructor(private val api: Api) {

    /** Registers this device for the DRM scheme [drm] (e.g. "widevine"). */
    fun registerForDrm(drm: String): Single<RegisterForDrm> = api.registerForDrm(drm)

    fun unregisterFromDrm(): Single<Boolean> = api.unregisterFromDrm()
}
