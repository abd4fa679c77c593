package com.ixsanex.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GeneralUtil {
    private static final GeneralUtil instance = new GeneralUtil();

    public static GeneralUtil getInstance() { return instance; }

    /** Whether the day of date (yyyy-MM-dd...) lies in [startDate, endDate], or [startDate, endDate) when endExclusive. */
    public boolean isWithinRange(String date, String startDate, String endDate, boolean endExclusive) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = f.parse(date), s = f.parse(startDate), e = f.parse(endDate);
            return !d.before(s) && (endExclusive ? d.before(e) : !d.after(e));
        } catch (ParseException | NullPointerException ex) {
            return false;
        }
    }

    /** Two digits, e.g. 3 gives "03". */
    public static String getStringFitnessDate(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Whole days from the given moment to now. */
    public static long getDaysBetweenDate(long millis) {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - millis);
    }

    /** weight (kg) / height (m) squared, from a height in cm; null when either is missing. */
    public static Double getBMI(Double weight, Integer height) {
        if (weight == null || height == null || height == 0) return null;
        double m = height / 100.0;
        return weight / (m * m);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String convertDateFormatPhysicalHistory(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
