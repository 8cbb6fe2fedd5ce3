/*
 * Informational dialog shown without a title bar; its only control, the OK button, dismisses it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Tells the user that the tutor registration was sent and waits for approval. OK closes. Opened from TutorsCornerActivity.
 */
public class TutorApprovalDialog extends Dialog {
    public Activity context;

    public TutorApprovalDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title has to come before setContentView, or the window rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutor_approval_dialog);
        findViewById(R.id.ok_btn).setOnClickListener(v -> dismiss());
    }
}
