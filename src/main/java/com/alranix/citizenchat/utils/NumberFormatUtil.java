/*
 * Formats counts of 1000 or more with one decimal and a unit letter, e.g. 1500 gives "1.5 K".
 */
package com.alranix.citizenchat.utils;

public class NumberFormatUtil {
    public static String formatNumber(long count) {
        if(count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c",
                count / Math.pow(1000, exp),
                "KMGTPE".charAt(exp-1));
    }

}
