/*
 * Asks for a new group name in a dialog. After onCreate binds the text field and the update
 * button, a tap on update does one of two things. If the field has text, it passes that text to
 * the listener and closes the dialog. If the field is empty, it keeps the dialog open and shows a
 * short prompt.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;

public class GroupNameChangeDialog extends Dialog {

    public Activity c;
    @BindView(R.id.change_name)
    EditText nameEditText;
    UpdateGroupNameListener updateGroupNameListener;
    PrefManager prefManager;
    public static final String MY_PREFS_NAME = "LanguageCode";


    public interface UpdateGroupNameListener {
        void sendNewNameText(String newName);
    }


    public GroupNameChangeDialog(Activity a, UpdateGroupNameListener updateGroupNameListener) {
        super(a);
        this.c = a;
        this.updateGroupNameListener = updateGroupNameListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_name_change_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();

    }

    @OnClick(R.id.update_btn)
    public void updateNameClicked() {
        // Only an empty field is rejected. The text is passed on as typed, without trimming, so a
        // name made only of spaces is accepted.
        if (nameEditText.getText().length() > 0) {
            updateGroupNameListener.sendNewNameText(nameEditText.getText().toString());
            // The dialog closes only after the listener has returned.
            this.dismiss();
        } else {
            Toast.makeText(c, c.getString(R.string.please_enter_group_name), Toast.LENGTH_SHORT).show();
        }
    }
}
