/*
 * Builds the whole dialog in code: a white, padded row holding a spinner and the message. The
 * dialog has no title bar and a transparent window, so only the row shows.
 */
package com.alranix.citizenchat.helpers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alranix.citizenchat.utils.DimensionsUtil;

/**
 * Modal loading dialog: a spinner with the message passed in, e.g.
 * new CustomLoader(this, getString(R.string.updating_profile)). Callers show() it before a
 * request and dismiss() it in the request's callbacks.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, String message) {
        super(context);
        // The title feature has to be requested before setContentView; the window throws if it is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 20 dp in pixels, used as the padding around the row and as the gap between the spinner
        // and the text.
        int padding = (int) DimensionsUtil.dpToPx(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(message);
        layout.addView(messageView);

        setContentView(layout);
        // Clearing the default window background leaves the white layout as the only visible card.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
