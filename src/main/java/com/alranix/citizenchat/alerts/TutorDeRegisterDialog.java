/*
 * Plain dialog with no title bar whose OK button closes it and does nothing else.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Tells the user how to stop being a tutor. OK closes. Opened from TutorsCornerActivity.
 */
public class TutorDeRegisterDialog extends Dialog {
    public Activity context;

    public TutorDeRegisterDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutor_deregister_dialog);
        // The lambda only dismisses; no result is reported back to the opening activity.
        findViewById(R.id.ok_btn).setOnClickListener(v -> dismiss());
    }
}
