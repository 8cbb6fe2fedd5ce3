/*
 * A dialog with no title that shows the dots_dialog layout and closes when its close image is
 * tapped.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class DotsDialog extends Dialog {
    Context c;

    public DotsDialog(Context context) {
        super(context);
        this.c = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dots_dialog);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @OnClick(R.id.imgv_close)
    public void onCloseClicked(){
        dismiss();
    }


}
