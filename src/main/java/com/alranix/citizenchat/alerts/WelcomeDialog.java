/*
 * Shows a dialog without a title bar, laid out by dialog_welcome, that closes when either the
 * close icon or the close text is tapped. onCreate must request the window feature before
 * setContentView. It binds only after the layout is inflated, because ButterKnife.bind looks the
 * views up in that layout and wires both clicks to onCloseClicked.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

/**
 * Welcome note shown once, the first time the chats list opens after sign-in. The callers clear
 * the first-time flag themselves.
 */
public class WelcomeDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.txt_close)
    TextView txt_close;
    public Context context;

    public WelcomeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.txt_close})
    public void onCloseClicked() {
        dismiss();
    }
}
