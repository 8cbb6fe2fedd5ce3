/*
 * Shows a long-duration snackbar on the given view as soon as an instance is constructed, with
 * background and text colours from app resources and an "Ok" action that dismisses it.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.alranix.citizenchat.R;

public class SnackBarUtil {


    Context mContext;
    String mStirng;
    View mView;
    public SnackBarUtil(Context context, View view, String stringMsg)
    {
        mContext = context;
        mStirng = stringMsg;
        mView = view;
        displaySnackBar();

    }
    protected void displaySnackBar() {

        final  Snackbar snackbar = Snackbar.make(mView, mStirng, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(mContext.getResources().getColor(R.color.likecount_background));
        snackbar.setActionTextColor(Color.GREEN);

        // The message colour is set by finding the Material library's snackbar_text view inside
        // the snackbar's own layout.
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(mContext.getResources().getColor(R.color.profilenm));
        snackbar.show();

        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });



        snackbar.show();

    }

}
