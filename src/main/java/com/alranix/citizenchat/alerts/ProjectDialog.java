/*
 * Shows a scrollable message with a checkbox and a Next button. Pressing Next stores agreement to
 * the project terms in PrefManager only when the box is checked, then dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;

public class ProjectDialog extends Dialog {


    PrefManager prefManager;

    @BindView(R.id.butt_next)
    Button button_next;

    @BindView(R.id.checkBox2)
    CheckBox checkbox;

    @BindView(R.id.tv_msg)
    TextView textView;


    String termsAgreeclicked;

    public ProjectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.project_dialog);
        // Fetched before binding so the preference manager is ready by the time Next can be
        // clicked.
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this);


        // ScrollingMovementMethod lets a message longer than the TextView scroll inside it.
        textView.setMovementMethod(new ScrollingMovementMethod());

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                checkbox.isChecked();
            }
        });


    }
    @OnClick(R.id.butt_next)
    public void nextBtnClicked(){

        // An unchecked box writes nothing, so an earlier stored agreement is left as it was.
        if (checkbox.isChecked()){
            prefManager.setAgreeProjectTerms(true);
        }
        dismiss();


    }
}
