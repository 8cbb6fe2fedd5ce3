/*
 * Creates, styles, fills in and shows a progress dialog in one call, returning it so the caller
 * can dismiss it later.
 */
package com.alranix.citizenchat.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.alranix.citizenchat.R;

public class ProgressDialogUtil {

    public static ProgressDialog show(Context context, String title, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.MyProgressDialogStyle);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

}
