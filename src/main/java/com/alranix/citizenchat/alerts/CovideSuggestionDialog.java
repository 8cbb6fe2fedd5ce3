/*
 * Shows a title-less dialog with a description and two buttons: one only closes it, and the other
 * also stores a preference not to show the covid dialog again.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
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

public class CovideSuggestionDialog extends Dialog {
    public Activity c;
    @BindView(R.id.description)
    TextView descriptionTv;
    PrefManager prefManager;

    public CovideSuggestionDialog(Context context) {
        super(context);
        // PrefManager is fetched in the constructor so that doNotClicked can write the flag.
        prefManager = PrefManager.getInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.covid_suggestion_dialog);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.audio_enroll)
    public void closeBtnClicked() {

        dismiss();

    }

    @OnClick(R.id.do_not_show)
    public void doNotClicked() {
        // The flag is saved before dismissing; this dialog itself never reads it.
        prefManager.setDoNotShowAgainCovidDialog(true);
        dismiss();

    }

}
