/*
 * Reports that vertical scrolling is impossible, so the inner RecyclerView does not consume
 * vertical drags and leaves them to the list around it.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * For a list inside another list's row (the replies under a comment): it doesn't scroll by
 * itself, so the outer list gets the scroll gestures.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical and not reversed, as the one-argument LinearLayoutManager constructor sets.
     */
    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
