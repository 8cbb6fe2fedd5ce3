/*
 * Drives page-by-page loading for a RecyclerView and also reports the raw scroll deltas. Each
 * onScrolled first calls onScroll, then reads the item count and the last visible position. A
 * shrinking count resets the page, and a growing count ends the wait for data. Nearing the end
 * calls onLoadMore with the next page and sets loading until more items arrive. All state lives in
 * the instance, so one listener serves one list.
 */
package com.alranix.citizenchat.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Same paging as EndlessRecyclerViewScrollListener, for linear and staggered lists, and also
 * passes every scroll on to onScroll with its dx and dy, so a screen can react to scrolling up
 * or down (e.g. the scroll-to-top button).
 */
public abstract class EndlessAndUPAndDownRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Number of items from the end that triggers a load; the constructors multiply it by the span
     * count, so three spans give 15.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing is requested until the first batch raises the count above zero.
     */
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final RecyclerView.LayoutManager mLayoutManager;

    public EndlessAndUPAndDownRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager)
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
    }

    public EndlessAndUPAndDownRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    private int getLastVisibleItem() {
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Holds one position per span; entries of -1 never win, since the maximum starts at 0.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            int maxSize = 0;
            for (int position : lastVisibleItemPositions) {
                if (position > maxSize)
                    maxSize = position;
            }
            return maxSize;
        }
        return ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        onScroll(view, dx, dy);

        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItem();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0)
                loading = true;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // For example, with 20 items, last visible position 16 and threshold 5: 21 > 20, so page 1
        // is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public abstract void onScroll(RecyclerView view, int dx, int dy);
}
