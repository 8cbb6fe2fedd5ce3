/*
 * Binds HashTagsListActivity's title layout, title, post count and back button to views under a
 * root view and routes the button's clicks to backclicked; unbind undoes all of it. Every view
 * here is required, so a layout missing any of them fails during binding rather than leaving a
 * null field.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class HashTagsListActivity_ViewBinding implements Unbinder {
    private HashTagsListActivity target;

    /**
     * Holds the back button so unbind can detach its listener; always set once the constructor
     * returns.
     */
    private View view7f0a07b2;

    public HashTagsListActivity_ViewBinding(HashTagsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HashTagsListActivity_ViewBinding(final HashTagsListActivity target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.hashtagTitle, "field 'titleLayout'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.postCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count, "field 'postCount'", TextView.class);
        // The same view serves as both the back_btn field and the click target, so it is looked up
        // once and then cast to ImageButton.
        View view = Utils.findRequiredView(source, R.id.imgv_backarrow, "field 'back_btn' and method 'backclicked'");
        target.back_btn = Utils.castView(view, R.id.imgv_backarrow, "field 'back_btn'", ImageButton.class);
        view7f0a07b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backclicked();
            }
        });
    }

    @Override
    public void unbind() {
        HashTagsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleLayout = null;
        target.title = null;
        target.postCount = null;
        target.back_btn = null;

        // No null check is needed here because the constructor either set this view or threw.
        view7f0a07b2.setOnClickListener(null);
        view7f0a07b2 = null;
    }
}
