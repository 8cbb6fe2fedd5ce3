/*
 * Inflates the guideline layout and binds its two buttons. Agreeing writes the explore first-time
 * flag through PrefManager and dismisses; closing only dismisses, so the flag stays unset and the
 * guidelines show again next time.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;

/**
 * Community guidelines, shown in place of a community until the user has accepted them once. The
 * callers make it non-cancelable; accepting sets the explore first-time flag, so the next tap
 * opens the community.
 */
public class CommunityGuidlineDialog extends Dialog {
    @BindView(R.id.agree_btn)
    TextView agreeBtn;
    @BindView(R.id.txt_close)
    TextView txt_close;
    public Context context;
    PrefManager prefManager;

    public CommunityGuidlineDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_guidline);
        ButterKnife.bind(this);
        // Read only by onAgreeClicked, which can only fire after this line has run.
        prefManager = PrefManager.getInstance();
    }

    @OnClick(R.id.agree_btn)
    public void onAgreeClicked() {
        // The flag is written before dismiss, so it is already stored when the dialog's dismiss
        // handling runs.
        prefManager.setExplorefirsttimeStatus(true);
        dismiss();
    }

    @OnClick(R.id.txt_close)
    public void onCloseClicked() {
        dismiss();
    }
}
