package cz.garrolix.androidapi

import android.content.Context
import cz.garrolix.android.entities.Registration
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.RecordInfo
import cz.garrolix.android.entities.playbase.Record as PhoneRecord
import cz.garrolix.android.entities.playbase.Channel as PhoneChannel
import cz.garrolix.android.entities.playbase.Program as PhoneProgram
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.entities.login.registration.RegistrationEmail
import cz.garrolix.android.entities.login.registration.RegistrationEmailBody
import cz.garrolix.android.entities.login.registration.RegistrationProvider
import cz.garrolix.android.common.util.Security
import cz.garrolix.androidapi.callrunner.ApiCallMapper
import cz.garrolix.androidapi.model.DevicePairing
import cz.garrolix.androidapi.model.StartPairing
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.parser.Parser
import cz.garrolix.androidapi.util.MiscUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.entities.playbase.Recordings
import cz.garrolix.android.entities.vod.VodEntry as PhoneVodEntry
import cz.garrolix.android.entities.vod.VodEntryFull as PhoneVodEntryFull
import cz.garrolix.androidapi.model.StreamQuality
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.joda.time.DateTime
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

    //region channels, EPG, PIN and the home's content (the watching screens)
    /** The channels of the user's playlist, TV and radio, in the server's order (PIN-locked ones included). */
    fun getPlaylist(): Single<List<PhoneChannel>> =
        apiCalls.getPlaylistAtv(serial, null, true, "m3u8", null, false, false, emptySet(), null, null)
            .map { playlist -> playlist.channels.map { it.toPhone() } }.singleOrError()

    /** The programmes of [channels] (all with null) from [start] for [duration] minutes, by channel id. */
    fun getEpgWindow(start: DateTime, duration: Int, orderByChannel: Boolean, genres: List<String>?, backdrop: Int?,
                     channels: List<PhoneChannel>?): Single<Map<String, List<PhoneProgram>>> =
        apiCalls.getEpgWindow(start, duration, orderByChannel, true, channels?.map { it.id }, genres, backdrop)
            .map { epg -> epg.entries.associate { (channel, programs) -> channel.id to programs.map { it.toPhone() } } }
            .singleOrError()

    /** The programme on air now on each channel, by channel id. */
    fun getCurrentEpgEvents(): Single<Map<String, PhoneProgram>> =
        getEpgWindow(DateTime.now(), 1, true, null, null, null)
            .map { epg -> epg.mapNotNull { (id, programs) -> programs.firstOrNull()?.let { id to it } }.toMap() }

    /** Programmes whose title (or, with [description], their description) holds [query]. */
    fun searchEpg(query: String, description: Boolean): Single<List<PhoneProgram>> =
        apiCalls.searchEpg(query, true, description, true, true, true).map { list -> list.map { it.toPhone() } }.singleOrError()

    /** Unlocks the PIN-locked channels for this session (they come back with their streams); a wrong [pin] fails. */
    fun pinUnlock(pin: String): Single<List<PhoneChannel>> =
        apiCalls.pinUnlock(pin, false).map { list -> list.map { it.toPhone() } }.singleOrError()

    /** The stream of a programme from the time shift. */
    fun getTimeShiftUrl(eventId: String): Single<String> =
        apiCalls.getTimeShift(eventId, "m3u8", null, null, emptySet(), null, false).map { it.url }.singleOrError()

    //region the recordings screens
    /** The recorder: its recordings (only those of the series rule [ruleId], when given), its rules, size and free time. */
    fun getRecordings(ruleId: String?): Single<Recordings> = apiCalls.getPvr(true, ruleId, null).map { pvr ->
        Recordings(pvr.records.map { it.toPhone() }, pvr.rules.map { Recordings.Rule(it.id.orEmpty(), it.name.orEmpty()) },
            pvr.availableDuration, pvr.freeDuration)
    }.singleOrError()

    fun prolongRecords(recordIds: List<String>): Completable = apiCalls.prolongRecords(recordIds).ignoreElements()

    private fun cz.garrolix.androidapi.model.Record.toPhone() = PhoneRecord(eventProgram?.toPhone(),
        RecordInfo(recordId, startTime, expires, isCanProlong, ruleId, eventProgram?.season?.toInt(), channelId ?: ""))
    //endregion

    fun getVodCategories(): Single<List<VodCategory>> = apiCalls.getVodCategories(ApiCalls.DeviceType.MOBILE).singleOrError()

    /** The entries of the VOD category [categoryId]. */
    fun getVodEntries(categoryId: Long): Single<List<PhoneVodEntry>> =
        apiCalls.getVodEntriesAtv(categoryId, 0).map { list ->
            list.map { PhoneVodEntry(it.id.toLong(), it.name, it.description, it.poster, it.isAccessible, it.trailerEvent?.toLong()) }
        }.singleOrError()

    /** A VOD entry with its offers (price), events and related entries. */
    fun getVodEntry(entryId: Long): Single<PhoneVodEntryFull> =
        signedIn(vodRequest("vodentry", "entryId" to entryId), PhoneVodEntryFull::class.java)

    /** The stream of the VOD event [eventId] (a trailer, or an event of an entry the user has). */
    fun getVodStreamUrl(eventId: Long): Single<String> =
        auth(vodRequest("eventstream", "eventId" to eventId, "format" to "hls")) {
            org.json.JSONObject(it).getJSONObject("stream").getString("url")
        }

    fun addVodToFavorites(entryId: Long): Completable = auth(vodRequest("addfavorite", "entryId" to entryId)) { true }.ignoreElement()

    fun removeVodFromFavorites(entryId: Long): Completable = auth(vodRequest("removefavorite", "entryId" to entryId)) { true }.ignoreElement()

    private fun vodRequest(name: String, vararg params: Pair<String, Any?>): Request =
        ApiRequestBuilder(apiCalls.let { ApiNew.getInstance().baseUrl } + "vod_api/").request(name).params(mapOf(*params)).build()

    /** The home's sections, without their items. */
    fun getContentSections(): Single<List<Content>> =
        signedIn(request("contentsections"), Content.Sections::class.java).map { it.sections }

    /** One page of the items of the home section [sectionId]. */
    fun getContentSectionItems(sectionId: String, offset: Long, limit: Int): Single<Content.Page> =
        signedIn(request("contentsection", "sectionId" to sectionId, "offset" to offset, "limit" to limit), Content.Page::class.java)

    /** The detail of an item (a programme, or a series with its seasons). */
    fun getContentDetail(id: String): Single<Content> = signedIn(request("contentdetail", "id" to id), Content::class.java, "item")

    /** A season with its episodes. */
    fun getContentSeason(id: String): Single<Content> = signedIn(request("contentseason", "id" to id), Content::class.java, "item")

    /** An item's people and origins. */
    fun getContentMoreInfo(id: String): Single<Content> = signedIn(request("contentmoreinfo", "id" to id), Content::class.java, "item")

    /** A call with the session (renewed once when the server answers "not logged"), its reply read as [modelClass]. */
    private fun <T : Any> signedIn(request: Request, modelClass: Class<T>, dataKey: String? = null): Single<T> =
        auth(request) { Parser.parse(it, modelClass, dataKey) }

    private fun cz.garrolix.androidapi.model.Channel.toPhone() = PhoneChannel(
        id, title,
        if (type == cz.garrolix.androidapi.model.Channel.ChannelType.RADIO) PhoneChannel.ChannelType.RADIO else PhoneChannel.ChannelType.TV,
        stream, logoUrl,
        when (locked) {
            null, cz.garrolix.androidapi.model.Channel.Locked.NONE -> PhoneChannel.Locked.NONE
            cz.garrolix.androidapi.model.Channel.Locked.PIN -> PhoneChannel.Locked.PIN
            cz.garrolix.androidapi.model.Channel.Locked.NETWORK_NOT_ALLOWED -> PhoneChannel.Locked.LOCATION
            else -> PhoneChannel.Locked.SUBSCRIPTION
        },
        lockedMessage, availability ?: "")

    private fun cz.garrolix.androidapi.model.Program.toPhone(): PhoneProgram = IpProgram().also {
        it.eventId = eventId
        it.channelId = channelId
        it.title = title
        it.startTime = startTime
        it.endTime = endTime
        it.availability = when (availability) {
            cz.garrolix.androidapi.model.Program.Availability.TS -> PhoneProgram.Availability.TS
            cz.garrolix.androidapi.model.Program.Availability.PVR -> PhoneProgram.Availability.PVR
            cz.garrolix.androidapi.model.Program.Availability.PVR_ALLOWED -> PhoneProgram.Availability.PVR_ALLOWED
            cz.garrolix.androidapi.model.Program.Availability.ORDER -> PhoneProgram.Availability.ORDER
            else -> PhoneProgram.Availability.NONE
        }
        it.description = description
        it.poster = poster
    }
    //region the recorder: programmes and series rules (the detail screens)
    /** Records the programme [eventId]; the recording's id (a programme recorded already gives its recording). */
    fun recordEvent(eventId: String): Single<String> = apiCalls.recordEventAndGetId(eventId).singleOrError()

    fun deleteRecord(recordId: String): Completable = apiCalls.deleteRecord(recordId).ignoreElements()

    fun prolongRecord(recordId: String): Completable = apiCalls.prolongRecord(recordId).ignoreElements()

    /** The user's recordings. */
    fun getRecords(): Single<List<PhoneRecord>> = getRecordings(null).map { it.records }

    /** Records every coming episode of the series of the programme [eventId]; the rule's id. */
    fun createRule(eventId: String): Single<Int> = apiCalls.createRule(eventId).singleOrError()

    fun deleteRule(ruleId: String, deleteRecordings: Boolean): Completable = apiCalls.deleteRule(ruleId, deleteRecordings).ignoreElements()
    //endregion

    //region settings, vouchers, DRM and push notifications
    fun getStreamQualities(): Single<List<StreamQuality>> = apiCalls.getStreamQualities().singleOrError()

    fun changeSessionLanguage(language: String?): Single<Boolean> = auth(request("changelanguage", "lang" to language)) { true }

    /** What the voucher [code] gives; a refused code fails with ErrorResponseException (its error code). */
    fun voucherInfo(code: String): Single<VoucherInfo> =
        auth(request("voucherinfo", "code" to code)) { Parser.parse(it, VoucherInfo::class.java, "voucher") }

    fun activateVoucher(code: String): Single<Boolean> = auth(request("activatevoucher", "code" to code)) { true }

    fun registerForDrm(drm: String): Single<RegisterForDrm> =
        auth(request("registerdrm", "drm" to drm)) { Parser.parse(it, RegisterForDrm::class.java, "drm") }

    fun unregisterFromDrm(): Single<Boolean> = auth(request("unregisterdrm")) { true }

    suspend fun registerFcmToken(deviceId: Long, token: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching { auth(request("registerfcmtoken", "deviceId" to deviceId, "token" to token)) { true }.blockingGet() }
    }

    suspend fun unregisterFcmToken(deviceId: Long): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching { auth(request("unregisterfcmtoken", "deviceId" to deviceId)) { true }.blockingGet() }
    }

    /** A call with the session, its status-0 replies failing with the server's error (ErrorResponseException). */
    private fun <T : Any> auth(request: Request, response: Response<T>): Single<T> =
        Observable.create(CallOnSubscribeAuth(request, okHttpClient, response)).singleOrError()
    //endregion

    private fun quote(value: String) = org.json.JSONObject.quote(value)

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val TEXT = MediaType.parse("text/plain; charset=utf-8")
    }
}
