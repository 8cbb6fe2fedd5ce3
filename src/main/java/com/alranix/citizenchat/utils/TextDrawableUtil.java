/*
 * Builds round 50 dp letter avatars in white bold Roboto at 20 dp, and falls back to the avatar
 * drawable resource whenever building throws.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.Utils;

public class TextDrawableUtil {

    /**
     * Takes the first character of up to two space-separated words and upper-cases the result, so
     * "john smith" gives "JS" and "ada" gives "A"; the colour is picked from the name by
     * ColorGenerator.MATERIAL.
     */
    public static Drawable generateDrawable(Context context, String name)
    {
        try {
            int color = ColorGenerator.MATERIAL.getColor(name);
            StringBuilder sb = new StringBuilder();
            // A null name, an empty name or a doubled space (which splits out an empty word whose
            // charAt(0) throws) ends in the catch and returns the avatar drawable.
            for(String s : name.split(" ")) {
                sb.append(s.charAt(0));
                if(sb.length()==2)
                    break;
            }
            return TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize((int)  DimensionsUtil.dpToPx(20))
                    .width((int) DimensionsUtil.dpToPx(50))
                    .height((int) DimensionsUtil.dpToPx(50))
                    .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(sb.toString(), color);
        }catch (Exception e) {

        }
        return context.getResources().getDrawable(R.drawable.avatar);
    }
    /**
     * Builds the same avatar with a single initial, so "john smith" gives "J", and takes its
     * colour from Utils.getColorForName.
     */
    public static Drawable generateDrawableCommunity(Context context, String name)
    {
        try {
            int color = Utils.getColorForName(name);
            StringBuilder sb = new StringBuilder();
            for(String s : name.split(" ")) {
                sb.append(s.charAt(0));
                if(sb.length()==1)
                    break;
            }
            return TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize((int)  DimensionsUtil.dpToPx(20))
                    .width((int) DimensionsUtil.dpToPx(50))
                    .height((int) DimensionsUtil.dpToPx(50))
                    .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(sb.toString(), color);
        }catch (Exception e) {

        }
        return context.getResources().getDrawable(R.drawable.avatar);
    }
}
