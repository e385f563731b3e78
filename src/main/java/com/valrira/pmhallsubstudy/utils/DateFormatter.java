package com.valrira.pmhallsubstudy.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的显示和比较
 */
public class DateFormatter {

    /**
     * Today's day of the year (1 to 366), used to do something at most once a day.
     */
    public static int getCurrentDay() {
        // The value repeats every year and restarts on 1 January.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Shows a server time, given in seconds since 1970, as "yyyy-MM-dd".
     */
    public static String formatDate(long seconds) {
        // Date takes milliseconds, hence times 1000. The locale sets no time zone, so the device's
        // zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
