/*
 * Applies asset fonts to text widgets. Every method loads a Typeface from "fonts/" plus the given
 * file name and sets it on the widget; for example, "a.ttf" loads fonts/a.ttf. A new Typeface is
 * created on each call with no caching. A missing asset makes Typeface.createFromAsset throw.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public class Ced_FontSetting {

    public void setFontForTextViews(TextView tv, String fontFile, Context mContext) {
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/"+ fontFile));
    }


    /**
     * Java picks this overload over the Button one when the argument's static type is
     * AppCompatButton; both overloads do the same work.
     */
    public void setFontForButtons(AppCompatButton btn, String fontFile, Context mContext) {
        btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/"+ fontFile));
    }


    public void setFontForButtons(Button btn, String fontFile, Context mContext) {
        btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/"+ fontFile));
    }

    public void setFontForRadio(RadioButton btn, String fontFile, Context mContext) {
        btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/"+ fontFile));
    }

    public void setFontForEditText(EditText editText, String fontFile, Context mContext) {
        editText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/"+ fontFile));
    }
}
