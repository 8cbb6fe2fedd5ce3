/*
 * Wires ProjectHashPageActivity's four annotated views and its two click handlers. The constructor
 * looks up each view by id under the given root and fails with the description string if one is
 * missing. It then assigns the activity's fields and attaches debouncing listeners that call
 * backclicked and cleared. unbind reverses this once: it nulls the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProjectHashPageActivity_ViewBinding implements Unbinder {
    private ProjectHashPageActivity target;
    private View view7f0a02b0;
    private View view7f0a07b2;

    public ProjectHashPageActivity_ViewBinding(ProjectHashPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectHashPageActivity_ViewBinding(final ProjectHashPageActivity target, View source) {
        this.target = target;

        View view;
        target.hash_page_layout = Utils.findRequiredViewAsType(source, R.id.hash_page_layout, "field 'hash_page_layout'", ConstraintLayout.class);
        target.search_projects = Utils.findRequiredViewAsType(source, R.id.search_projects, "field 'search_projects'", EditText.class);
        // The back arrow is looked up once and serves both as the back_btn field and as the click
        // source, so castView checks its type separately.
        view = Utils.findRequiredView(source, R.id.imgv_backarrow, "field 'back_btn' and method 'backclicked'");
        target.back_btn = Utils.castView(view, R.id.imgv_backarrow, "field 'back_btn'", ImageView.class);
        view7f0a07b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
        target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
        view7f0a02b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleared();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the activity's view fields are
        // still reachable.
        ProjectHashPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hash_page_layout = null;
        target.search_projects = null;
        target.back_btn = null;
        target.clearedittext = null;

        view7f0a07b2.setOnClickListener(null);
        view7f0a07b2 = null;
        view7f0a02b0.setOnClickListener(null);
        view7f0a02b0 = null;
    }
}
