package cz.garrolix.androidapi.request

import cz.garrolix.androidapi.ApiNew
import javax.inject.Inject
import javax.inject.Singleton

/** The API session as it stands: [authTokenCache] is the session id last got (null before the first call). */
@Singleton
class ApiSession @Inject constructor() {
    val authTokenCache: String? get() = ApiNew.getInstance().session
}
