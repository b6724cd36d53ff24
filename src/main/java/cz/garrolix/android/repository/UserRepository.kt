package cz.garrolix.android.repository

import cz.garrolix.android.entities.userinfo.Services
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

/** The signed-in user as the server knows it. */
class UserRepository @Inject constructor(private val api: Api) {

    fun getUserInfo(): Single<UserInfo> = api.getUserInfo().map {
        val s = it.services
        UserInfo(it.login, it.fullName, Services(s?.tv?.enabled, s?.radio?.enabled, s?.vod?.enabled, s?.record?.enabled))
    }
}
