/*
 * Maps each server endpoint onto a method that returns an RxJava Observable. A method builds its
 * Request with api or vod, which hand the name and the parameter pairs to
 * ApiRequestBuilderFactory. It then wraps the Request with open (sent as is) or auth (through
 * CallOnSubscribeAuth, which carries the session), together with a Response lambda that turns the
 * success body into the emitted value. Because Observable.create defers its work, nothing is sent
 * until something subscribes. The shared instance must get init before any call, since client and
 * requests are lateinit. deviceLoginAtv stores the session it receives in ApiNew for the
 * authenticated calls that follow.
 */
package cz.garrolix.androidapi

import android.content.Context
import cz.garrolix.androidapi.callrunner.ApiCallMapper
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.CategoryList
import cz.garrolix.androidapi.model.DeviceInfo
import cz.garrolix.androidapi.model.DevicePairing
import cz.garrolix.androidapi.model.EpgEventDetail
import cz.garrolix.androidapi.model.FinishPairing
import cz.garrolix.androidapi.model.PairingState
import cz.garrolix.androidapi.model.Playlist
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Pvr
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.RegisterUser
import cz.garrolix.androidapi.model.StartPairing
import cz.garrolix.androidapi.model.StreamQuality
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidapi.model.contenthome.ContentHome
import cz.garrolix.androidapi.model.recommendation.Recommendation
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFilter
import cz.garrolix.androidapi.model.vod.VodEntryFull
import cz.garrolix.androidapi.model.vod.VodEvent
import cz.garrolix.androidapi.model.vod.VodEventStream
import cz.garrolix.androidapi.parser.Parser
import cz.garrolix.androidapi.util.Optional
import cz.garrolix.androidapi.util.timeddata.TimedData
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * The API client. Every call goes to `api/<name>` (VOD calls to `vod_api/<name>`), where name is
 * the method name without a leading "get" and a trailing "Atv", in lower case; the arguments
 * travel as query parameters named like the Kotlin parameters (null ones are left out). Replies
 * are JSON with "status" 1, or 0 and an "error" code (see [Callback]). Calls that need a session
 * carry it as PHPSESSID ([ApiNew.addSessionId]).
 */
class ApiCalls private constructor() {

    /**
     * Sent through list as the enum names joined by commas, so setOf(HEVC, ADAPTIVE) goes out as
     * "HEVC,ADAPTIVE".
     */
    enum class Capability { HEVC, ADAPTIVE }

    /**
     * getVodCategories sends the lower-cased name ("atv" or "mobile") and picks its parser by the
     * same value; getPlaylistAtv always passes ATV to the playlist parser.
     */
    enum class DeviceType { ATV, MOBILE }

    /**
     * Executes every request and is also handed to the ApiCallMapper calls; like requests it is
     * lateinit, so any call made before init throws UninitializedPropertyAccessException.
     */
    private lateinit var client: OkHttpClient
    /**
     * Builds every Request around the ApiNew instance; created in init.
     */
    private lateinit var requests: ApiRequestBuilderFactory
    /**
     * Sent as "format" by getEventStream, so every VOD stream request uses the format given to
     * init.
     */
    private lateinit var vodFormat: String
    /**
     * Not sent to the server; it is read by the playlist parser on every playlist reply.
     */
    private var includeLocked = false
    /**
     * Passed with includeLocked to parsePlaylistLegacy each time a playlist reply is parsed.
     */
    private var firstRadioPosition = 0

    /**
     * [unit] goes with every login; the three formats are the live, time-shift and VOD stream
     * formats; [includeLocked] and [firstRadioPosition] shape the playlist (see
     * [OldParser.parsePlaylistLegacy]).
     */
    fun init(okHttpClient: OkHttpClient, apiUrl: String, deviceType: String, accountType: String, unit: String,
             liveFormat: String, timeShiftFormat: String, vodFormat: String, context: Context,
             includeLocked: Boolean, firstRadioPosition: Int) {
        // Stores the client first; ApiNew is then set up before the request factory is built
        // around that same instance.
        client = okHttpClient
        ApiNew.getInstance().init(context, apiUrl, deviceType, accountType, unit)
        requests = ApiRequestBuilderFactory(ApiNew.getInstance())
        this.vodFormat = vodFormat
        this.includeLocked = includeLocked
        this.firstRadioPosition = firstRadioPosition
    }

    /**
     * Changes only ApiNew's base URL; the client, the formats and the session stay as init and
     * login left them.
     */
    fun setBaseUrl(url: String) {
        ApiNew.getInstance().baseUrl = url
    }

    /**
     * mapOf keeps the pairs in their given order and lets a later pair with the same key replace
     * an earlier one; the factory then builds the Request on the base chosen by type.
     */
    private fun request(type: ApiType, name: String, vararg params: Pair<String, Any?>): Request =
            requests.on(type).request(name).params(mapOf(*params)).build()

    private fun api(name: String, vararg params: Pair<String, Any?>) = request(ApiType.API, name, *params)

    /**
     * Puts "lang" to null ahead of the caller's pairs, so a "lang" passed in params replaces it,
     * while without one the null value is left out like any other null parameter.
     */
    private fun vod(name: String, vararg params: Pair<String, Any?>) = request(ApiType.VOD_API, name, "lang" to null, *params)

    /** Without a session. */
    private fun <T> open(request: Request, response: Response<T>): Observable<T> =
            Observable.create(CallOnSubscribe(request, client, response, false))

    /** With the session, renewed once the server answers "not logged". */
    private fun <T> auth(request: Request, response: Response<T>): Observable<T> =
            Observable.create(CallOnSubscribeAuth(request, client, response))

    /**
     * For calls whose reply carries nothing to read: it needs the session, ignores the body, and
     * emits true once the reply has passed the status check.
     */
    private fun done(request: Request): Observable<Boolean> = auth(request, Response { true })

    /**
     * Formats in the DateTime's own zone to minute precision, so a time of 14:05:59 goes out as
     * its date followed by "14:05" and the seconds are dropped.
     */
    private fun time(time: DateTime) = time.toString("yyyy-MM-dd HH:mm")

    /**
     * Joins with commas, so listOf("1", "7") becomes "1,7"; a null collection stays null, which
     * leaves the parameter out.
     */
    private fun list(values: Collection<Any>?) = values?.joinToString(",")

    //region login and pairing
    /** Reply: "time" as "yyyy-MM-dd HH:mm:ss", Prague time. */
    fun getTimeAtv(): Observable<DateTime> = open(api("time"), Response { ResponseHandler.handleGetTime(it) })

    /** Reply: {"registration": {"allowed": 1}}. */
    fun getDeviceInfo(deviceName: String?, serialNumber: String?): Observable<DeviceInfo> =
            open(api("deviceinfo", "deviceName" to deviceName, "serialNumber" to serialNumber),
                    Response { OldParser.parseDeviceInfo(it) })

    /** Emits the session id (reply "PHPSESSID"). */
    @JvmOverloads
    fun deviceLoginAtv(deviceId: String?, password: String?, version: String? = null): Observable<String> =
            open(api("devicelogin", "deviceId" to deviceId, "password" to password, "version" to version,
                    "unit" to ApiNew.getInstance().unit, "deviceType" to ApiNew.getInstance().deviceType),
                    Response { ResponseHandler.handleLogin(it) }).doOnNext { ApiNew.getInstance().session = it }

    /** Reply: {"deviceId", "password"}. */
    fun createPairingAtv(login: String, password: String, type: String, serial: String): Observable<DevicePairing> =
            open(api("createpairing", "login" to login, "password" to password, "type" to type, "serial" to serial),
                    Response { OldParser.handleCreatePairing(it) })

    /**
     * Sent without a session; the device credentials name the pairing, and a successful reply
     * emits true.
     */
    fun deletePairingAtv(deviceId: String, password: String): Observable<Boolean> =
            open(api("deletepairing", "deviceId" to deviceId, "password" to password), Response { true })

    fun startPairing(productName: String, serial: String): Observable<StartPairing> =
            open(api("startpairing", "productName" to productName, "serial" to serial),
                    Response { OldParser.parseStartPairing(it) })

    /**
     * Queried with the device credentials rather than a session; the parsed PairingState carries
     * the state and its expiry.
     */
    fun pairingState(deviceId: String, password: String): Observable<PairingState> =
            open(api("pairingstate", "deviceId" to deviceId, "password" to password),
                    Response { OldParser.parsePairingState(it) })

    /** Reply: {"deviceId", "password", "userLogin"}. */
    fun finishPairing(pin: String, manufacturer: String, serial: String): Observable<FinishPairing> =
            ApiCallMapper(client).map(api("finishpairing", "pin" to pin, "manufacturer" to manufacturer, "serial" to serial),
                    FinishPairing::class.java)

    /**
     * Sent without a session; the email and the device details go as query parameters.
     */
    fun registerUser(email: String, productName: String, serial: String): Observable<RegisterUser> =
            open(api("registeruser", "email" to email, "productName" to productName, "serial" to serial),
                    Response { OldParser.parseRegisterUser(it) })

    /**
     * Authenticates by the login and password parameters instead of a session, and emits true on
     * success.
     */
    fun resendActivationEmail(login: String, password: String): Observable<Boolean> =
            open(api("resendactivationemail", "login" to login, "password" to password), Response { true })
    //endregion

    //region account
    fun getUserInfo(): Observable<UserInfo> = auth(api("userinfo"), Response { OldParser.parseUserInfo(it) })

    /**
     * Sent without a session; the password goes as a parameter next to both emails, and a
     * successful reply emits true.
     */
    fun changeEmail(password: String, oldEmail: String, newEmail: String): Observable<Boolean> =
            open(api("changeemail", "password" to password, "oldEmail" to oldEmail, "newEmail" to newEmail), Response { true })

    /**
     * Needs the session; emits true when the server accepts the reported version.
     */
    fun reportVersion(version: String): Observable<Boolean> = done(api("reportversion", "version" to version))

    fun getStreamQualities(): Observable<List<StreamQuality>> =
            auth(api("streamqualities"), Response { OldParser.parseStreamQualities(it) })

    /**
     * pinLock and pinUnlock read their replies with the same parser, so both emit a channel list.
     */
    fun pinLock(): Observable<List<Channel>> = auth(api("pinlock"), Response { OldParser.parsePinLock(it) })

    /**
     * permanent goes as its own query parameter next to the PIN; the reply is read as in pinLock.
     */
    fun pinUnlock(pin: String, permanent: Boolean): Observable<List<Channel>> =
            auth(api("pinunlock", "pin" to pin, "permanent" to permanent), Response { OldParser.parsePinLock(it) })
    //endregion

    //region channels and EPG
    fun getPlaylistAtv(uuid: String, quality: Int?, radio: Boolean, format: String, logoHeight: Int?, whiteLogo: Boolean,
                       drm: Boolean, capabilities: Set<Capability>, channels: List<String>?, group: String?): Observable<Playlist> =
            auth(api("playlist", "uuid" to uuid, "quality" to quality, "radio" to radio, "format" to format,
                    "logoHeight" to logoHeight, "whiteLogo" to whiteLogo, "drm" to drm, "capabilities" to list(capabilities),
                    "channels" to list(channels), "group" to group, "lang" to null),
                    Response { OldParser.parsePlaylistLegacy(it, includeLocked, DeviceType.ATV, firstRadioPosition) })

    /** Reply: {"channels": {channelId: [program, ...]}}; [duration] in minutes. */
    fun getEpgWindow(start: DateTime, duration: Int, orderByChannel: Boolean, saveOverflow: Boolean,
                     channels: List<String>?, genres: List<String>?, backdrop: Int?): Observable<Map<Channel, List<Program>>> =
            auth(api("epgwindow", "start" to time(start), "duration" to duration, "orderByChannel" to orderByChannel,
                    "saveOverflow" to saveOverflow, "channels" to list(channels), "genres" to list(genres),
                    "backdrop" to backdrop, "lang" to null),
                    Response { OldParser.parseEpg(it) })

    /** Reply as [getEpgWindow], for one channel; [range] in minutes. */
    fun getChannelProgramsWindow(channelId: String, start: DateTime, range: Int): Observable<List<Program>> =
            auth(api("channelprogramswindow", "channelId" to channelId, "start" to time(start), "range" to range, "lang" to null),
                    Response { OldParser.parseEpg(it).values.flatten() })

    /**
     * Each of the five flags goes as its own query parameter, and "lang" is left out as null.
     */
    fun searchEpg(query: String, title: Boolean, description: Boolean, series: Boolean, past: Boolean,
                  future: Boolean): Observable<List<Program>> =
            auth(api("searchepg", "query" to query, "title" to title, "description" to description, "series" to series,
                    "past" to past, "future" to future, "lang" to null),
                    Response { OldParser.parseSearchEpg(it) })

    /** Reply: {"event": program}. */
    fun getEpgEvent(eventId: String, backdrop: Int?, poster: Int?): Observable<Program> =
            auth(api("epgevent", "eventId" to eventId, "backdrop" to backdrop, "poster" to poster, "lang" to null),
                    Response { Parser.parse(it, Program::class.java, "event") })

    /** Reply: {"event": program}. */
    fun getFullEpgEvent(eventId: String, backdrop: Int?, poster: Int?): Observable<EpgEventDetail> =
            auth(api("fullepgevent", "eventId" to eventId, "backdrop" to backdrop, "poster" to poster, "lang" to null),
                    Response { Parser.parse(it, EpgEventDetail::class.java) })

    /** Reply: {"event": program, or null when there is none}. */
    fun getAdjacentProgram(channelId: String, eventId: String, next: Boolean): Observable<Optional<Program>> =
            auth(api("adjacentprogram", "channelId" to channelId, "eventId" to eventId, "next" to next, "lang" to null),
                    Response {
                        // The body is parsed here only to look at "event"; isNull is true both
                        // when the key is missing and when it holds JSON null.
                        val json = JSONObject(it)
                        // A present event is parsed a second time from the whole body under
                        // "event"; a missing one becomes an empty Optional rather than an error.
                        Optional.toOptional(if (json.isNull("event")) null
                                else Parser.parse(it, Program::class.java, "event"))
                    })
    //endregion

    //region PVR and time shift
    fun getPvr(events: Boolean, ruleId: String?, channelId: String?): Observable<Pvr> =
            auth(api("pvr", "events" to events, "ruleId" to ruleId, "channelId" to channelId),
                    Response { OldParser.parsePvr(it, null) })

    fun recordEventAndGetId(eventId: String): Observable<String> =
            auth(api("recordeventandgetid", "eventId" to eventId), Response { OldParser.parseRecordEventResponse(it) })

    /**
     * recordEventAndGetEpisodes and createRuleAndGetEpisodes read their replies with the same
     * parser, so both emit the records as a list.
     */
    fun recordEventAndGetEpisodes(eventId: String): Observable<List<Record>> =
            auth(api("recordeventandgetepisodes", "eventId" to eventId), Response { OldParser.parseRecordedEpisodes(it) })

    /**
     * Emits the rule as an Int, while records and events are named by String ids.
     */
    fun createRule(eventId: String): Observable<Int> =
            auth(api("createrule", "eventId" to eventId), Response { OldParser.parseCreateRuleResponse(it) })

    fun createRuleAndGetEpisodes(eventId: String): Observable<List<Record>> =
            auth(api("createruleandgetepisodes", "eventId" to eventId), Response { OldParser.parseRecordedEpisodes(it) })

    /**
     * deleteRecord, deleteRecords, prolongRecord, prolongRecords and deleteRule all go through
     * done, so each needs the session, ignores the reply body and emits true.
     */
    fun deleteRecord(recordId: String): Observable<Boolean> = done(api("deleterecord", "recordId" to recordId))

    /**
     * All ids go in one comma-joined parameter, so listOf("a", "b") is sent as "a,b".
     */
    fun deleteRecords(recordIds: List<String>): Observable<Boolean> = done(api("deleterecords", "recordIds" to list(recordIds)))

    fun prolongRecord(recordId: String): Observable<Boolean> = done(api("prolongrecord", "recordId" to recordId))

    fun prolongRecords(recordIds: List<String>): Observable<Boolean> =
            done(api("prolongrecords", "recordIds" to list(recordIds)))

    fun deleteRule(ruleId: String, deleteRecordings: Boolean): Observable<Boolean> =
            done(api("deleterule", "ruleId" to ruleId, "deleteRecordings" to deleteRecordings))

    /**
     * Here the caller passes the stream format, whereas getEventStream uses the one given to init;
     * a null quality, offset or drm is left out.
     */
    fun getTimeShift(eventId: String, format: String, quality: String?, offset: Int?, capabilities: Set<Capability>,
                     drm: String?, startOver: Boolean): Observable<TimeShift> =
            auth(api("timeshift", "eventId" to eventId, "format" to format, "quality" to quality, "offset" to offset,
                    "capabilities" to list(capabilities), "drm" to drm, "startOver" to startOver),
                    Response { OldParser.parseTimeShift(it) })

    /**
     * Takes the same parameters and uses the same parser as getTimeShift, but names a recording by
     * recordId instead of an event.
     */
    fun getRecordTimeShift(recordId: String, format: String, quality: String?, offset: Int?, capabilities: Set<Capability>,
                           drm: String?, startOver: Boolean): Observable<TimeShift> =
            auth(api("recordtimeshift", "recordId" to recordId, "format" to format, "quality" to quality, "offset" to offset,
                    "capabilities" to list(capabilities), "drm" to drm, "startOver" to startOver),
                    Response { OldParser.parseTimeShift(it) })

    /**
     * Downloads the timed data (#START/#DATA text, see TimedDataParser) from [url], a "timedataUrl"
     * of a time shift or record, as it is.
     */
    fun getTimedDataAtv(url: String): Observable<TimedData> =
            ApiCallMapper(client).mapTimedData(requests.on(ApiType.RAW).request(url).build())
    //endregion

    //region VOD
    fun getVodCategories(deviceType: DeviceType): Observable<List<VodCategory>> =
            auth(vod("vodcategories", "deviceType" to deviceType.name.lowercase()), Response {
                // The same deviceType picks both the value sent and the parser, so an ATV reply is
                // always read by the ATV parser and a MOBILE reply by the mobile one.
                if (deviceType == DeviceType.ATV) OldParser.parseVodCategoriesAtv(it) else OldParser.parseVodCategoriesMobile(it)
            })

    /** Reply: {"entries": {entryId: entry}}. */
    fun getVodEntriesAtv(categoryId: Long, posterSize: Int): Observable<List<VodEntry>> =
            auth(vod("vodentries", "categoryId" to categoryId, "posterSize" to posterSize),
                    Response { OldParser.parseVodEntries(it) })

    /** Reply: {"entries": [entry]}. */
    fun getVodEntries(filter: VodEntryFilter): Observable<List<VodEntry>> =
            auth(vod("vodentries", "name" to filter.name), Response { OldParser.parseVodEntriesFiltered(it) })

    /**
     * Fetches one entry by its id, with posterSize sent as in getVodEntriesAtv.
     */
    fun getVodEntryAtv(entryId: Long, posterSize: Int): Observable<VodEntryFull> =
            auth(vod("vodentry", "entryId" to entryId, "posterSize" to posterSize), Response { OldParser.parseVodEntry(it) })

    /**
     * Only the event's id is sent; a null language or quality is left out.
     */
    fun getEventStream(event: VodEvent, language: String?, quality: String?): Observable<VodEventStream> =
            auth(vod("eventstream", "eventId" to event.id, "language" to language, "quality" to quality, "format" to vodFormat),
                    Response { OldParser.parseVodEventStream(it) })
    //endregion

    //region home screen
    /** Reply: {"categories": [{"id", "title"}]}. */
    val categoryList: Observable<CategoryList>
        get() = auth(api("categorylist"), Response { Parser.parse(it, CategoryList::class.java) })

    /** Reply: {"recommendation": {"info", "subcategories", "days"}}. */
    fun getRecommendation(category: String, detail: List<String>, eventCount: Int): Observable<Recommendation> =
            auth(api("recommendation", "category" to category, "detail" to list(detail), "eventCount" to eventCount, "lang" to null),
                    Response { Parser.parse(it, Recommendation::class.java, "recommendation") })

    /** Reply: {"channels": [{"id"}]}. */
    fun getContentHome(posterSize: Int?, whiteLogo: Boolean?): Observable<ContentHome> =
            auth(api("contenthome", "posterSize" to posterSize, "whiteLogo" to whiteLogo, "lang" to null),
                    Response { Parser.parse(it, ContentHome::class.java) })
    //endregion

    companion object {
        // Created when the class loads; the private constructor makes this the only instance, so
        // init on it configures every caller.
        private val instance = ApiCalls()

        // Lets Java call ApiCalls.getInstance() as a static method.
        @JvmStatic
        fun getInstance() = instance
    }
}
