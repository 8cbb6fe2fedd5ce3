/*
 * Connects ProjectDetailsActivity's close button to its backButtonClicked method and disconnects
 * it again. The one-argument constructor binds against the window's decor view. unbind then drops
 * the activity reference and the listener, and it may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
    private ProjectDetailsActivity target;
    private View view7f0a02b5;

    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'backButtonClicked'");
        view7f0a02b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so the listener is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a02b5.setOnClickListener(null);
        view7f0a02b5 = null;
    }
}
