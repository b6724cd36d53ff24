/*
 * Static time and label helpers for EPG programs, each taking the server or current time as a Joda
 * DateTime argument instead of reading a clock. One group decides what the player may do with a
 * program from its times and availability; another turns window edges and program times into
 * whole-minute lengths for the EPG grid; a third builds day and date labels from string resources
 * relative to the server's day. Days are compared through the millis of withTimeAtStartOfDay(), so
 * each DateTime's own zone decides where a day begins.
 */
package cz.garrolix.androidtv.util;

import android.content.res.Resources;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.model.LoadingDirection;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Seconds;

public class ProgramUtil {

    /**
     * True only when the program started strictly before currentTime and its availability is
     * neither NONE nor ORDER; a null program gives false instead of throwing.
     */
    public static boolean canPlayNext(Program program, DateTime currentTime) {
        return program != null &&
                program.getStartTime().isBefore(currentTime) &&
                program.getAvailability() != Program.Availability.NONE &&
                program.getAvailability() != Program.Availability.ORDER;
    }

    /**
     * Same availability rule as canPlayNext, but the program must have ended strictly before
     * currentTime, so one ending exactly now is rejected.
     */
    public static boolean canPlayPrevious(Program program, DateTime currentTime) {
        return program != null &&
                program.getEndTime().isBefore(currentTime) &&
                program.getAvailability() != Program.Availability.NONE &&
                program.getAvailability() != Program.Availability.ORDER;
    }

    public static boolean canPause(Program program) {
        return program != null &&
                (program.getAvailability() == Program.Availability.TS ||
                        program.getAvailability() == Program.Availability.PVR);
    }

    /**
     * How much time has already broadcasted
     *
     * @param serverDateTime
     * @param currentlyPlayedProgram
     * @return
     */
    public static int getAlreadyBroadcastedProgramMs(DateTime serverDateTime, Program currentlyPlayedProgram) {
        // Difference of epoch millis, negative if the server time is before the start; start 20:00
        // and server 20:15 give 900000. The int cast wraps for gaps above about 24.8 days.
        return (int) (serverDateTime.getMillis() - currentlyPlayedProgram.getStartTime().getMillis());
    }

    /**
     * Calculates the length of the EPG window in the selected date (today, yesterday, ...)
     *
     * @param now
     * @param startEpgWindowTime
     * @param endEpgWindowTime
     * @return the length of the EPG window in minutes
     */
    public static int getDurationInDate(
            DateTime now,
            DateTime startEpgWindowTime,
            DateTime endEpgWindowTime,
            int windowPixelSize) {

        // Both edges on one calendar day: windowPixelSize comes back unchanged, while the later
        // branches return minutes. For a window 22:00 to 02:00, now on the start day gives
        // midnight minus 22:00 = 120, now on the end day gives 02:00 minus midnight = 120, any
        // other day 0.
        if (startEpgWindowTime.withTimeAtStartOfDay().getMillis() == endEpgWindowTime.withTimeAtStartOfDay().getMillis()) {
            // Whole EPG fits in the selected date (today, tomorrow, ...) so the calculation is straightforward
            return windowPixelSize;

        } else if (now.withTimeAtStartOfDay().getMillis() == startEpgWindowTime.withTimeAtStartOfDay().getMillis()) {
            // We are in the day when the EPG window starts
            return (int) ((endEpgWindowTime.withTimeAtStartOfDay().getMillis() - startEpgWindowTime.getMillis()) / 60000D);

        } else if (now.withTimeAtStartOfDay().getMillis() == endEpgWindowTime.withTimeAtStartOfDay().getMillis()) {
            // We are in the day when the EPG window ends
            return (int) ((endEpgWindowTime.getMillis() - endEpgWindowTime.withTimeAtStartOfDay().getMillis()) / 60000D);
        }

        // We're inbetween so the value is zero
        return 0;
    }

    public static int getProgramDurationInEpgWindow(DateTime epgWindowStart, DateTime epgWindowEnd, Program program) {

        // Four cases by where the program edges fall against the window, each truncated to whole
        // minutes by the int cast; window 10:00-12:00 and program 09:30-11:00 take the first
        // branch: 11:00 minus 10:00 = 60.
        if (epgWindowStart.getMillis() > program.getStartTime().getMillis()) {
            if (epgWindowEnd.getMillis() > program.getEndTime().getMillis())
                // program starts before epg window starts and ends inside epg window
                return (int) ((program.getEndTime().getMillis() - epgWindowStart.getMillis()) / 60000D);
            else
                // program starts before epg window starts and ends after epg window ends
                return (int) ((epgWindowEnd.getMillis() - epgWindowStart.getMillis()) / 60000D);
        } else {
            // A start exactly at the window start lands here; the fully-inside case returns
            // program.getDuration() as given instead of measuring the times.
            if (epgWindowEnd.getMillis() > program.getEndTime().getMillis())
                // whole program is inside epg window
                return program.getDuration();
            else
                // program starts in epg window and ends after epg window
                return (int) ((epgWindowEnd.getMillis() - program.getStartTime().getMillis()) / 60000D);
        }
    }


    public static int getDurationOfPresentHoleInEpg(DateTime now, DateTime endEpgWindowTime) {
        // Minutes from now to the window end, truncated toward zero and negative once the end has
        // passed; 13:00 to 13:45 gives 45.
        return (int) ((endEpgWindowTime.getMillis() - now.getMillis()) / 60000D);
    }

    // only 7 days
    public static boolean isAtEpgEnd(LoadingDirection direction, DateTime currentTime, DateTime startEpgWindowTime, DateTime endEpgWindowTime) {
        // Each side probes 12 hours past the current window edge against midnight today shifted by
        // EPG_RANGE_FROM_NOW_IN_DAYS. With a range of R days, LEFT is true once start minus 12
        // hours falls before midnight R days ago; any other direction counts as right and is true
        // once end plus 12 hours passes midnight R days ahead.
        if (direction == LoadingDirection.LEFT) {
            // Ask for EPG on the left side, half a day back
            DateTime epgDateTimeLeft = new DateTime(startEpgWindowTime.getMillis() - 43200000L);
            boolean leftAtEnd = epgDateTimeLeft.getMillis() >= currentTime.withTimeAtStartOfDay().minusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS).getMillis();
            return !leftAtEnd;
        } else {
            // Ask for EPG on the right side, half a day ahead
            DateTime epgDateTimeRight = new DateTime(endEpgWindowTime.getMillis() + 43200000L);
            boolean rightAtEnd = epgDateTimeRight.getMillis() <= currentTime.withTimeAtStartOfDay().plusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS).getMillis();
            return !rightAtEnd;
        }
    }

    public static boolean isInTimeshift(Channel channel, Program program, DateTime nowTime) {

        // True when the program started within the last getTimeshiftDuration() seconds or starts
        // later; with 3600 s and now 20:00 the cutoff is 19:00, so a 19:30 start gives true and
        // 18:30 false.
        return nowTime.minusSeconds(channel.getTimeshiftDuration()).getMillis() < program.getStartTime().getMillis();
    }


    /**
     * Exact, case-sensitive match; null and any unlisted key give the generic drawable. Several
     * keys share a drawable, such as biography, journalistic and historic, which all map to the
     * history one.
     */
    public static Integer translateGenreToDrawableResId(String genre) {
        if (genre == null)
            return R.drawable.genre_generic_drawable;

        switch (genre) {
            case "action":
            case "western":
            case "war":
            case "disaster_movie":
                return R.drawable.genre_action_drawable;

            case "crime":
                return R.drawable.genre_crime_drawable;

            case "thriller":
                return R.drawable.genre_thriller_drawable;

            case "drama":
            case "psychological":
            case "poetic":
            case "film_noir":
            case "experimental":
                return R.drawable.genre_drama_drawable;

            case "family":
            case "children":
            case "fairytale":
            case "stories":
            case "cartoon":
            case "puppet":
            case "adventure":
            case "road_movie":
                return R.drawable.genre_family_drawable;

            case "fantasy":
                return R.drawable.genre_fantasy_drawable;

            case "horror":
            case "mysterious":
                return R.drawable.genre_horror_drawable;

            case "musical":
            case "music":
                return R.drawable.genre_musical_drawable;

            case "romantic":
                return R.drawable.genre_romantic_drawable;

            case "sci_fi":
                return R.drawable.genre_scifi_drawable;

            case "sport":
                return R.drawable.genre_sport_drawable;

            case "comedy":
            case "fun":
                return R.drawable.genre_comedy_drawable;

            case "biography":
                return R.drawable.genre_history_drawable;

            case "documentary":
                return R.drawable.genre_document_drawable;

            case "religious":
            case "magazine":
            case "soap_opera":
            case "reality":
            case "talk_show":
            case "competition":
                return R.drawable.genre_series_drawable;

            case "erotic":
                return R.drawable.genre_for_adults_drawable;

            case "journalistic":
            case "historic":
                return R.drawable.genre_history_drawable;

            default:
                return R.drawable.genre_generic_drawable;
        }
    }

    /**
     * Returns a drawable based on the provided set of keywords.
     * Uses one keyword, but this could be improved in the future.
     *
     * @param genres The genre keywords provided by the API, can be null
     * @return Drawable matchin the first keyword or a generic drawable
     */
    public static Integer translateGenreToDrawableResId(Map<String, String> genres) {
        if (genres == null || genres.isEmpty())
            return R.drawable.genre_generic_drawable;

        // Only the first key in the map's iteration order is used and values are ignored, so an
        // unordered map decides the genre by whichever key it yields first.
        String key = genres.keySet().iterator().next();
        return translateGenreToDrawableResId(key);
    }

    public static String getProgramsDayOfWeekText(Resources res, DateTime serverDateTime, DateTime program) {
        final DateTime serverDate = serverDateTime.withTimeAtStartOfDay();
        final DateTime programDate = program.withTimeAtStartOfDay();

        // Checked as today, yesterday, tomorrow against the server's day; other days get the
        // weekday string, a space and the date as d.M., such as the Friday string followed by "
        // 26.6.".
        if (serverDate.getMillis() == programDate.getMillis()) {
            return res.getString(R.string.today);
        } else if (serverDate.minusDays(1).getMillis() == programDate.getMillis()) {
            return res.getString(R.string.yesterday);
        } else if (serverDate.plusDays(1).getMillis() == programDate.getMillis()) {
            return res.getString(R.string.tomorrow);
        } else {
            StringBuilder builder = new StringBuilder();
            switch (program.getDayOfWeek()) {
                case DateTimeConstants.MONDAY:
                    builder.append(res.getString(R.string.monday));
                    break;
                case DateTimeConstants.TUESDAY:
                    builder.append(res.getString(R.string.tuesday));
                    break;
                case DateTimeConstants.WEDNESDAY:
                    builder.append(res.getString(R.string.wednesday));
                    break;
                case DateTimeConstants.THURSDAY:
                    builder.append(res.getString(R.string.thursday));
                    break;
                case DateTimeConstants.FRIDAY:
                    builder.append(res.getString(R.string.friday));
                    break;
                case DateTimeConstants.SATURDAY:
                    builder.append(res.getString(R.string.saturday));
                    break;
                case DateTimeConstants.SUNDAY:
                    builder.append(res.getString(R.string.sunday));
                    break;
            }
            builder.append(" ");
            builder.append(program.toString("d.M."));
            return builder.toString();
        }
    }

    public static boolean isProgramBroadcastingTodayOrAdjacentDay(DateTime serverDateTime, DateTime program) {
        final DateTime serverDate = serverDateTime.withTimeAtStartOfDay();
        final DateTime programDate = program.withTimeAtStartOfDay();

        // Uses the same three day tests as getProgramsDayOfWeekText, so it is true exactly when
        // that method returns a today, yesterday or tomorrow label.
        return serverDate.getMillis() == programDate.getMillis() ||
                serverDate.minusDays(1).getMillis() == programDate.getMillis() ||
                serverDate.plusDays(1).getMillis() == programDate.getMillis();
    }

    private static String getWeekOfDay(Resources resources, DateTime dateTime) {
        switch (dateTime.getDayOfWeek()) {
            case DateTimeConstants.MONDAY:
                return resources.getString(R.string.monday);
            case DateTimeConstants.TUESDAY:
                return resources.getString(R.string.tuesday);
            case DateTimeConstants.WEDNESDAY:
                return resources.getString(R.string.wednesday);
            case DateTimeConstants.THURSDAY:
                return resources.getString(R.string.thursday);
            case DateTimeConstants.FRIDAY:
                return resources.getString(R.string.friday);
            case DateTimeConstants.SATURDAY:
                return resources.getString(R.string.saturday);
            case DateTimeConstants.SUNDAY:
                return resources.getString(R.string.sunday);
        }
        // Joda's getDayOfWeek yields only 1 to 7, all handled above, so this return is never
        // reached.
        return "";
    }

    private static String getShortenedWeekOfDay(Resources resources, DateTime dateTime) {

        // Takes the first two characters of the weekday string, so a resource shorter than two
        // characters throws StringIndexOutOfBoundsException.
        return getWeekOfDay(resources, dateTime).substring(0, 2);
    }

    public static String getEpgSelectDayText(Resources res, DateTime serverDateTime, DateTime program) {
        final DateTime serverDate = serverDateTime.withTimeAtStartOfDay();
        final DateTime programDate = program.withTimeAtStartOfDay();

        // Unlike getProgramsDayOfWeekText, two days back gets the full weekday name, and every
        // other date, days after tomorrow included, gets zero-padded dd.MM., such as "05.06.".
        if (serverDate.getMillis() == programDate.getMillis()) {
            return res.getString(R.string.today);
        } else if (serverDate.plusDays(1).getMillis() == programDate.getMillis()) {
            return res.getString(R.string.tomorrow);
        } else if (serverDate.minusDays(1).getMillis() == programDate.getMillis()) {
            return res.getString(R.string.yesterday);
        } else if (serverDate.minusDays(2).getMillis() == programDate.getMillis()) {
            return getWeekOfDay(res, program);
        } else {
            return program.toString("dd.MM.");
        }
    }

    public static String getEpgSelectDateText(Resources resources, DateTime dateTime) {
        // format: Th, 25.6.

        return getWeekOfDay(resources, dateTime).substring(0, 2).toUpperCase() + ", " + dateTime.toString("d.M.");
    }

    public static String formatProgramRange(Resources resources, Program program) {
        // Returns null, not an empty string, when the program or either of its times is missing.
        if (program == null || !program.hasStartTime() || !program.hasEndTime()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(getShortenedWeekOfDay(resources, program.getStartTime()));
        builder.append(", ");
        builder.append(program.getStartTime().toString("d.M. H:mm"));
        builder.append(" - ");

        // Same day gives "Mo, 5.6. 20:00 - 21:30"; across midnight the end repeats weekday and
        // date, "Mo, 5.6. 23:00 - Tu, 6.6. 0:30", with the two letters taken from the resources
        // unchanged, not uppercased.
        if (program.getStartTime().withTimeAtStartOfDay().equals(program.getEndTime().withTimeAtStartOfDay())) {
            // Same day
            builder.append(program.getEndTime().toString("H:mm"));
        } else {
            // Different day
            builder.append(getShortenedWeekOfDay(resources, program.getEndTime()));
            builder.append(", ");
            builder.append(program.getEndTime().toString("d.M. H:mm"));
        }
        return builder.toString();
    }

    public static boolean isCurrentlyPlayingProgram(Program program, DateTime serverDateTime) {
        // Both bounds are inclusive, so at the instant one program ends and the next begins, both
        // count as currently playing.
        return program != null
                && program.hasStartTime()
                && program.hasEndTime()
                && program.getStartTime().getMillis() <= serverDateTime.getMillis()
                && serverDateTime.getMillis() <= program.getEndTime().getMillis();
    }

    public static DateTime getCenterTime(Program program) {
        // Works in whole seconds with integer halving; 20:00 to 21:31 is 5460 s, half is 2730 s,
        // giving 20:45:30, and an odd count drops the half second.
        final int programDuration = Seconds.secondsBetween(program.getStartTime(), program.getEndTime()).getSeconds();
        return program.getStartTime().plusSeconds(programDuration / 2);
    }
}
