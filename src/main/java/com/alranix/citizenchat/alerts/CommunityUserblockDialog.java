/*
 * Shows a notice that the user was blocked in a community, using a localized format string filled
 * with a reason, a community name and a block count. onCreate sets the layout, fills in the text,
 * then makes the close icon dismiss the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NumberFormatUtil;

public class CommunityUserblockDialog extends Dialog {

    ImageView imgv_close;
    TextView txt_details;
    Context    cxt;
    /**
     * The message shows these default values, because nothing in this class changes them.
     */
    String reason_name = "inappropriate behavior";
    String community_name = "Cooking!";
    int user_block_count = 2;

    public CommunityUserblockDialog(Context context){
        super(context);
        this.cxt = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_communities_user_blocked);
        initUi();
        clickEvent();

    }

    private void initUi() {
        imgv_close = findViewById(R.id.imgv_close);
        txt_details = findViewById(R.id.txt_details);
        // The format string takes three values in this order: the reason, the community name, then
        // the count as formatted by NumberFormatUtil (2 here).
        txt_details.setText(String.format(cxt.getString(R.string.community_user_reported_msg)
                ,reason_name,community_name,NumberFormatUtil.formatNumber(user_block_count)));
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
