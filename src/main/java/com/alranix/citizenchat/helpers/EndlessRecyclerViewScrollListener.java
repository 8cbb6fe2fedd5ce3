/*
 * Reads the item count and the last visible position from the layout manager on each scroll and
 * keeps a small state machine. While loading is set, no request is made until the count grows.
 * After that, reaching the threshold requests the next page and sets loading again. Page numbers
 * handed out start at 1, one above startingPageIndex 0.
 */
package com.alranix.citizenchat.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: onLoadMore is called once each time the user scrolls to within
 * visibleThreshold items of the end. A GridLayoutManager counts the threshold in rows, so it is
 * multiplied by the span count. A shrinking item count (the list was reloaded) starts again from
 * the first page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first batch must arrive before any page can be requested.
     */
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final LinearLayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager)
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            // Only an emptied list sets loading again; a smaller non-empty count just lowers the
            // baseline and resets the page.
            if (totalItemCount == 0)
                loading = true;
        }
        // The item count grew, so the page asked for last has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items and threshold 5, position 15 gives 20, which is not above 20; position 16
        // gives 21 and requests page 1.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
