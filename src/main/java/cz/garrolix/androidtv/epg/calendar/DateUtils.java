package cz.garrolix.androidtv.epg.calendar;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Calendar helpers of the month picker.
 */
public class DateUtils {

    /** Today at midnight. */
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The month's name and the year in the app's language, e.g. "March 2024". */
    public static String getMonthAndYearDate(Context context, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", context.getResources().getConfiguration().locale);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
