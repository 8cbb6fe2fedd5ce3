/*
 * Walks two parallel arrays from the largest unit down and stops at the first unit that fits at
 * least once. Both arrays must therefore keep the same length, the same order and descending
 * sizes.
 */
package com.alranix.citizenchat.utils;

import java.util.concurrent.TimeUnit;

/**
 * Relative labels for posting times.
 */
public class TimeAgoUtil {

    /**
     * Months are taken as 30 days and years as 365, so 35 days gives "1 month ago" and 364 days
     * "12 months ago".
     */
    private static final long[] UNIT_MILLIS = {
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(7),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1)
    };
    private static final String[] UNIT_NAMES = {"year", "month", "week", "day", "hour", "minute"};

    /**
     * Time since postedTimeMillis (epoch milliseconds) in its largest whole unit, e.g. a post from
     * 90 minutes ago gives "1 hour ago" and one from 3 days ago "3 days ago". Less than a minute,
     * or a time in the future, gives "just now".
     */
    public static String toDuration(long postedTimeMillis) {
        long elapsed = System.currentTimeMillis() - postedTimeMillis;
        for (int i = 0; i < UNIT_MILLIS.length; i++) {
            // Integer division truncates, so a negative elapsed time gives a count of zero or
            // below for every unit and ends at "just now".
            long count = elapsed / UNIT_MILLIS[i];
            if (count > 0) {
                // The plural s goes on every count except 1, e.g. "2 weeks ago".
                return count + " " + UNIT_NAMES[i] + (count == 1 ? "" : "s") + " ago";
            }
        }
        return "just now";
    }
}
