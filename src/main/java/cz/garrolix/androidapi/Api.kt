package cz.garrolix.androidapi

import android.content.Context
import cz.garrolix.android.entities.Registration
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.entities.login.registration.RegistrationEmail
import cz.garrolix.android.entities.login.registration.RegistrationEmailBody
import cz.garrolix.android.entities.login.registration.RegistrationProvider
import cz.garrolix.android.common.util.Security
import cz.garrolix.androidapi.callrunner.ApiCallMapper
import cz.garrolix.androidapi.model.DevicePairing
import cz.garrolix.androidapi.model.StartPairing
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidapi.util.MiscUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The phone app's client of the IPTV server's API. It hands on to [ApiCalls] (set up here with
 * the phone's HTTP client, API URL, device type and account type) where that makes the call, and
 * reads the replies that the phone models itself (cz.garrolix.android.entities) through
 * [ApiCallMapper].
 */
@Singleton
class Api @Inject constructor(
    @ApplicationContext private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val security: Security,
    @Named("apiUrl") private val apiUrl: Provider<String>,
    @Named("deviceType") private val deviceType: String,
    @Named("accountType") private val accountType: String,
    @Named("unit") private val unit: Provider<String>
) {
    /** Set up at the first call, with the API URL and unit of the settings then. */
    private val apiCalls by lazy {
        ApiCalls.getInstance().apply {
            init(okHttpClient, apiUrl.get(), deviceType, accountType, unit.get(), "hls", "hls", "hls", context, true, 0)
        }
    }

    private val serial: String get() = security.getUuid()

    private fun request(name: String, vararg params: Pair<String, Any?>): Request =
        ApiRequestBuilder(apiCalls.let { ApiNew.getInstance().baseUrl } + "api/").request(name).params(mapOf(*params)).build()

    private fun <T> map(request: Request, modelClass: Class<T>, dataKey: String? = null): Single<T> =
        ApiCallMapper(okHttpClient).map(request, modelClass, dataKey).singleOrError()

    //region sign-in, pairing and registration
    /** Pairs this device with the account of [login] and [password]. */
    fun login(login: String, password: String): Single<DevicePairing> =
        apiCalls.createPairingAtv(login, password, deviceType, serial).singleOrError()

    /** A new session for the paired device (the session id). */
    fun deviceLogin(deviceId: String, password: String): Single<String> =
        apiCalls.deviceLoginAtv(deviceId, password).singleOrError()

    /** Starts pairing this device by a code that the user confirms elsewhere. */
    fun startPairing(): Single<StartPairing> =
        apiCalls.startPairing(MiscUtils.getProductName(), serial).singleOrError()

    fun pairingState(deviceId: String, password: String): Single<PairingState> =
        map(request("pairingstate", "deviceId" to deviceId, "password" to password), PairingState::class.java)

    /** The signed-in user, with the services the account has. */
    fun getUserInfo(): Single<UserInfo> = apiCalls.getUserInfo().singleOrError()

    /** Whether (and where) the server offers registration to this device. */
    fun getRegistration(): Single<Registration> =
        map(request("deviceinfo", "deviceName" to MiscUtils.getProductName(), "serialNumber" to serial),
            Registration::class.java, "registration")

    fun getRegistrationProviders(): Single<RegistrationProvider> =
        map(request("registrationproviders"), RegistrationProvider::class.java)

    fun registerEmail(body: RegistrationEmailBody): Single<RegistrationEmail> =
        map(request("registeremail").newBuilder()
                .post(RequestBody.create(JSON, """{"email":${quote(body.email)},"provider":${body.provider},"device":${quote(body.device)}}"""))
                .build(),
            RegistrationEmail::class.java)
    //endregion

    /** Sends the report of a crash, with the session when the app has one. */
    fun sendCrashReport(report: String): Completable = Completable.fromCallable {
        val request = request("crashreport").newBuilder().post(RequestBody.create(TEXT, report)).build()
        okHttpClient.newCall(request).execute().close()
    }

    private fun quote(value: String) = org.json.JSONObject.quote(value)

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val TEXT = MediaType.parse("text/plain; charset=utf-8")
    }
}
