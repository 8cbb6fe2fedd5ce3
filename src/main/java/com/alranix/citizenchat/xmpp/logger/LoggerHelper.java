/*
 * Forwards each call to the android.util.Log method of the same letter, passing the message
 * through String.valueOf, so a null message is logged as the text "null".
 */
package com.alranix.citizenchat.xmpp.logger;

import android.util.Log;

/**
 * Static front for android.util.Log. The three-or-more argument forms of e take a String.format
 * pattern ("%s") and its values, so the text is built only here; w with a Throwable logs its
 * stack trace as Log.w does.
 */
public class LoggerHelper {

    private LoggerHelper() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * For example e(LOGTAG, "is Connected:%s", true) logs "is Connected:true".
     */
    public static void e(String tag, String format, Object... args) {
        // The pattern must fit its values: "%d" given a String makes String.format throw out of
        // this call. A call with only a tag and a message binds to the two-argument e instead and
        // is not formatted.
        Log.e(tag, String.format(String.valueOf(format), args));
    }
}
