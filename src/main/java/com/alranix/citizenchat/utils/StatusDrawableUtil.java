/*
 * Maps a relationship status string to an icon drawable through one shared instance, resolving
 * resources against the application context.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;

public class StatusDrawableUtil {

    private static StatusDrawableUtil instance;

    public static synchronized StatusDrawableUtil getInstance() {
        if (instance == null) {
            instance = new StatusDrawableUtil();
        }
        return instance;
    }

    public StatusDrawableUtil() {

    }

    /**
     * Matching is exact and case-sensitive: "friend" and "follow" share the speech-bubble icon;
     * "not friend", "notfollow", null and any unrecognised string all give the add icon;
     * "requestsent", "requestreceived" and "block" each get their own icon.
     */
    public Drawable getDrawable(String status)
    {

        Context context = MyApplication.getContext();

        // Checked before the switch because switching on a null String throws a
        // NullPointerException.
        if(status==null){
            return context.getResources().getDrawable(R.drawable.ic_add_circular_button);
        }
        switch(status)
        {
            case "not friend":

                return context.getResources().getDrawable(R.drawable.ic_add_circular_button);
            case "friend":
                return context.getResources().getDrawable(R.drawable.ic_speech_bubble_with_text_lines);
            case "follow":
                return context.getResources().getDrawable(R.drawable.ic_speech_bubble_with_text_lines);
            case "notfollow":
                return context.getResources().getDrawable(R.drawable.ic_add_circular_button);
            case "requestsent":
                return context.getResources().getDrawable(R.drawable.ic_sent);
            case "requestreceived":
                return context.getResources().getDrawable(R.drawable.ic_check_mark);
            case "block":
                return context.getResources().getDrawable(R.drawable.ic_do_not_disturb_rounded_sign);
            default:
                return context.getResources().getDrawable(R.drawable.ic_add_circular_button);
        }


    }
}
