/*
 * Formats a duration as hours:minutes:seconds with at least two digits per field, using one shared
 * Joda-Time formatter.
 */
package cz.garrolix.android.util;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

@Singleton
public class TimeFormatter {

    private static final String SEPARATOR = ":";

    /**
     * Zero fields still print, so 5 seconds gives 00:00:05; milliseconds are never printed.
     */
    private PeriodFormatter hmsFormatter = new PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparatorIfFieldsBefore(SEPARATOR)
            .appendMinutes()
            .appendSeparatorIfFieldsAfter(SEPARATOR)
            .appendSeconds()
            .toFormatter();

    @Inject
    TimeFormatter() {}

    public String toHms(long time, TimeUnit timeUnit) {
        long timeInMillis = TimeUnit.MILLISECONDS.convert(time, timeUnit);
        // A Period built from a millisecond length fills only hours, minutes, seconds and millis,
        // so hours are not capped at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00.
        Period period = new Period(timeInMillis);
        return hmsFormatter.print(period);
    }
}
