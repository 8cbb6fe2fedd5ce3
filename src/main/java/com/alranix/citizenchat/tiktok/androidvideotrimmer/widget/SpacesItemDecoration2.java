/*
 * Sets only the left and right offsets, chosen by adapter position, and leaves top and bottom at
 * 0.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil;

/**
 * The thumbnail strip: the first and the last of thumbCount frames keep the strip's padding at
 * their outer side, the others are space apart.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;
    private final int thumbCount;

    public SpacesItemDecoration2(int space, int thumbCount) {
        this.space = space;
        this.thumbCount = thumbCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position can be RecyclerView.NO_POSITION (−1) while an item is being removed. That
        // item then gets space on both sides unless thumbCount is 0.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? VideoTrimmerUtil.RECYCLER_VIEW_PADDING : space;
        // With thumbCount 1 the single item gets the padding on both sides. If the adapter holds
        // more than thumbCount items, its last item gets only space.
        outRect.right = position == thumbCount - 1 ? VideoTrimmerUtil.RECYCLER_VIEW_PADDING : space;
    }
}
