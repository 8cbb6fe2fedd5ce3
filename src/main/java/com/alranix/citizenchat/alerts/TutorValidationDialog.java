/*
 * Displays a fixed layout in an untitled dialog; tapping OK simply dismisses it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Explains how a tutor's certificates are validated. OK closes. Opened from TutorsCornerActivity.
 */
public class TutorValidationDialog extends Dialog {
    public Activity context;

    public TutorValidationDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request precedes setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutor_validation_dialog);
        findViewById(R.id.ok_btn).setOnClickListener(v -> dismiss());
    }
}
