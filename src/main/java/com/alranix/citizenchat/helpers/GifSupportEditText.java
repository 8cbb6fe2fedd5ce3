/*
 * Extends the emoji text field so that keyboards may commit rich content. onCreateInputConnection
 * advertises the accepted image types and wraps the normal connection. When a keyboard commits
 * content, the wrapper's callback first gets URI read access where it is needed, then passes the
 * content to the registered listener.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Emoji input field that also accepts GIFs and images committed by the keyboard (e.g. a GIF
 * picked in the keyboard's GIF search). The content is handed to the
 * KeyBoardInputCallbackListener, which sends it.
 */
public class GifSupportEditText extends EmojiEditText {

    /**
     * May stay null; committed content is then still accepted but goes nowhere.
     */
    private KeyBoardInputCallbackListener keyBoardInputCallbackListener;

    public GifSupportEditText(Context context) {
        super(context);
    }

    public GifSupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface KeyBoardInputCallbackListener {
        void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    public void setKeyBoardInputCallbackListener(KeyBoardInputCallbackListener keyBoardInputCallbackListener) {
        this.keyBoardInputCallbackListener = keyBoardInputCallbackListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Without a base connection there is nothing to wrap, and no content types are advertised.
        if (inputConnection == null)
            return null;
        // Keyboards use this list to decide which rich content they may commit to this field.
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[]{"image/gif", "image/png", "image/jpeg"});

        InputConnectionCompat.OnCommitContentListener callback = (inputContentInfo, flags, opts) -> {
            // Read permission for the content URI has to be asked for before the URI is used.
            if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    // A failed permission request rejects the content, and the listener is not
                    // called.
                    return false;
                }
            }
            if (keyBoardInputCallbackListener != null)
                keyBoardInputCallbackListener.onCommitContent(inputContentInfo, flags, opts);
            // Returning true tells the keyboard the content was taken, even when no listener is
            // set.
            return true;
        };
        // The wrapper passes ordinary input straight through and routes only commitContent to the
        // callback.
        return InputConnectionCompat.createWrapper(inputConnection, outAttrs, callback);
    }
}
