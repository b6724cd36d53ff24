/*
 * Turns JSON response strings from the backend API into the app's model objects, with one static
 * method per response type and no shared state, so callers may use any method on its own and in
 * any order. Three decoding styles are mixed: walking org.json trees field by field, Moshi
 * adapters built per call, and the project's Parser.parse for Program, Playlist and EPG data. Many
 * responses carry a status field, which getStatusMsg reads so that status 0 yields the error text
 * and anything else counts as success. Malformed data is mostly rethrown as RuntimeException or
 * IllegalArgumentException with a "Wrong API data format" message, while handleReportProblem
 * instead logs and returns false. Date and time strings are parsed with fixed Joda or
 * SimpleDateFormat patterns, in the default zone or in Europe/Prague.
 */
package cz.garrolix.androidapi;

import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Collector;
import cz.garrolix.androidapi.model.Device;
import cz.garrolix.androidapi.model.DeviceInfo;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.DrmRegistration;
import cz.garrolix.androidapi.model.EpgResponse;
import cz.garrolix.androidapi.model.GenericService;
import cz.garrolix.androidapi.model.PairingState;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.ProviderService;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.RegisterForDrm;
import cz.garrolix.androidapi.model.RegisterUser;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.Services;
import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.UserActiveTo;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidapi.model.vod.VodPrice;
import cz.garrolix.androidapi.model.vod.VodStream;
import cz.garrolix.androidapi.parser.Parser;
import cz.garrolix.androidapi.util.MiscUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class OldParser {

    /**
     * Returns true only when the response's continue flag is exactly 1; unlike most parsers here,
     * malformed JSON is logged and reported as false rather than thrown.
     */
    public static boolean handleReportProblem(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A missing continue key falls back to 0, so an empty object such as {} gives false.
            int cont = jsonObject.optInt("continue", 0);
            return cont == 1;
        } catch (JSONException e) {
            Timber.e(e, "Cannot parse error report response");
            return false;
        }
    }

    /**
     * Error categories that strToErrorType derives from the error text of a failed response; any
     * text it does not recognise becomes UNKNOWN_ERROR.
     */
    public enum ErrorType {
        NOT_LOGGED,
        UNKNOWN_ENTRY,
        UNKNOWN_ERROR
    }

    /**
     * Immutable outcome of a status-only response: either success with no error type, or failure
     * with the type that caused it.
     */
    public static class Result {
        private final boolean mSuccess;
        private final ErrorType mErrorType;

        /**
         * getResult only passes true here; a Result built with false would be a failure whose
         * getErrorType returns null.
         */
        public Result(boolean success) {
            mSuccess = success;
            mErrorType = null;
        }

        /**
         * Always a failure, so isSuccess is false whenever an error type is present.
         */
        public Result(ErrorType errorType) {
            mSuccess = false;
            mErrorType = errorType;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public ErrorType getErrorType() {
            return mErrorType;
        }
    }

    /**
     * Callback that parsePvr invokes once per parsed record in place of its default Pvr.addRecord,
     * so the handler decides whether and how each record is stored; at that point the Pvr already
     * holds the summary durations but not yet the rules or lookup maps.
     */
    public interface RecordHandler {
        void handle(final Record record, final Pvr pvr);
    }

    /**
     * Maps the API's lock text to Channel.Locked in two steps, text to an int code and then code
     * to enum; any unrecognised text, including an empty string, ends at the default branch and
     * yields NONE. A null argument throws NullPointerException, because switch on a String cannot
     * take null.
     */
    static Channel.Locked getLocked(final String locked) {
        int value = -1;
        switch (locked) {
            case "none": value = 0; break;
            case "noAccess": value = 1; break;
            case "networkNotAllowed": value = 2; break;
            case "pin": value = 3; break;
        }
        switch (value) {
            case 0: return Channel.Locked.NONE;
            case 1: return Channel.Locked.NO_ACCESS;
            case 2: return Channel.Locked.NETWORK_NOT_ALLOWED;
            case 3: return Channel.Locked.PIN;
            default: return Channel.Locked.NONE;
        }
    }

    /**
     * Builds one Locale per comma-separated language code, in input order; null input gives an
     * immutable empty list.
     */
    static List<Locale> parseAudioLanguages(String audioLanguages) {
        String[] languages;

        if (audioLanguages == null) {
            return Collections.emptyList();
        }

        // Parts are not trimmed, so "cze,slo,eng" gives [cs, sk, eng], but "cze, slo" keeps "
        // slo", which is not remapped; an empty string yields a single Locale with an empty
        // language.
        languages = audioLanguages.split(",");

        List<Locale> locales = new ArrayList<Locale>(languages.length);
        for (String lang : languages) {
            Locale locale;
            if ("cze".equals(lang)) {
                // change czech language code
                locale = new Locale("cs");
            } else if ("slo".equals(lang)) {
                // change slovak language code
                locale = new Locale("sk");
            } else {
                // Any other code is handed to Locale unchanged, so three-letter codes other than
                // the two mapped above stay three-letter.
                locale = new Locale(lang);
            }
            locales.add(locale);
        }
        return locales;
    }

    /**
     * Reads one VOD event; id is required and throws if absent, while each optional field is set
     * only when present and non-null, leaving the VodEvent default otherwise.
     */
    private static VodEvent parseVodEvent(JSONObject event) throws JSONException {
        VodEvent result = new VodEvent();
        result.setId(event.getInt("id"));
        if (!event.isNull("season")) result.setSeason(event.getString("season"));
        if (!event.isNull("episode")) result.setEpisode(event.getString("episode"));
        if (!event.isNull("audio")) result.setAudio(event.getString("audio"));
        if (!event.isNull("duration")) result.setDuration(event.getInt("duration"));
        if (!event.isNull("aspectRatio")) result.setAspectRatio(event.getString("aspectRatio"));
        if (!event.isNull("watchedLast")) result.setWatchedLast(event.getInt("watchedLast"));
        if (!event.isNull("watchedPosition")) result.setWatchedPosition(event.getInt("watchedPosition"));

        String type = event.optString("type", "video");
        // a missing type is treated as video
        result.setType("video".equals(type) ? VodEvent.Type.VIDEO : VodEvent.Type.AUDIO);

        return result;
    }

    /**
     * Assigns running season and episode numbers in array order. Example: seasons "A", "A", "B"
     * give season numbers 1, 1, 2 and episode numbers 1, 2, 3. Episode numbers never restart when
     * the season changes.
     */
    public static List<VodEvent> parseVodEvents(JSONArray events) throws JSONException {
        List<VodEvent> result = new ArrayList<>();


        // Starting from the empty string means the first non-empty season always differs and bumps
        // seasonNumber from 0 to 1.
        String oldSeason = "";

        int seasonNumber = 0;
        int episodeNumber = 1;

        for (int i = 0; i < events.length(); i++) {
            JSONObject seasonObject = events.getJSONObject(i);
            VodEvent event = parseVodEvent(seasonObject);
            String currentSeason = event.getSeason();
            // Events without a season get season number 1
            if (MiscUtils.isStringEmptyOrNull(currentSeason)) {
                // This branch leaves oldSeason untouched, so for seasons "", "A" the second event
                // still differs from "" and gets season number 2.
                seasonNumber = 1;
            } else {
                if (!oldSeason.equals(currentSeason)) {
                    ++seasonNumber;
                    oldSeason = currentSeason;
                }
            }

            event.setSeasonNumber(seasonNumber);
            event.setEpisodeNumber(episodeNumber);
            result.add(event);
            ++episodeNumber;
        }

        return result;
    }

    private static VodStream parseVodStream(JSONObject stream) throws JSONException {
        // drm must be an integer; only 1 marks the stream as DRM-protected.
        final boolean isDrm = stream.getInt("drm") == 1;
        final String url = stream.getString("url");

        return new VodStream(isDrm, url);
    }

    /**
     * Pairs an event with its playable stream; both the event and stream objects are required, and
     * any JSON error is wrapped in a RuntimeException.
     */
    public static VodEventStream parseVodEventStream(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject eventJson = jsonObject.getJSONObject("event");
            final VodEvent event = parseVodEvent(eventJson);

            JSONObject streamJson = jsonObject.getJSONObject("stream");
            final VodStream stream = parseVodStream(streamJson);

            return new VodEventStream(event, stream);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: VodEventStream", e);
        }
    }

    public static RegisterForDrm parseRegisterForDrm(String data) {
        Timber.d("register for drm response received");
        // A new Moshi instance and adapter are built on every call, and Moshi's IOException is
        // rethrown as IllegalArgumentException.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<RegisterForDrm> adapter = moshi.adapter(RegisterForDrm.class);
        try {
            return adapter.fromJson(data);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: register for drm", e);
        }
    }

    public static DrmRegistration parseDrmRegistration(String data) {
        Timber.d("drm registration response received");
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<DrmRegistration> adapter = moshi.adapter(DrmRegistration.class);
        try {
            return adapter.fromJson(data);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: drm registration", e);
        }
    }

    /**
     * Returns the error text when status is 0 and null for any other status, so null means success
     * to callers; a missing status, or a missing error field when status is 0, raises
     * RuntimeException.
     */
    public static String getStatusMsg(JSONObject jsonObject) {
        try {
            int status = jsonObject.getInt("status");
            return (status == 0 ? jsonObject.getString("error") : null);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    private static ErrorType strToErrorType(String errorType) {
        // Matching ignores case through toLowerCase, so "Not Logged" and "not logged" both map to
        // NOT_LOGGED.
        switch (errorType.toLowerCase()) {
            case "not logged": return ErrorType.NOT_LOGGED;
            case "unknown entry": return ErrorType.UNKNOWN_ENTRY;
            default: return ErrorType.UNKNOWN_ERROR;
        }
    }

    /**
     * Combines getStatusMsg and strToErrorType: a null message gives a successful Result, and any
     * error text gives a failed Result with its mapped type.
     */
    public static Result getResult(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String statusMsg = getStatusMsg(jsonObject);
            if (statusMsg == null) {
                return new Result(true);
            }
            return new Result(strToErrorType(statusMsg));
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    /**
     * Re-serialises the org.json object to text so that Moshi can decode it; decoding failures
     * surface as IllegalArgumentException, not JSONException.
     */
    public static VodEntry parseVodEntry(JSONObject entry) throws JSONException {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<VodEntry> adapter = moshi.adapter(VodEntry.class);
        try {
            return adapter.fromJson(entry.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: VodEntry", e);
        }
    }

    /**
     * Decodes every element of the array in order; a non-object element throws JSONException.
     */
    public static List<VodEntry> parseVodEntries(JSONArray entries) throws JSONException {
        List<VodEntry> result = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);

            result.add(parseVodEntry(entry));
        }
        return result;
    }

    /**
     * Handles the shape where entries is an array, in contrast to the overload below, where
     * entries is an object keyed by id.
     */
    public static List<VodEntry> parseVodEntriesFiltered(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            JSONArray entriesFiltered = jsonObject.getJSONArray("entries");
            return parseVodEntries(entriesFiltered);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entries (filtered result)", e);
        }
    }

    /**
     * Here entries is an object whose keys are entry ids; the keys are discarded and each value is
     * decoded, in JSONObject key iteration order.
     */
    public static List<VodEntry> parseVodEntries(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject entries = jsonObject.getJSONObject("entries");

            List<VodEntry> result = new ArrayList<>();

            Iterator<String> i = entries.keys();
            while (i.hasNext()) {
                String id = i.next();
                // The cast fails with ClassCastException, which the JSONException handler does not
                // catch, if a value is not a JSON object.
                JSONObject entry = (JSONObject) entries.get(id);

                result.add(parseVodEntry(entry));
            }
            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entries", e);
        }
    }

    /**
     * Builds the full detail of one VOD entry: the entry itself is required, while events, related
     * entries and categories fall back to empty immutable lists.
     */
    public static VodEntryFull parseVodEntry(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject entry = jsonObject.getJSONObject("entry");

            VodEntry vodEntry = parseVodEntry(entry);

            // isNull is true both for an absent key and for an explicit JSON null, so both cases
            // give an empty list.
            List<VodEvent> vodSeasons = jsonObject.isNull("events") ?
                    Collections.<VodEvent>emptyList() : parseVodEvents(jsonObject.getJSONArray("events"));

            List<VodEntry> vodRelated = jsonObject.isNull("related") ?
                    Collections.<VodEntry>emptyList() : parseVodEntries(jsonObject.getJSONArray("related"));

            List<VodCategory> vodCategories = jsonObject.isNull("categories") ?
                    Collections.<VodCategory>emptyList() : parseVodCategoriesJsonArray(jsonObject.getJSONArray("categories"));

            List<String> vodCategoriesOrder = new ArrayList<>();
            try {
                // Category order comes from entry.order[].catalogName; any exception here is
                // ignored, so a missing order leaves the list empty and a malformed element keeps
                // only the names read before it.
                JSONArray order = jsonObject.getJSONObject("entry").getJSONArray("order");
                for (int i = 0; i < order.length(); i++) {
                    vodCategoriesOrder.add(order.getJSONObject(i).getString("catalogName"));
                }
            } catch (Exception e) {}

            return new VodEntryFull(vodEntry, vodSeasons, vodRelated, vodCategories, vodCategoriesOrder);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entry", e);
        }
    }

    /**
     * Category parsing used for the ATV layout; it reads id, name and an optional logo, and leaves
     * the entry count and entry ids unset.
     */
    public static List<VodCategory> parseVodCategoriesJsonArray(JSONArray categories) {
        try {
            List<VodCategory> result = new ArrayList<>();

            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);

                String idStr = category.getString("id");
                long id;
                if (idStr.equals("favorite")) {
                    // special category id
                    id = -41130857;
                } else {
                    // A non-numeric id other than favorite throws NumberFormatException, which
                    // passes through the JSONException handler unwrapped.
                    id = Long.parseLong(idStr);
                }
                String name = category.getString("name");
                // optString returns an empty string, not null, when logo is absent.
                String logo = category.optString("logo");

                // Logo goes in the last constructor argument, with null in the third and fourth
                // positions; parseVodCategory fills them the other way round.
                result.add(new VodCategory(id, name, null, null, new ArrayList(), logo));
            }

            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod categories", e);
        }
    }

    /**
     * Search results are returned only on success; each event object is re-serialised and decoded
     * by Parser into a Program.
     */
    public static List<Program> parseSearchEpg(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = getStatusMsg(jsonObject);
            // null status means a success
            if (status == null) {
                JSONArray events = jsonObject.getJSONArray("events");
                List<Program> result = new ArrayList<>(events.length());
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    Program program = Parser.parse(event.toString(), Program.class);
                    result.add(program);
                }
                return result;
            }
            // A failed status yields an empty mutable list rather than an error.
            return new ArrayList<>();
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: search epg", e);
        }
    }

    /**
     * price and currency are read as strings and vatPercent as an int; all three fields are
     * required.
     */
    public static VodPrice parsePrice(JSONObject jsonObject) throws JSONException {
        return new VodPrice(
                jsonObject.getString("price"),
                jsonObject.getInt("vatPercent"),
                jsonObject.getString("currency")
        );
    }

    /**
     * Each quality needs id, name and allowed; the list keeps the API's order and is empty when
     * qualities is empty.
     */
    public static List<StreamQuality> parseStreamQualities(String data) {
        List<StreamQuality> result = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray qualities = jsonObject.getJSONArray("qualities");
            if (qualities.length() > 0) {
                for (int i = 0; i < qualities.length(); i++) {
                    StreamQuality quality = new StreamQuality();
                    quality.setId(qualities.getJSONObject(i).getString("id"));
                    quality.setName(qualities.getJSONObject(i).getString("name"));
                    // allowed is compared as the text "1", so any other value means not allowed.
                    quality.setAllowed(qualities.getJSONObject(i).getString("allowed").equals("1"));
                    result.add(quality);
                }
            }
            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: stream qualities", e);
        }
    }

    public static Integer parseCreateRuleResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // ruleId must be numeric; the int is boxed into the Integer return value.
            return jsonObject.getInt("ruleId");
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: create rule response", e);
        }
    }

    /**
     * Builds bare Channel objects holding only id, stream URL, lock state and logos; whiteLogoUrl
     * is optional, and all other fields are required.
     */
    public static List<Channel> parsePinLock(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray channels = jsonObject.getJSONArray("channels");
            List<Channel> result = new ArrayList<>();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                String id = channel.getString("id");
                Channel c = new Channel(id);
                c.setStream(channel.getString("url"));
                c.setLocked(getLocked(channel.getString("locked")));
                c.setLogoUrl(channel.getString("logoUrl"));
                if (!channel.isNull("whiteLogoUrl")) {
                  c.setWhiteLogoUrl(channel.getString("whiteLogoUrl"));
                }
                result.add(c);
            }
            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: pin", e);
        }
    }

    /**
     * Builds a timeshift window from its start time and duration in seconds, plus optional
     * timedata URL, EPG event and DRM flag.
     */
    public static TimeShift parseTimeShift(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int duration = jsonObject.getInt("duration");
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The pattern has no offset, so withOffsetParsed finds nothing to keep and the time
            // lands in the formatter's default zone.
            DateTime start = DateTime.parse(jsonObject.getString("startTime"), formatter.withOffsetParsed());
            // Example: a start of 20:00:00 with duration 5400 gives an end of 21:30:00.
            DateTime end = start.plusSeconds(duration);
            String url = jsonObject.getString("url");
            TimeShift ts = new TimeShift(start, end, duration, url);
            if (!jsonObject.isNull("timedataUrl")) {
                ts.setTimedataUrl(jsonObject.getString("timedataUrl"));
            }
            if (!jsonObject.isNull("event")) {
                Program eventEpg = Parser.parse(jsonObject.getJSONObject("event").toString(), Program.class);
                ts.setEventEpg(eventEpg);
            }
            // The DRM flag is false when drm is absent or null, and true only for the integer 1.
            ts.setDrm(!jsonObject.isNull("drm") && jsonObject.getInt("drm") == 1);
            return ts;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: timeshift", e);
        }
    }

    public static Date parseTime(String data) {
        // A new formatter is created per call and uses the default locale and time zone; seconds
        // are not accepted by this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return sdf.parse(data);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Wrong date/time format", e);
        }
    }

    public static DeviceInfo parseDeviceInfo(String data) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<DeviceInfo> adapter = moshi.adapter(DeviceInfo.class);
        try {
            return adapter.fromJson(data);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: device info", e);
        }
    }

    /**
     * Fills a UserInfo from the user profile response; when the status reports an error, the empty
     * UserInfo is returned as is, unlike parsePvr, which returns null.
     */
    public static UserInfo parseUserInfo(String data) {
        UserInfo result = new UserInfo();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = getStatusMsg(jsonObject);
            // null status means a success
            if (status == null) {
                result.setEmail(jsonObject.getString("email"));
                result.setFullName(jsonObject.getString("fullName"));
                result.setId(jsonObject.getLong("id"));
                result.setLogin(jsonObject.getString("login"));
                result.setActive(jsonObject.getInt("active") == 1);
                String activeTo = jsonObject.getString("activeTo");
                // Both an empty value and the literal text "null" are treated as having no expiry,
                // leaving activeTo unset.
                if (!TextUtils.isEmpty(activeTo) && !activeTo.equals(("null"))) {
                    DateTime activeToDt = ResponseHandler.handleGetTime(activeTo);
                    UserActiveTo ua = new UserActiveTo();
                    ua.setDateTime(activeToDt);
                    result.setActiveTo(ua);
                }
                // The device object and its id and label are required even though partner, drm and
                // services are optional.
                Long deviceId = jsonObject.getJSONObject("device").getLong("id");
                String deviceLabel = jsonObject.getJSONObject("device").getString("label");
                result.setDevice(new Device(deviceId, deviceLabel));
                if (!jsonObject.isNull("partner")) {
                    Partner partner = new Partner();
                    JSONObject partnerObject = jsonObject.getJSONObject("partner");
                    if (!partnerObject.isNull("logo")) partner.setLogo(partnerObject.getString("logo"));
                    if (!partnerObject.isNull("appLogo")) partner.setAppLogo(partnerObject.getString("appLogo"));
                    result.setPartner(partner);
                }
                if (!jsonObject.isNull("drm")) {
                    Drm drm = new Drm();
                    JSONObject drmObject = jsonObject.getJSONObject("drm");
                    drm.setType(drmObject.getString("type"));
                    drm.setSystem(drmObject.getString("system"));
                    drm.setClientKeyHash(drmObject.getString("clientKeyHash"));
                    drm.setClientKey(drmObject.getString("clientKey"));
                    drm.setRegisterUrl(drmObject.getString("registerUrl"));
                    result.setDrm(drm);
                }
                if (!jsonObject.isNull("services")) {
                    Services services = new Services();
                    JSONObject servicesObject = jsonObject.getJSONObject("services");
                    if (!servicesObject.isNull("vod")) {
                        JSONObject vodObject = servicesObject.getJSONObject("vod");
                        // Each service flag is enabled only when its integer enabled field is 1;
                        // absent services are left unset on Services.
                        GenericService vod = new GenericService(vodObject.getInt("enabled") == 1);
                        services.setVod(vod);
                    }
                    if (!servicesObject.isNull("radio")) {
                        JSONObject radioObject = servicesObject.getJSONObject("radio");
                        GenericService radio = new GenericService(radioObject.getInt("enabled") == 1);
                        services.setRadio(radio);
                    }
                    if (!servicesObject.isNull("tv")) {
                        JSONObject tvObject = servicesObject.getJSONObject("tv");
                        GenericService tv = new GenericService(tvObject.getInt("enabled") == 1);
                        services.setTv(tv);
                    }
                    if (!servicesObject.isNull("pvr")) {
                        JSONObject pvrObject = servicesObject.getJSONObject("pvr");
                        GenericService pvr = new GenericService(pvrObject.getInt("enabled") == 1);
                        services.setRecord(pvr);
                    }
                    if (!servicesObject.isNull("webViewProvider")) {
                        JSONObject webViewJsonObject = servicesObject.getJSONObject("webViewProvider");
                        // A provider object may exist with a null url, which is then passed to
                        // ProviderService as null.
                        String webViewUrl = webViewJsonObject.isNull("url") ? null : webViewJsonObject.getString("url");
                        ProviderService preferredWebViewProvider = new ProviderService(webViewUrl);
                        services.setWebViewProvider(preferredWebViewProvider);
                    }
                    if (!servicesObject.isNull("vastProvider")) {
                        JSONObject webVastViewJsonObject = servicesObject.getJSONObject("vastProvider");
                        String vastProviderUrl = webVastViewJsonObject.isNull("url") ? null : webVastViewJsonObject.getString("url");
                        ProviderService preferredVastProvider = new ProviderService(vastProviderUrl);
                        services.setVastProvider(preferredVastProvider);
                    }
                    if (!servicesObject.isNull("collector")) {
                        Collector collector = new Collector();
                        JSONObject collectorObject = servicesObject.getJSONObject("collector");
                        if (!collectorObject.isNull("enabled"))
                            collector.setEnabled(collectorObject.getString("enabled").equals("1"));
                        if (!collectorObject.isNull("httpEndpoint"))
                            collector.setHttpEndpoint(collectorObject.getString("httpEndpoint"));
                        if (!collectorObject.isNull("httpsEndpoint"))
                            collector.setHttpsEndpoint(collectorObject.getString("httpsEndpoint"));
                        if (!collectorObject.isNull("app")) collector.setApp(collectorObject.getString("app"));
                        if (!collectorObject.isNull("clientId"))
                            collector.setClientId(collectorObject.getString("clientId"));
                        if (!collectorObject.isNull("secret"))
                            collector.setSecret(collectorObject.getString("secret"));

                        services.setCollector(collector);
                    }
                    result.setServices(services);
                }
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException("Wrong API data format: user info", e);
        }
    }

    /**
     * Parses recordings, storage summary and recording rules, and also builds a program-to-record
     * map and a rule-id-to-rule map for lookups; returns null when the status reports an error.
     */
    public static Pvr parsePvr(String data, RecordHandler recordHandler) {

        Pvr result = new Pvr();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = getStatusMsg(jsonObject);
            // null status means a success
            if (status == null) {
                // Keyed by the record's event Program, so two records with equal programs keep
                // only the later one; records without an event are left out of the map.
                final Map<Program, Record> programToRecordMap = new HashMap<>();
                JSONObject summary = jsonObject.getJSONObject("summary");
                result.setAvailableDuration(summary.getInt("availableDuration"));
                result.setRecordedDuration(summary.getInt("recordedDuration"));
                result.setFreeDuration(summary.getInt("freeDuration"));

                JSONArray records = jsonObject.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    Record parsedRecord = parseRecord(records.getJSONObject(i));

                    if (parsedRecord.getEventProgram() != null) {
                        programToRecordMap.put(parsedRecord.getEventProgram(), parsedRecord);
                    }

                    // A supplied handler fully replaces the default, so records reach the Pvr only
                    // if the handler adds them.
                    if (recordHandler != null) {
                        recordHandler.handle(parsedRecord, result);
                    } else {
                        result.addRecord(parsedRecord);
                    }
                }

                Map<String, Rule> ruleIdToRuleMap = new HashMap<>();
                JSONArray rules = jsonObject.getJSONArray("rules");
                if (rules.length() > 0) {
                    for (int i = 0; i < rules.length(); i++) {
                        JSONObject ruleObject = rules.getJSONObject(i);
                        Rule rule = new Rule();
                        rule.setId(ruleObject.getString("id"));
                        rule.setName(ruleObject.getString("name"));
                        rule.setType(ruleObject.getString("type"));
                        // Rule times use minute precision and no offset, in the same way as record
                        // start times.
                        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
                        DateTime beginUtc = DateTime.parse(ruleObject.getString("beginning"), dtf.withOffsetParsed());
                        rule.setBeginning(beginUtc);
                        DateTime createdUtc = DateTime.parse(ruleObject.getString("created"), dtf.withOffsetParsed());
                        rule.setCreated(createdUtc);
                        // disabled is compared as the text "1".
                        rule.setDisabled(ruleObject.getString("disabled").equals("1"));
                        result.getRules().add(rule);

                        ruleIdToRuleMap.put(rule.getId(), rule);
                    }
                }
                // Both lookup maps are attached only after all records and rules have been parsed.
                result.setProgramToRecord(programToRecordMap);
                result.setRuleIdToRule(ruleIdToRuleMap);
                return result;
            } else {
                return null;
            }
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: get pvr", e);
        }
    }

    /**
     * Reads one recording; id, startTime, duration, expires, created, canProlong, title,
     * eventDuration and channel are required, and the rest are optional.
     */
    private static Record parseRecord(JSONObject recordObject) throws JSONException {
        String id = recordObject.getString("id");
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        DateTime startTime = DateTime.parse(recordObject.getString("startTime"), dtf.withOffsetParsed());
        int duration = recordObject.getInt("duration");
        // Example: a start of 20:00 with duration 3600 seconds gives an end of 21:00.
        DateTime endTime = startTime.plusSeconds(duration);
        DateTimeFormatter dtf2 = DateTimeFormat.forPattern("yyyy-MM-dd");
        // expires is date-only and parsed without withOffsetParsed, so it becomes midnight in the
        // default zone.
        DateTime expires = DateTime.parse(recordObject.getString("expires"), dtf2);
        Record record = new Record(id, startTime, endTime, expires);
        record.setDuration(duration);
        DateTime createdUtc = DateTime.parse(recordObject.getString("created"), dtf.withOffsetParsed());
        record.setCreated(createdUtc);
        // These three fields use has(), so they are read whenever the key exists.
        if (recordObject.has("ruleId"))
            record.setRuleId(recordObject.getString("ruleId"));
        if (recordObject.has("enabled"))
            record.setEnabled(recordObject.getString("enabled").equals("1"));
        if (recordObject.has("timedataUrl"))
            record.setTimedataUrl(recordObject.getString("timedataUrl"));
        String canProlongStr = recordObject.getString("canProlong");
        // Both "1" and "true" enable prolonging; any other text, such as "0" or "false", disables
        // it.
        record.setCanProlong("1".equals(canProlongStr) || "true".equals(canProlongStr));
        record.setTitle(recordObject.getString("title"));
        record.setEventDuration(recordObject.getInt("eventDuration"));
        record.setChannelId(recordObject.getString("channel"));
        // The event must be parsed before the channel name, because the fallback below reads the
        // event's channel id.
        if (!recordObject.isNull("event")) {
            Program eventProgram =
                    Parser.parse(recordObject.getJSONObject("event").toString(), Program.class);
            eventProgram.setAvailability(Program.Availability.PVR);
            record.setEventProgram(eventProgram);
        }
        // falls back to the event's channel id when the channel name is missing
        record.setChannelName(recordObject.optString("channelName",
                record.getEventProgram() != null && record.getEventProgram().getChannelId() != null ?
                        record.getEventProgram().getChannelId() : "Unknown"));

        // A missing drm field defaults to "0", so only the text "1" marks the record as
        // DRM-protected.
        record.setDrm(recordObject.optString("drm","0").equals("1"));
        record.setSeriesTitle(recordObject.optString("seriesTitle"));

        // optString gives an empty string when channelLocked is absent, which getLocked maps to
        // NONE.
        record.setChannelLocked(getLocked(recordObject.optString("channelLocked")));

        return record;
    }


    /**
     * Reads the records listed under ruleRecords with the same per-record rules as parsePvr, but
     * skips the status check and the summary.
     */
    public static List<Record> parseRecordedEpisodes(String data) {
        List<Record> result = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray ruleRecords = jsonObject.getJSONArray("ruleRecords");
            for (int i = 0; i < ruleRecords.length(); i++) {
                Record record = parseRecord(ruleRecords.getJSONObject(i));
                result.add(record);
            }
            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: EPG", e);
        }
    }


    /**
     * Decodes the response with Parser and re-keys each channel's program list by a new Channel
     * that carries only the id; no other channel fields are filled here.
     */
    public static Map<Channel, List<Program>> parseEpg(String data) {
        EpgResponse response = Parser.parse(data, EpgResponse.class);
        Map<Channel, List<Program>> channelEpg = new HashMap<>();
        for (Map.Entry<String, List<Program>> entry : response.getChannels().entrySet()) {
            String id = entry.getKey();
            channelEpg.put(new Channel(id), entry.getValue());
        }
        return channelEpg;
    }

    /**
     * Parses playlist in old API format. Old API provided denormalizated format with all channels
     * inlined.
     * @param data API response
     * @param onlyLocked when true, channels locked for any reason are included in the channel lists
     * @param deviceType used to distinguish between ATV and mobile channel numbering
     * @return parsed playlist
     */
    @Deprecated
    public static Playlist parsePlaylistLegacy(final String data, final boolean onlyLocked,
                                         ApiCalls.DeviceType deviceType, Integer firstRadioChannelPosition) {
        // The device type decides the numbering: ATV devices get sequential positions, while other
        // devices number TV channels by list index.
        final boolean isAtv = deviceType.equals(ApiCalls.DeviceType.ATV);

        Playlist playlist = Parser.parse(data, Playlist.class);

        int numTvChannel = 0;
        // Radio numbering continues from this value, and the first included radio channel gets
        // firstRadioChannelPosition plus one; it must be non-null on ATV whenever a radio channel
        // is included, because it is unboxed on increment.
        Integer numRadioChannel = firstRadioChannelPosition;

        for (Channel channel : playlist.getChannels()) {
            // all channels are added to the map
            playlist.getChannelIdToChannel().put(channel.getId(), channel);

            boolean pinLocked = channel.getLocked() == Channel.Locked.PIN;
            // PIN-locked channels are collected even when onlyLocked is false.
            if (pinLocked) playlist.getPinLockedChannels().add(channel);

            // channels locked for other reasons than PIN are skipped unless onlyLocked is set
            if (onlyLocked || channel.getLocked() == Channel.Locked.NONE || pinLocked) {
                // Any type other than TV is handled as radio.
                if (channel.getType() == Channel.ChannelType.TV) {
                    if (isAtv) {
                        ++numTvChannel;
                        channel.setChannelPosition(numTvChannel);
                    }

                    playlist.getTvChannels().add(channel);
                    int number;
                    if (isAtv) {
                        number = numTvChannel;
                    } else {
                        // On non-ATV devices the number is the zero-based index in the TV list.
                        // Example: included TV channels A, B, C get 0, 1, 2, whereas on ATV they
                        // get positions and numbers 1, 2, 3.
                        number = playlist.getTvChannels().size() - 1;
                    }
                    playlist.getChannelIdToNumber().put(channel.getId(), number);
                } else {
                    if (isAtv) {
                        ++numRadioChannel;
                        channel.setChannelPosition(numRadioChannel);
                    }

                    playlist.getRadioChannels().add(channel);

                    // Only ATV devices record a number for radio channels; elsewhere radio
                    // channels get neither a position nor a map entry.
                    if (isAtv) {
                        playlist.getChannelIdToNumber().put(channel.getId(), numRadioChannel);
                    }
                }
            }
        }
        return playlist;
    }

    /**
     * Decodes the pairing response with a per-call Moshi adapter; decoding errors are rethrown as
     * IllegalArgumentException.
     */
    public static DevicePairing handleCreatePairing(String data) {
        Timber.d("createPairing response received");
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<DevicePairing> adapter = moshi.adapter(DevicePairing.class);
        try {
            return adapter.fromJson(data);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: create pairing", e);
        }
    }

    /**
     * All four fields are required, and expires is read as a Europe/Prague local time.
     */
    public static StartPairing parseStartPairing(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String deviceId = jsonObject.getString("deviceId");
            String password = jsonObject.getString("password");
            String pairingPin = jsonObject.getString("pairingPin");
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The zone is fixed to Europe/Prague rather than the device zone, so the expiry
            // instant is the same wherever the device runs.
            DateTimeZone dts = DateTimeZone.forID("Europe/Prague");
            formatter = formatter.withZone(dts);
            DateTime expires = formatter.parseDateTime(jsonObject.getString("expires"));
            return new StartPairing(deviceId, password, pairingPin, expires);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Wrong API data format: start pairing", e);
        }
    }

    /**
     * Maps the state text to PairingState.State in two steps and adds an optional expiry in
     * Europe/Prague time.
     */
    public static PairingState parsePairingState(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            PairingState ps = new PairingState();
            String stateStr = jsonObject.getString("state");
            int value = -1;
            switch (stateStr) {
                case "waiting": value = 0; break;
                case "paired": value = 1; break;
                case "expired": value = 2; break;
                case "notFound": value = 3; break;
            }
            switch (value) {
                case 0: ps.setState(PairingState.State.WAITING); break;
                case 1: ps.setState(PairingState.State.PAIRED); break;
                case 2: ps.setState(PairingState.State.EXPIRED); break;
                case 3: ps.setState(PairingState.State.NOT_FOUND); break;
                // This exception is thrown inside the try but is not a JSONException, so it
                // reaches the caller unwrapped with its own message.
                default: throw new IllegalArgumentException("Wrong API data format: pairing state not recognized");
            }
            // optString returns an empty string when expires is absent, so a missing expiry leaves
            // it unset.
            String expiresString = jsonObject.optString("expires");
            if (!TextUtils.isEmpty(expiresString)) {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTimeZone dts = DateTimeZone.forID("Europe/Prague");
                formatter = formatter.withZone(dts);
                DateTime expires = formatter.parseDateTime(expiresString);
                ps.setExpires(expires);
            }
            return ps;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Wrong API data format: pairing state", e);
        }
    }

    public static DevicePairing parseRegisterDevice(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The outer object is replaced by its nested device object, which must contain id and
            // password.
            jsonObject = jsonObject.getJSONObject("device");
            String id = jsonObject.getString("id");
            String password = jsonObject.getString("password");
            return new DevicePairing(id, password);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Wrong API data format: register device", e);
        }
    }

    /**
     * Reads the user part (activation email flag, active status, expiry) and the device
     * credentials part; both nested objects are required.
     */
    public static RegisterUser parseRegisterUser(String data) {
        try {
            RegisterUser result = new RegisterUser();
            JSONObject jsonObject = new JSONObject(data);

            // parse "user" object
            JSONObject userJsonObject = jsonObject.getJSONObject("user");
            result.setActivationEmailSent(userJsonObject.getBoolean("activationEmailSent"));
            result.setUserActive(userJsonObject.getInt("active"));
            // Unlike parseUserInfo, activeTo is passed straight to ResponseHandler.handleGetTime
            // without checking for an empty or "null" value.
            result.setActiveTime(ResponseHandler.handleGetTime(userJsonObject.getString("activeTo")));

            // parse "device" object
            JSONObject deviceJsonObject = jsonObject.getJSONObject("device");
            String id = deviceJsonObject.getString("id");
            String password = deviceJsonObject.getString("password");
            result.setDevicePairing(new DevicePairing(id, password));

            return result;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Wrong API data format: register user", e);
        }
    }

    public static String parseRecordEventResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // recordId is returned as text, whereas parseCreateRuleResponse returns its id as an
            // Integer.
            String recordId = jsonObject.getString("recordId");
            Timber.d("parseRecordEventResponse return value: " + recordId);
            return recordId;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: record event response", e);
        }
    }

    /**
     * Reads the categories array of the ATV layout through parseVodCategoriesJsonArray.
     */
    public static List<VodCategory> parseVodCategoriesAtv(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return parseVodCategoriesJsonArray(jsonObject.getJSONArray("categories"));
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod categories", e);
        }
    }

    /**
     * Reads the mobile layout, which carries entry counts and entry ids per category, and logs
     * each category as it is added.
     */
    public static List<VodCategory> parseVodCategoriesMobile(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray categories = jsonObject.getJSONArray("categories");

            List<VodCategory> result = new ArrayList<>();

            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                VodCategory vodCategory = parseVodCategory(category);
                result.add(vodCategory);

                Timber.d("Adding category %s", vodCategory);
            }

            return result;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod categories", e);
        }
    }

    /**
     * Validates and reads one mobile-layout category; a missing id or name throws
     * IllegalArgumentException, which the caller's JSONException handler does not wrap.
     */
    private static VodCategory parseVodCategory(final JSONObject category)
            throws JSONException {
        long id;
        String name;
        String logo;
        Integer entryCount = null;
        List<Long> entries = new ArrayList<>();

        if (category.isNull("id")) {
            throw new IllegalArgumentException("Category ID is missing");
        }
        String idStr = category.getString("id");
        if (idStr.equals("favorite")) {
            // special category id
            id = -41130857;
        } else {
            id = Long.parseLong(idStr);
        }

        if (category.isNull("name")) {
            throw new IllegalArgumentException("Category name is missing");
        }
        name = category.getString("name");

        logo = category.isNull("logo") ? null : category.getString("logo");

        // entryCount is read as text and then parsed, so a non-numeric value throws
        // NumberFormatException.
        if (!category.isNull("entryCount")) {
            String countStr = category.getString("entryCount");
            entryCount = Integer.parseInt(countStr);
        }

        if (!category.isNull("entries")) {
            JSONArray entriesArray = category.getJSONArray("entries");
            for (int e = 0; e < entriesArray.length(); e++) {
                // Entry ids are stored as strings and converted to long; an empty array or an
                // absent key gives an empty list.
                String entryIdStr = entriesArray.getString(e);
                long entryId = Long.parseLong(entryIdStr);
                entries.add(entryId);
            }
        }

        // Here logo takes the third argument and the last one is null, the reverse of
        // parseVodCategoriesJsonArray.
        return new VodCategory(id, name, logo, entryCount, entries, null);
    }

    public static boolean parseIsPinLocked(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only the integer 1 means the content is PIN-locked; a missing field throws and is
            // wrapped in a RuntimeException.
            return jsonObject.getInt("pinLocked") == 1;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: is pin locked", e);
        }
    }

}
