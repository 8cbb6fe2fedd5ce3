/*
 * An EditText that calls a hook after the standard handling of cut, copy or paste from the context
 * menu. Only paste does anything: it calls onUpdate on each registered GoEditTextListener.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alranix.citizenchat.interfaces.GoEditTextListener;

import java.util.ArrayList;

public class CustomEditText extends AppCompatEditText {

    /**
     * Listeners are kept in the order they are added. Duplicates are allowed, and nothing here
     * removes them.
     */
    ArrayList<GoEditTextListener> listeners  = new ArrayList<>();

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(GoEditTextListener listener) {
        try {
            listeners.add(listener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        // The superclass runs first, so pasted text is already in the field when listeners are
        // told, and its result is returned unchanged.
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

    /**
     * The copy and cut hooks are empty; a subclass can override them.
     */
    public void onTextCopy() {}

    public void onTextCut() {}

    public void onTextPaste() {
        for(GoEditTextListener listener: listeners) {
            listener.onUpdate();
        }
    }
}
