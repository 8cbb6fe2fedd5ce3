/*
 * An untitled informational sign-up dialog whose only control is a close icon; tapping it tells
 * the listener and then dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class SignUpInfoDialog extends Dialog {
@BindView(R.id.iv_close)
    ImageView iv_close;
public Context context;
/**
 * Called without a null check, so the caller must supply it.
 */
SignupInfolistener signupInfolistener;
    public SignUpInfoDialog(Context context,SignupInfolistener signupInfolistener) {
        super(context);
        this.context = context;
        this.signupInfolistener = signupInfolistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.signup_info_dialog);
        ButterKnife.bind(this);
    }
    /**
     * The listener runs before dismiss, so it is notified while the dialog is still showing.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClicked(){
        signupInfolistener.onCloseClicked();
        dismiss();
    }


public interface SignupInfolistener{
        void onCloseClicked();
}
}
