/*
 * Static parsers that turn successful JSON response bodies into values. The values are server time
 * with its offset from the device clock, a server DateTime in the Prague zone, a continue flag for
 * problem reports, the login session id, and a mapping of availability strings. Malformed data is
 * mostly rethrown as an unchecked exception; handleReportProblem instead logs and returns false.
 * The class keeps no state.
 */
package cz.garrolix.androidapi;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.TimeData;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class ResponseHandler {

    /* Global API method response parsing */
    private static String getStatusMsg(JSONObject j) {
        try {
            int status = j.getInt("status");
            // The error text is returned only for status 0; any other status yields null, and
            // status 0 without "error" throws.
            return status == 0 ? j.getString("error") : null;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    /* handleTime Response handler */
    public static TimeData handleTime(String body) {
        long now = new Date().getTime();
        DateTime now_test=new DateTime(now);
        Timber.d("now : "+now_test.toString("yyyy-MM-dd HH:mm:ss"));
        long apiTime;
        try {
            JSONObject j = new JSONObject(body);
            apiTime = OldParser.parseTime(j.getString("time")).getTime();
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: time", e);
        }
        // Positive when the server is ahead: a server clock of 12:00:05 against a device clock of
        // 12:00:00 gives +5000 ms.
        long offset = apiTime - now;
        // TimeData pairs the current device time shifted by the offset with the offset itself.
        return new TimeData(DateTime.now().plus(offset), offset);
    }

    /* handleGetTime Response handler */
    public static DateTime handleGetTime(String body) {
        try {
            JSONObject j = new JSONObject(body);
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The "time" string has no zone, so it is read as Prague wall-clock time and converted
            // to an instant.
            fmt = fmt.withZone(DateTimeZone.forID("Europe/Prague"));

            DateTime date = fmt.parseDateTime(j.getString("time"));
            Timber.d("server time : "+date.toString("HH:mm"));
            Timber.d("API TimeDiff : "+(date.getMillis()-new DateTime().getMillis()));


            return date;

        } catch (Exception e) {
            throw new IllegalArgumentException("Wrong date/time format", e);
        }
    }

    /* handleReportProblem Response handler */
    public static boolean handleReportProblem(String body) {
        try {
            JSONObject j = new JSONObject(body);
            // An absent or non-1 "continue" value gives false.
            return j.optInt("continue", 0) == 1;
        } catch (JSONException e) {
            Timber.e(e, "Cannot parse error report response");
        }

        return false;
    }

    /* handleLogin Response handler */
    public static String handleLogin(String body) {
        String phpSessId = null;
        try {
            JSONObject j = new JSONObject(body);
            // A missing key raises RuntimeException below instead of returning null.
            phpSessId = j.getString("PHPSESSID");
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: login", e);
        }
        return phpSessId;
    }

    /* getAvailability */
    public static Program.Availability getAvailability(String availibility) {
        // A null argument throws NullPointerException from the string switch; any unlisted value
        // maps to NONE, as "none" does.
        switch (availibility) {
            case "timeshift":
                return Program.Availability.TS;
            case "pvr":
                return Program.Availability.PVR;
            case "pvrAllowed":
                return Program.Availability.PVR_ALLOWED;
            case "order":
                return Program.Availability.ORDER;
            case "none":
                return Program.Availability.NONE;
            default:
                return Program.Availability.NONE;
        }
    }


}
