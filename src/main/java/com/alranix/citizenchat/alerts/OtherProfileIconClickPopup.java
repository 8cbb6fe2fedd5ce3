/*
 * Popup shown from another user's profile. When created, it picks its message from a relation
 * status string. The confirm button calls the profile activity's onUnBlockedclicked and then
 * closes the popup.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;

public class OtherProfileIconClickPopup extends Dialog {
    String friend_status;
    OtherprofileActivity otherprofileActivity;
    @BindView(R.id.ed_signoutText)
    TextView dialoguetxt;

    /**
     * friend_status must not be null, because onCreate calls equals on it.
     */
    public OtherProfileIconClickPopup(@NonNull Context context, OtherprofileActivity otherprofileActivity, String friend_status) {
        super(context);
        this.otherprofileActivity = otherprofileActivity;
        this.friend_status = friend_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_signout_popup);
        // Binding has to follow setContentView so that the text view can be found in the window.
        ButterKnife.bind(this);

        // A status matching none of these strings leaves the layout's default text.
        // "hrblockedtheuser" and "block" both show the same blocked-user message.
        if (friend_status.equals("not friend")) {
            dialoguetxt.setText(getContext().getString(R.string.addfriend_dialogue));
        } else if (friend_status.equals("requestsent")) {
            dialoguetxt.setText(getContext().getString(R.string.pending_request_dialogue));
        } else if (friend_status.equals("hrblockedtheuser")) {
            dialoguetxt.setText(getContext().getString(R.string.blocked_user_dialogue));
        } else if (friend_status.equals("userblockedthehr")) {
            dialoguetxt.setText(getContext().getString(R.string.user_if_blocked_HR_dialogue));
        } else if (friend_status.equals("requestreceived")) {
            dialoguetxt.setText(getContext().getString(R.string.accept_user_dialogue));
        } else if (friend_status.equals("block")) {
            dialoguetxt.setText(getContext().getString(R.string.blocked_user_dialogue));

        }
    }


    @OnClick(R.id.btn_confirm)
    public void unblockfriend() {
        // The activity is notified before the popup is dismissed.
        otherprofileActivity.onUnBlockedclicked();
        dismiss();

    }
}
