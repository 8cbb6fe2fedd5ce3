/*
 * Shows a confirmation dialog without a title. Its confirm button calls the
 * SettingsSignoutclickListener passed at construction, and the action itself is left to that
 * listener. Confirming does not close the dialog here.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.SettingsActivity;

public class SettingsSignoutPopup extends Dialog {

    static SettingsActivity settingsActivity;
    SettingsSignoutclickListener settingsSignoutclickListener;

    public SettingsSignoutPopup(Context context, SettingsSignoutclickListener settingsSignoutclickListener) {
        super(context);
        this.settingsSignoutclickListener = settingsSignoutclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_signout_popup);
        // Binding after setContentView attaches the confirm-button click handler.
        ButterKnife.bind(this);

    }

    /**
     * Only forwards the click to the listener.
     */
    @OnClick(R.id.btn_confirm)
    public void loginclicked() {
        settingsSignoutclickListener.onSettingSignoutClicked();
    }

    public interface SettingsSignoutclickListener {
        public void onSettingSignoutClicked();
    }

}
