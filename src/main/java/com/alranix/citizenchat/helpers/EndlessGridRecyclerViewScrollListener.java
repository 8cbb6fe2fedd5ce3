/*
 * Narrows the shared paging listener to staggered grids: this is its only constructor, so the
 * threshold is always five times the span count.
 */
package com.alranix.citizenchat.helpers;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The paging listener of a staggered grid: the same paging and onScroll as
 * EndlessAndUPAndDownRecyclerViewScrollListener.
 */
public abstract class EndlessGridRecyclerViewScrollListener extends EndlessAndUPAndDownRecyclerViewScrollListener {

    public EndlessGridRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
    }
}
