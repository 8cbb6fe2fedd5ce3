/*
 * Holds typed references to the compare-list screen's views: a heading text, a message text and a
 * RecyclerView for the list. The constructor just stores them after handing binding bookkeeping to
 * ViewDataBinding.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class for show compare list
 *
 */
public abstract class ActivityCedCompareListBinding extends ViewDataBinding {

    public final TextView head;
    public final TextView msg;
    public final RecyclerView recycler;

    public ActivityCedCompareListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView head, TextView msg, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.msg = msg;
        this.recycler = recycler;
    }

}
