/*
 * Shows a title-less progress dialog built from dialog_saving_video_loader. It has no buttons and
 * no logic of its own; the caller decides when it appears and closes.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Loader shown while a post's video is saved for sharing. The callers make it non-cancelable and
 * dismiss it when saving succeeds or fails.
 */
public class SavingVideoLoader extends Dialog {
    public Context context;

    public SavingVideoLoader(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_saving_video_loader);
    }
}
