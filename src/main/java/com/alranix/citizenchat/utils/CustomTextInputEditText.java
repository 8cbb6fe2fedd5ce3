/*
 * Extends the Material text field so that registered listeners are told whenever a paste from the
 * text context menu finishes. Cut and copy go to hooks whose bodies are empty.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.alranix.citizenchat.interfaces.GoEditTextListener;

import java.util.ArrayList;

public class CustomTextInputEditText extends TextInputEditText {

    /**
     * Listeners run in the order they were added, and a listener added twice is called twice per
     * paste.
     */
    ArrayList<GoEditTextListener> listeners = new ArrayList<>();
    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(GoEditTextListener newListener){
        try{
            listeners.add(newListener);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default handling runs first, so when the hooks fire the text already holds the
        // pasted content. The consumed flag from the default handling is still what gets returned.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    public void onTextPaste() {


        for(GoEditTextListener updateListener : listeners){
            updateListener.onUpdate();
        }
    }

    public void onTextCopy() {
    }

    public void onTextCut() {
    }

}
