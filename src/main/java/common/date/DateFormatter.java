/*
 * Static helpers on millisecond timestamps, using the default time zone and locale.
 */
package common.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers over millisecond times.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static boolean isToday(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Same year and same day of year means the same calendar day; a time from 23:59 yesterday
        // fails even when it is only a minute old.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Remaining seconds as HH:mm:ss.
     */
    public static String formatCountDown(int seconds) {
        // 3725 gives 01:02:05; hours aren't wrapped at 24, so 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatDate(long time) {
        // A fresh SimpleDateFormat on each call means no format instance is shared between
        // callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
