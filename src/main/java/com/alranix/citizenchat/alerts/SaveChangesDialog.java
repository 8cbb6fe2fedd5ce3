/*
 * Asks whether profile edits should be saved. Both buttons dismiss the dialog first and then
 * notify the host: Save calls onSave("success") and Cancel calls onCancel. Because of this order,
 * the host's callback always runs with the dialog already closed.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.alranix.citizenchat.R;

/**
 * Asks whether the edited profile should be saved. Save closes and calls onSave("success"); Cancel
 * only closes. from names the screen that opened it ("frommainprofile", "frompersonalinfo").
 */
public class SaveChangesDialog extends Dialog {
    public Activity context;
    OnSaveprofileEdit onSaveprofileEdit;
    String from;

    public interface OnSaveprofileEdit {
        void onSave(String success);
        void onCancel();
    }

    public SaveChangesDialog(Activity context, OnSaveprofileEdit onSaveprofileEdit, String from) {
        super(context);
        this.context = context;
        this.onSaveprofileEdit = onSaveprofileEdit;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.save_changes_dialog);
        // Listeners are attached after setContentView, because findViewById searches the dialog's
        // content.
        findViewById(R.id.yes_btn).setOnClickListener(v -> {
            dismiss();
            onSaveprofileEdit.onSave("success");
        });
        findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
            onSaveprofileEdit.onCancel();
        });
    }
}
