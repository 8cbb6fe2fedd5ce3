/*
 * Shows a title-less dialog with a send button and a close icon. Send calls the
 * FollowcontentListener's onFollowContentClick and then dismisses, while close only dismisses. The
 * listener is taken in the constructor and called on every send tap, so it must not be null.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class FollowContenttDialog extends Dialog {
    @BindView(R.id.send_btn)
    TextView send_btn;
    Context c;
    SharedPreferences sharedPreferences;
    int position;
    String friend_status;
    SharedPreferences.Editor editor;
    FollowcontentListener followcontentListener;

    public void intialize(Context c) {
        this.c = c;
    }

    public FollowContenttDialog(@NonNull Context context,FollowcontentListener followcontentListener) {
        super(context);
        this.followcontentListener=followcontentListener;
        intialize(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, and ButterKnife.bind needs the
        // inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.follow_content);
        ButterKnife.bind(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.send_btn)
    public void confirmClicked() {
        // The listener runs before dismiss, while the dialog is still showing.
        followcontentListener.onFollowContentClick();
        this.dismiss();
    }

    @OnClick(R.id.imgv_close)
    public void onCloseClicked() {
        dismiss();
    }

    public interface FollowcontentListener {
        void onFollowContentClick();
    }

}
