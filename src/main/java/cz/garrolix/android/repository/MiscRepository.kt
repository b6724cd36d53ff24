package cz.garrolix.android.repository

import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

class MiscRepository @Inject constructor(private val api: Api) {

    /** Tells the server the session's language (null: the server's default). */
    fun changeSessionLanguage(language: String?): Single<Boolean> = api.changeSessionLanguage(language)
}
