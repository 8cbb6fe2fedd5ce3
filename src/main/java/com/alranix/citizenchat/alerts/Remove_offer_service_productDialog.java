/*
 * Shows a delete confirmation whose message and callback depend on the type string. onCreate binds
 * the shared layout and picks the offer, service or product text. Yes dismisses the dialog and
 * then calls the callback for that type, while Cancel only dismisses. The dialog itself sends no
 * request.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

/**
 * Asks before a company's offer, service or product is removed. type is "offer", "service" or
 * "product"; Yes closes and calls the matching delete callback, where the host makes the request.
 */
public class Remove_offer_service_productDialog extends Dialog {
    public Activity context;
    String type;
    OnDeleteButtonClicked onDeleteButtonClicked;
    @BindView(R.id.yes_btn)
    Button yesButton;
    @BindView(R.id.cancel_btn)
    Button cancelButton;
    @BindView(R.id.tv_help)
    TextView dialogue_text;

    public interface OnDeleteButtonClicked {
        void onofferdeleteclicked();

        void onservicedeleteclicked();

        void onproductdeleteclicked();
    }

    public Remove_offer_service_productDialog(Activity context, String type, OnDeleteButtonClicked onDeleteButtonClicked) {
        super(context);
        this.context = context;
        this.type = type;
        this.onDeleteButtonClicked = onDeleteButtonClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.remove_job_dialog);
        ButterKnife.bind(this);
        // Any type other than "offer" or "service", null included, shows the product text.
        if ("offer".equals(type)) {
            dialogue_text.setText(R.string.delete_offer_text_dialogue);
        } else if ("service".equals(type)) {
            dialogue_text.setText(R.string.delete_service_text_dialogue);
        } else {
            dialogue_text.setText(R.string.delete_product_text_dialogue);
        }
    }

    @OnClick(R.id.yes_btn)
    public void yesClicked() {
        // Dismiss runs first, so the host's callback already sees a closed dialog.
        dismiss();
        if ("offer".equals(type)) {
            onDeleteButtonClicked.onofferdeleteclicked();
        } else if ("service".equals(type)) {
            onDeleteButtonClicked.onservicedeleteclicked();
        } else if ("product".equals(type)) {
            onDeleteButtonClicked.onproductdeleteclicked();
        }
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        // Calls no callback, so the host is not told about a cancel.
        dismiss();
    }
}
