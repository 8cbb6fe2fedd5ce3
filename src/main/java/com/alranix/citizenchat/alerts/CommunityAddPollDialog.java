/*
 * Shows a dialog for composing a poll, with a name, four option fields, three end-time choices,
 * and controls to add an option and start the poll. onCreate inflates the layout, initUi looks up
 * every view, and clickEvent registers the dialog as the click listener on the three close icons,
 * the add-option text and the start text. clickEvent must run after initUi because it uses the
 * fields initUi sets. Every registered click goes to onClick, which switches on the view's id; the
 * main close icon dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranix.citizenchat.R;

public class CommunityAddPollDialog extends Dialog implements View.OnClickListener {
    Context cxt;
    ImageView imgv_close;
    ImageView imgv_c_close;
    ImageView imgv_d_close;
    EditText edit_poll_name;
    EditText edit_poll_option_a;
    EditText edit_poll_option_b;
    EditText edit_poll_option_c;
    EditText edit_poll_option_d;
    TextView txt_poll_characters_count;
    TextView txt_add_new_poll_option;
    TextView txt_poll_end_4;
    TextView txt_poll_end_8;
    TextView txt_poll_end_24;
    TextView txt_start_poll;


    /**
     * Only stores the context, because the views exist only after onCreate sets the layout.
     */
    public CommunityAddPollDialog(Context context) {
        super(context);
        cxt = context;
    }

    /**
     * Each findViewById returns null unless setContentView has already run, so this runs only from
     * onCreate.
     */
    private void initUi() {
        imgv_close = (ImageView) findViewById(R.id.imgv_close);
        imgv_c_close = (ImageView) findViewById(R.id.imgv_c_close);
        imgv_d_close = (ImageView) findViewById(R.id.imgv_d_close);

        edit_poll_name = (EditText) findViewById(R.id.edit_poll_name);
        edit_poll_option_a = (EditText) findViewById(R.id.edit_poll_option_a);
        edit_poll_option_b = (EditText) findViewById(R.id.edit_poll_option_b);
        edit_poll_option_c = (EditText) findViewById(R.id.edit_poll_option_c);
        edit_poll_option_d = (EditText) findViewById(R.id.edit_poll_option_d);

        txt_poll_characters_count = (TextView) findViewById(R.id.txt_poll_characters_count);
        txt_add_new_poll_option = (TextView) findViewById(R.id.txt_add_new_poll_option);

        txt_poll_end_4 = (TextView) findViewById(R.id.txt_poll_end_4);
        txt_poll_end_8 = (TextView) findViewById(R.id.txt_poll_end_8);
        txt_poll_end_24 = (TextView) findViewById(R.id.txt_poll_end_24);

        txt_start_poll = (TextView) findViewById(R.id.txt_start_poll);
    }

    private void clickEvent() {
        // The method reference sends the click to this dialog's onClick, the same as passing this.
        imgv_close.setOnClickListener(this::onClick);
        imgv_c_close.setOnClickListener(this::onClick);
        imgv_d_close.setOnClickListener(this::onClick);
        txt_add_new_poll_option.setOnClickListener(this::onClick);
        txt_start_poll.setOnClickListener(this::onClick);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_add_poll);
        initUi();
        clickEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, so one handler serves all the registered
        // views.
        switch (view.getId()) {
            case R.id.imgv_close:
                dismiss();
                break;


        }
    }

    private void SendServerRequest(Context context, String url) {

    }

}
