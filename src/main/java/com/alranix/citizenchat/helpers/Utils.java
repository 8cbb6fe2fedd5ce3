/*
 * Maps a sender name to a stable display colour from a palette of twelve entries.
 */
package com.alranix.citizenchat.helpers;

import android.graphics.Color;

public class Utils {

    private static final int[] NAME_COLORS = {
            Color.parseColor("#E53935"), Color.parseColor("#D81B60"), Color.parseColor("#8E24AA"),
            Color.parseColor("#5E35B1"), Color.parseColor("#3949AB"), Color.parseColor("#1E88E5"),
            Color.parseColor("#039BE5"), Color.parseColor("#00897B"), Color.parseColor("#43A047"),
            Color.parseColor("#7CB342"), Color.parseColor("#F4511E"), Color.parseColor("#6D4C41")
    };

    /**
     * A colour picked from a fixed palette by the name's hash, so one sender always gets the same
     * colour in group chats. A null name counts as "".
     */
    public static int getColorForName(String name) {
        int hash = name == null ? 0 : name.hashCode();
        // The remainder is taken before abs, so it lies in -11..11 and Integer.MIN_VALUE never
        // reaches abs; for example, hash -25 gives -1, which is index 1.
        return NAME_COLORS[Math.abs(hash % NAME_COLORS.length)];
    }
}
