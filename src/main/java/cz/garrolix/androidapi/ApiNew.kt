package cz.garrolix.androidapi

import android.accounts.AccountManager
import android.content.Context
import okhttp3.Request

/**
 * Holds the API base URL and the session. The session id is the auth token (type "password") of
 * the account of [accountType]; the account authenticator gets a new one by logging in.
 */
class ApiNew private constructor() {

    lateinit var baseUrl: String
    lateinit var deviceType: String
    lateinit var unit: String
    private lateinit var accountType: String
    private lateinit var context: Context

    @Volatile
    var session: String? = null

    internal fun init(context: Context, baseUrl: String, deviceType: String, accountType: String, unit: String) {
        this.context = context.applicationContext ?: context
        this.baseUrl = baseUrl
        this.deviceType = deviceType
        this.accountType = accountType
        this.unit = unit
    }

    /**
     * Adds the session id as query parameter PHPSESSID, getting the session first if there is
     * none yet (this blocks, so it must not run on the main thread).
     */
    fun addSessionId(request: Request): Request {
        val id = session ?: updateAuthToken()
        return request.newBuilder()
                .url(request.url().newBuilder().setQueryParameter(SESSION_PARAM, id).build())
                .build()
    }

    /**
     * Drops the current session, also from the account's token cache.
     */
    fun invalidateToken() {
        session?.let { AccountManager.get(context).invalidateAuthToken(accountType, it) }
        session = null
    }

    /**
     * Gets the account's auth token (a new login when none is cached) and makes it the session.
     */
    fun updateAuthToken(): String {
        val manager = AccountManager.get(context)
        val account = manager.getAccountsByType(accountType).firstOrNull()
                ?: throw IllegalArgumentException("account is null")
        val token = manager.blockingGetAuthToken(account, AUTH_TOKEN_TYPE, true)
                ?: throw IllegalStateException("Token could not be obtained. User account may not be functional.")
        session = token
        return token
    }

    companion object {
        const val SESSION_PARAM = "PHPSESSID"
        const val AUTH_TOKEN_TYPE = "password"

        private val instance = ApiNew()

        @JvmStatic
        fun getInstance() = instance
    }
}
