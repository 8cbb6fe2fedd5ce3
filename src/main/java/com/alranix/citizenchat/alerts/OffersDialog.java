/*
 * Shows a dialog with no title, a scrollable message and a checkbox that gates the next button.
 * Once the box is checked and next is tapped, the dialog closes and reports "success" to the
 * callback supplied at construction. The button starts disabled and dimmed, and the checkbox
 * listener switches its enabled state and background alpha together.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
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

public class OffersDialog extends Dialog {
    @BindView(R.id.checkBox2)
    CheckBox checkbox;
    @BindView(R.id.butt_next)
    Button buttonNext;
    @BindView(R.id.tv_msg)
    TextView textmsg;

    public Activity context;
    OnButtonNextClickedInterface onButtonNextClickedInterface;

    public OffersDialog(Activity context, OnButtonNextClickedInterface onButtonNextClickedInterface) {
        super(context);
        this.context = context;
        this.onButtonNextClickedInterface = onButtonNextClickedInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offers_dialog);
        // Binding runs after setContentView so the ids resolve in the window's views.
        ButterKnife.bind(this);
        // Lets a long message scroll inside its TextView instead of being cut off.
        textmsg.setMovementMethod(new ScrollingMovementMethod());
        buttonNext.setEnabled(false);
        // Alpha runs from 0 to 255. A value of 60 looks dimmed while the button is disabled, and
        // 250 is nearly opaque once it is enabled.
        buttonNext.getBackground().setAlpha(60);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox.isChecked()) {
                    buttonNext.getBackground().setAlpha(250);
                    buttonNext.setEnabled(true);
                } else {
                    buttonNext.getBackground().setAlpha(60);
                    buttonNext.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.butt_next)
    public void nextBtnClicked() {
        // This repeats the enabled check, so the dialog closes only after the checkbox has been
        // ticked.
        if (buttonNext.isEnabled()) {
            dismisspopup();
        }
    }

    public void dismisspopup() {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss();
        onButtonNextClickedInterface.onButtonNextClicked("success");
    }

    public interface OnButtonNextClickedInterface {
        void onButtonNextClicked(String str);
    }
}
