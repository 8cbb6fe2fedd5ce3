/*
 * Dialog with a close icon, built with a listener. Tapping the icon tells the listener and then
 * dismisses the dialog. The public status flags carry fixed defaults that other code may set.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;

public class OthersProfileColorDotsDialog extends Dialog {
    Context context;
    public boolean setonlinestatus = true;
    public boolean setLookingforJobStatus = false;
    public boolean setAvailabilitytoWork = false;
    public boolean setFinancialSupportStaus = false;
    public boolean setBusinessSupportstatus = false;

    ColordotsClicklistener colordotsClicklistener;
    PrefManager prefManager;
    String afterresponsestatus;
    String notificationsrelationstatus;

    /**
     * Keeps the context and the close listener. The listener must not be null, because
     * onCloseClicked calls it.
     */
    public OthersProfileColorDotsDialog(@NonNull Context context, ColordotsClicklistener colordotsClicklistener) {
        super(context);
        this.context = context;
        this.colordotsClicklistener=colordotsClicklistener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.other_profile_color_dots);
        // Binds after the layout is set, so the close icon's click handler can be attached.
        ButterKnife.bind(this);
        prefManager=PrefManager.getInstance();

    }

    @OnClick(R.id.iv_delete)
    public void onCloseClicked() {
        // The listener runs before the dialog goes away.
        colordotsClicklistener.oncloseClicked();
        dismiss();

    }

    public interface ColordotsClicklistener {
        void oncloseClicked();

    }
}
