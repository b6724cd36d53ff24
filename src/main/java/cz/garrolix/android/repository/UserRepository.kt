package cz.garrolix.android.repository

import cz.garrolix.android.entities.userinfo.Services
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

/** The signed-in user as the server knows it. */
class UserRepository @Inject constructor(private val api: Api) {

    fun getUserInfo(): Single<UserInfo> = api.getUserInfo().map {
        val s = it.services
        UserInfo(it.login, it.fullName, Services(s?.tv?.enabled, s?.radio?.enabled, s?.vod?.enabled, s?.record?.enabled), s?.collector)
    }

    /** Registers this device for the DRM scheme [drm] (e.g. "widevine"). */
    fun registerForDrm(drm: String): Single<RegisterForDrm> = api.registerForDrm(drm)

    fun unregisterFromDrm(): Single<Boolean> = api.unregisterFromDrm()
}
