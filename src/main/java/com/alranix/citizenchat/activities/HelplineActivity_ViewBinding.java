/*
 * Fills HelplineActivity's recycler view and spinner fields from a root view and hooks the back
 * button's click to backBtnClicked; unbind releases them. All three views are required, so binding
 * fails at once if the layout lacks one.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class HelplineActivity_ViewBinding implements Unbinder {
    private HelplineActivity target;

    /**
     * Kept only so unbind can remove the listener; the back button has no field of its own in the
     * activity.
     */
    private View view7f0a014f;

    public HelplineActivity_ViewBinding(HelplineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelplineActivity_ViewBinding(final HelplineActivity target, View source) {
        this.target = target;

        target.helplineRecyclerview = Utils.findRequiredViewAsType(source, R.id.helpline_recyclerview, "field 'helplineRecyclerview'", RecyclerView.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        // Looked up only for its click, since no activity field is bound to it.
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
        view7f0a014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HelplineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
        this.target = null;

        target.helplineRecyclerview = null;
        target.spinKitView = null;

        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
    }
}
