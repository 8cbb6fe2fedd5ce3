/*
 * Shows a fixed notice that the user was removed from a community, in a window without a title.
 * onCreate sets the layout first, then looks up the close icon and makes it dismiss the dialog.
 * The order matters because findViewById only finds views after the content view is set.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.alranix.citizenchat.R;

public class CommunityUserRemovedDialog extends Dialog {
    ImageView imgv_close;
    Context    cxt;

    public CommunityUserRemovedDialog(Context context){
        super(context);
        this.cxt = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_user_removed);
        initUi();
        clickEvent();
    }

    private void initUi() {
        imgv_close = findViewById(R.id.imgv_close);
    }

    private void clickEvent() {
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart(){
        super.onStart();
    }
}
