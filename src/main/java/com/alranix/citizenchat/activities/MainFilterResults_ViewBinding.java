/*
 * Binds MainFilterResults's annotated view fields and its back-arrow click when constructed, and
 * clears them in unbind. The one-argument constructor uses the window's decor view as the root, so
 * the layout must already be set, and each lookup throws if its view is missing. unbind may run
 * only once; a second call throws IllegalStateException because target has been nulled.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class MainFilterResults_ViewBinding implements Unbinder {
    private MainFilterResults target;

    /**
     * The back-arrow view is kept so unbind can detach its click listener.
     */
    private View view7f0a07b2;

    public MainFilterResults_ViewBinding(MainFilterResults target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainFilterResults_ViewBinding(final MainFilterResults target, View source) {
        this.target = target;

        View view;
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        target.nearByRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'nearByRecyclerview'", RecyclerView.class);
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
        view7f0a07b2 = view;
        // A debouncing listener, so rapid repeated taps are collapsed into one backBtnClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainFilterResults target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinKitView = null;
        target.nearByRecyclerview = null;
        target.constraintlayout = null;
        target.noResultTv = null;

        view7f0a07b2.setOnClickListener(null);
        view7f0a07b2 = null;
    }
}
