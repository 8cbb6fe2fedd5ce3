// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit:1.4.0), which no registry here serves: a plain spinning progress view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // One platform spinner whatever the style, unlike SpinKit.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
