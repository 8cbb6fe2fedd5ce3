/*
 * A title-less dialog on the reedem_dialog layout whose only handler, the OK button, closes both
 * the dialog and the Activity passed in.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Tells the user that the premium account was redeemed with points. OK closes the dialog and the
 * premium screen behind it.
 */
public class ReedemDialog extends Dialog {
    public Activity context;

    public ReedemDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reedem_dialog);
        // The dialog is dismissed before finish, so its window is gone before the host Activity
        // ends and no window is leaked.
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            dismiss();
            context.finish();
        });
    }
}
