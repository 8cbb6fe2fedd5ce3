/*
 * Shows a title-less dialog built from the pending_frnd_status_msg layout, with one okay text that
 * closes it. ButterKnife wires the okay text to okayclicked, and it can only do so once onCreate
 * has set the content view, so every call here runs in that order.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.helpers.PrefManager;

public class PendingFrndStatusMsgDialog extends Dialog{

    Context context;
    PrefManager prefManager;
    PendingFrndStatusMsgDialog pendingFrndStatusMsgDialog;
    String fromprofileedit;
    @BindView(R.id.tv_okay)
    TextView tv_okay;

    /**
     * Only the context is kept; the activity argument is accepted but not stored.
     */
    public PendingFrndStatusMsgDialog(Context context, OtherprofileActivity otherprofileActivity) {
        super(context);
        this.context = context;
    }

    public interface OnSaveprofileEdit {
        void onSave(String description);
        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pending_frnd_status_msg);
        // Binding has to follow setContentView, because the generated binding looks tv_okay up in
        // the window's decor view.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard closed while the dialog is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.tv_okay)
    public void okayclicked() {
        dismiss();
    }

}
