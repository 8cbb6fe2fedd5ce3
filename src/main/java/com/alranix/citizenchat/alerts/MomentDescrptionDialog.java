/*
 * Dialog without a title bar that shows a given description and closes when the close image is
 * tapped. The text is fixed at construction and written into the view in onCreate.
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

/**
 * Shows a moment's whole description when "view more" is tapped on a post.
 */
public class MomentDescrptionDialog extends Dialog {
    @BindView(R.id.description)
    TextView descriptionTv;
    public Context context;
    String description;

    public MomentDescrptionDialog(Context context, String description) {
        super(context);
        this.context = context;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.moment_description_dialog);
        ButterKnife.bind(this);
        // A null description leaves the TextView empty, since TextView treats null text as empty.
        descriptionTv.setText(description);
    }

    @OnClick(R.id.img_close)
    public void closeBtnClicked() {
        dismiss();
    }
}
