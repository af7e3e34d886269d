/*
 * Date helpers that turn Date values or epoch milliseconds into strings with SimpleDateFormat
 * patterns, and parse strings back into Date. They also map a date to a Chinese weekday name and
 * measure the absolute gap between two timestamp strings. Every format and parse call creates its
 * own formatter, and parse failures come back as null or -1 rather than exceptions.
 */
package com.belvetix.tnsomeeting.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time utility class.
 */
public class DateTimeUtils {

    /**
     * Patterns for SimpleDateFormat. The NS variants have no separators, so FORMAT_TIME_NS gives
     * 14 digits and FORMAT_TIME_NS_WITH_MS gives 17.
     */
    public final static String FORMAT_DATE_CN = "MM月dd日";
    public final static String FORMAT_DATE_NS = "yyyyMMdd";
    public final static String FORMAT_DATE = "yyyy-MM-dd";
    public final static String FORMAT_DATE_ONLY_MD = "MM-dd";

    public final static String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMAT_TIME_WITH_MS = "yyyy-MM-dd HH:mm:ss.SSS";
    public final static String FORMAT_TIME_NS_WITH_MS = "yyyyMMddHHmmssSSS";
    public final static String FORMAT_TIME_NS = "yyyyMMddHHmmss"; // no_space
    public final static String FORMAT_TIME_ONLY_HAS_HM_CHINESE = "HH时mm分";
    public final static String FORMAT_TIME_ONLY_HAS_HM = "HH:mm";
    public final static String FORMAT_TIME_ONLY_TO_M = "yyyy-MM-dd HH:mm";
    public final static String FORMAT_TIME_ONLY_HAS_MDHM = "MM-dd HH:mm";

    /** Day of week index to short cn name. */
    public static final String[] WEEK_STRINGS1 = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
    /** Day of week index to long cn name. */
    public static final String[] WEEK_STRINGS2 = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

    /** Format a date/time to string. */
    public static String getFormatDateTime(Date date, String format) {
        // DateFormat.getInstance() returns a new formatter in the default locale and time zone,
        // and its pattern is then replaced. Calls therefore share no formatter state, and the cast
        // depends on the locale giving a SimpleDateFormat.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getInstance();
        sdf.applyPattern(format);
        return sdf.format(date);
    }

    /** Format a date/time to string. */
    public static String getFormatDateTime(long milliseconds, String format) {
        // milliseconds counts from the Unix epoch.
        return getFormatDateTime(new Date(milliseconds), format);
    }

    public static String getFormatDateTime(String format) {
        return getFormatDateTime(new Date(), format);
    }


    /** Get current date/time. */
    public static String getNowTime() {
        return getFormatDateTime(new Date(), FORMAT_TIME);
    }

    public static String getNowTimeNs() {
        return getFormatDateTime(new Date(), FORMAT_TIME_NS);
    }

    public static String getNowTimeWithMs() {
        return getFormatDateTime(new Date(), FORMAT_TIME_WITH_MS);
    }

    public static String getNowTimeNsWithMs() {
        return getFormatDateTime(new Date(), FORMAT_TIME_NS_WITH_MS);
    }

    public static String getNowDate() {
        return getFormatDateTime(new Date(), FORMAT_DATE);
    }

    public static String getDateCnTime() {
        return getFormatDateTime(new Date(), FORMAT_DATE_CN);
    }

    public static String getNowDateNs() {
        return getFormatDateTime(new Date(), FORMAT_DATE_NS);
    }



    /** Get week index. */
    public static int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0–6, which
        // matches the arrays that start with Sunday. For example, Saturday 7 becomes 6, which maps
        // to "周六".
        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekIndex;
    }

    /**
     * weekStrings must hold at least seven entries in Sunday-first order, or an index out of range
     * is thrown.
     */
    public static String getWeekString(Date date, String[] weekStrings) {
        return weekStrings[getWeekIndex(date)];
    }
    public static String getWeekString(Date date) {
        return getWeekString(date, WEEK_STRINGS1);
    }

    public static String getWeekString(long milliseconds, String[] weekStrings) {
        return getWeekString(new Date(milliseconds), weekStrings);
    }
    public static String getWeekString(long milliseconds) {
        return getWeekString(new Date(milliseconds), WEEK_STRINGS1);
    }

    /** Convert string to date/time. */
    public static Date toDate(String dateTime, String format) {
        // Any failure, such as text that does not match, a bad pattern or null input, is
        // swallowed, and null is returned.
        try {
            SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getInstance();
            sdf.applyPattern(format);
            return sdf.parse(dateTime);
        } catch (Exception ex) {}
        return null;
    }

    public static Date toDate(String dateTime) {
        return toDate(dateTime, FORMAT_TIME);
    }

    /** The absolute difference between time1 and time2, or -1 if either can't be parsed. */
    public static long differeMilliSecond(String time1, String time2, String format) {
        // If either string fails to parse, toDate returns null and getTime() throws
        // NullPointerException. The catch turns that into -1.
        try {
            Date date1 = toDate(time1, format);
            Date date2 = toDate(time2, format);
            // The result does not depend on argument order: two stamps 1.5 s apart give 1500
            // either way.
            long l = Math.abs(date1.getTime() - date2.getTime());
            return l;
        } catch (Exception ex) {}
        return -1L;
    }

    public static long differeMilliSecond(String time1, String time2) {
        // The default pattern requires milliseconds, so a string without the ".SSS" part fails to
        // parse and the result is -1.
        return differeMilliSecond(time1, time2, FORMAT_TIME_WITH_MS);
    }
}
