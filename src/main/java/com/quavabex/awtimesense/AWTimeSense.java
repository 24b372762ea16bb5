/*
 * Turns a past epoch-millisecond timestamp into a relative phrase built from the Context's string
 * resources, or into a year, month and day date once it is three or more days old. The time
 * constants set the bucket bounds that getTimeAgo compares the age against, in ascending order.
 */
package com.quavabex.awtimesense;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

public class AWTimeSense {

    public static final long MINUTE = 60 * 1000;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;
    public static final long SECOND = 1000;

    public static String getTimeAgo(Context context, long time, String separator) {
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();

        // Zero or negative timestamps, and times later than now, give an empty string.
        if (time > 0 && now > 0) {
            if (time > now) {
                return "";
            }

            final long diff = now - time;
            // Each branch covers the range from the previous bound up to its own. A diff of 330000
            // ms (5.5 minutes) passes the first three checks and reaches the 11-minute branch,
            // which prints 5 because integer division truncates.
            if (diff < MINUTE) {
                return context.getString(R.string.momentsAgo);
            } else if (diff < (2 * MINUTE)) {
                return context.getString(R.string.oneMinuteAgo);
            } else if (diff < (3 * MINUTE)) {
                return context.getString(R.string.twoMinutesAgo);
            } else if (diff < (11 * MINUTE)) {
                return context.getString(R.string.since) + " " + diff / MINUTE + " " + context.getString(R.string.minutes);
            } else if (diff < 60 * MINUTE) {
                // For 11 to 59 minutes, the Arabic locale takes the singular minute resource and
                // every other language takes the plural.
                final String lang = Locale.getDefault().getLanguage();
                if (lang.equalsIgnoreCase("ar")) {
                    return context.getString(R.string.since) + " " + diff / MINUTE + " " + context.getString(R.string.minute);
                } else {
                    return context.getString(R.string.since) + " " + diff / MINUTE + " " + context.getString(R.string.minutes);
                }
            } else if (diff < 2 * HOUR) {
                return context.getString(R.string.hourAgo);
            } else if (diff < 3 * HOUR) {
                return context.getString(R.string.twoHoursAgo);
            } else if (diff < 11 * HOUR) {
                // A diff of 7.5 hours prints 7 here.
                return context.getString(R.string.since) + " " + diff / HOUR + " " + context.getString(R.string.hours);
            } else if (diff < 24 * HOUR) {
                // The same language check as for minutes picks the singular hour resource for
                // Arabic from 11 to 23 hours.
                final String lang = Locale.getDefault().getLanguage();
                if (lang.equalsIgnoreCase("ar")) {
                    return context.getString(R.string.since) + " " + diff / HOUR + " " + context.getString(R.string.hour);
                } else {
                    return context.getString(R.string.since) + " " + diff / HOUR + " " + context.getString(R.string.hours);
                }
            } else if (diff < 2 * DAY) {
                return context.getString(R.string.dayAgo);
            } else if (diff < 3 * DAY) {
                return context.getString(R.string.twoDaysAgo);
            } else {
                // Three days or older shows the date of time as year, month and day joined by
                // separator; MONTH is zero-based, hence the plus one.
                cal.setTimeInMillis(time);
                return cal.get(Calendar.YEAR) + separator + (cal.get(Calendar.MONTH) + 1) + separator + cal.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            return "";
        }
    }
}
