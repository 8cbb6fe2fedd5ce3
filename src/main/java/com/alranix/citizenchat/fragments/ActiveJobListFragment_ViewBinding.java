/*
 * Connects the fragment's four view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor requires each id to exist with the expected type.
 * unbind nulls the fields and drops the target reference.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ActiveJobListFragment_ViewBinding implements Unbinder {
    private ActiveJobListFragment target;

    public ActiveJobListFragment_ViewBinding(ActiveJobListFragment target, View source) {
        this.target = target;

        target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'chatsRecyclerview'", RecyclerView.class);
        target.activejoblist = Utils.findRequiredViewAsType(source, R.id.activejoblist, "field 'activejoblist'", ConstraintLayout.class);
        target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActiveJobListFragment target = this.target;
        // target is nulled after the first unbind, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatsRecyclerview = null;
        target.activejoblist = null;
        target.empty_msg = null;
        target.swipeRefreshLayout = null;
    }
}
