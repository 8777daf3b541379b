/*
 * Static helpers that convert between epoch millis, Date objects and date strings, compare a date
 * with today at day granularity, and cut a Date back to midnight. Formatting goes through
 * Android's DateFormat and parsing through SimpleDateFormat, both in the device's default time
 * zone. A parse failure becomes an empty Optional instead of an exception.
 */
package com.talnetro.android_app.data.network;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import java8.util.Optional;

public final class ApiUtils {

    /**
     * Renders millis as year-month-day in the default time zone, so the same instant can print as
     * different days on devices in different zones.
     */
    public static String formatDateMillis(long millis) {
        return DateFormat.format("yyyy-MM-dd", millis).toString();
    }

    public static String formatDateMillisWithPattern(String format, long millis) {
        return DateFormat.format(format, millis).toString();
    }

    public static String formatDate(Date date) {
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }

    /**
     * Check if date is today
     */
    public static boolean isToday(Date date) {
        // Same year and same day-of-year means the same calendar day; the time of day is ignored.
        Calendar first = Calendar.getInstance();
        Calendar second = Calendar.getInstance();
        first.setTime(date);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
               && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True for an earlier year, or for the same year with an earlier day-of-year; any moment
     * earlier today counts as today and returns false.
     */
    public static boolean isBeforeToday(Date date) {
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        Calendar second = Calendar.getInstance();
        return first.get(Calendar.YEAR) < second.get(Calendar.YEAR)
               || (first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                   && first.get(Calendar.DAY_OF_YEAR) < second.get(Calendar.DAY_OF_YEAR));
    }

    public static Optional<Date> parseDate(String date) {
        // Strict mode rejects out-of-range parts such as month 13 instead of rolling them into the
        // next year. Any exception, including a parse failure, returns empty. Text after a valid
        // date is ignored by parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        formatter.setLenient(false);

        try {
            return Optional.of(formatter.parse(date));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<Date> parseDateWithPattern(String pattern, String date) {
        // Leniency stays at the formatter default here, so out-of-range fields may roll over
        // instead of failing as they do in parseDate.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());

        try {
            return Optional.of(formatter.parse(date));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    /**
     * Follows the same rules as parseDate but returns the epoch millis of midnight at the start of
     * that day in the default zone.
     */
    public static Optional<Long> parseDateToMillis(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        formatter.setLenient(false);

        try {
            return Optional.of(formatter.parse(date).getTime());
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    /**
     * Zeroes hour, minute, second and millisecond in the default time zone, giving the start of
     * the same calendar day.
     */
    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

}
