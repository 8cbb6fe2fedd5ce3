/*
 * Formats through a new SimpleDateFormat on every call, so no formatter state is shared between
 * threads; the month abbreviation follows the device language.
 */
package com.alranix.citizenchat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constants {

    /**
     * Epoch milliseconds as a day, e.g. 1700000000000 gives "14 Nov 2023" (in the device's zone).
     */
    public static String getDate(long timeInMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return formatter.format(new Date(timeInMillis));
    }
}
