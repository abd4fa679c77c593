package com.dalvovia.switchplus.util;

import android.content.Context;
import android.widget.DatePicker;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats: the server's ("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"), and the display ones, which
 * use the app language when a Context is given and the device locale otherwise.
 */
public class DatetimeUtil {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static Locale locale(Context context) {
        return context == null ? Locale.getDefault() : new Locale(LangUtils.getLang(context));
    }

    private static String print(String pattern, DateTime dateTime, Locale locale) {
        return DateTimeFormat.forPattern(pattern).withLocale(locale).print(dateTime);
    }

    private static DateTime toDateTime(Instant instant) {
        return new DateTime(instant.toEpochMilli());
    }

    /** "yyyy-MM-dd". */
    public static String convertDateServer(DateTime dateTime) {
        return print(SERVER_DATE, dateTime, Locale.US);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String convertDateTimeServer(DateTime dateTime) {
        return print(SERVER_DATE_TIME, dateTime, Locale.US);
    }

    /** "yyyy-MM-dd HH:mm:00": the minute of the moment, seconds zeroed. */
    public static String convertDateTimeServerZeroZero(DateTime dateTime) {
        return print("yyyy-MM-dd HH:mm", dateTime, Locale.US) + ":00";
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits. */
    public static Date convertServerDateTimeToDate(String text) {
        if (text == null) return null;
        for (String pattern : new String[]{SERVER_DATE_TIME, "yyyy-MM-dd HH:mm", SERVER_DATE}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** "yyyy-MM-dd" of the moment's local day. */
    public static String formatDate(Instant instant, Context context) {
        return print(SERVER_DATE, toDateTime(instant), Locale.US);
    }

    /** e.g. "Mon, 05 Mar 2024". */
    public static String formatDateWithDay(DateTime dateTime) {
        return print("EEE, dd MMM yyyy", dateTime, Locale.getDefault());
    }

    public static String formatDateWithDay(Instant instant, Context context) {
        return print("EEE, dd MMM yyyy", toDateTime(instant), locale(context));
    }

    /** A server date "yyyy-MM-dd" shown as "Mon, 05 Mar 2024". */
    public static String formatDateWithDay(String serverDate, Context context) {
        return print("EEE, dd MMM yyyy", new DateTime(convertServerDateTimeToDate(serverDate)), locale(context));
    }

    /** e.g. "Mon, 05 Mar". */
    public static String formatDateWithEddMMM(DateTime dateTime) {
        return print("EEE, dd MMM", dateTime, Locale.getDefault());
    }

    /** e.g. "05 Mar 2024". */
    public static String formatDateWithddMMMyyyy(Instant instant, Context context) {
        return print("dd MMM yyyy", toDateTime(instant), locale(context));
    }

    /** e.g. "05 Mar 2024"; read back with "dd MMM yyyy". */
    public static String formatYearMonthFullDay(Instant instant, Context context) {
        return print("dd MMM yyyy", toDateTime(instant), locale(context));
    }

    /** A server date "yyyy-MM-dd" shown as its short day name, e.g. "Mon". */
    public static String formatDay(String serverDate, Context context) {
        return print("EEE", new DateTime(convertServerDateTimeToDate(serverDate)), locale(context));
    }

    /** e.g. "05 Mar 2024". */
    public static String formatFullDate(DateTime dateTime, Context context) {
        return print("dd MMM yyyy", dateTime, locale(context));
    }

    /** e.g. "05 Mar 2024, 13:05". */
    public static String formatFullDateTime(DateTime dateTime) {
        return print("dd MMM yyyy, HH:mm", dateTime, Locale.getDefault());
    }

    /** e.g. "13:05". */
    public static String formatFullTime(DateTime dateTime, Context context) {
        return print("HH:mm", dateTime, locale(context));
    }

    /** The picker's day at 00:00, local time. */
    public static long getTimeInMillis(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    /** True when both moments fall on the same local day. */
    public static boolean isSameDay(Instant a, Instant b) {
        return a.atZone(ZoneId.systemDefault()).toLocalDate().equals(b.atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
