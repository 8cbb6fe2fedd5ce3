/*
 * Holds the review listing's three views, the root RelativeLayout, the RecyclerView reviewList and
 * the ImageButton MageNativeAddreview, each assigned once in the constructor.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeNewReviewlistingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton MageNativeAddreview;
    @NonNull
    public final RelativeLayout mainreviewlisting;
    @NonNull
    public final RecyclerView reviewList;
/**
 * Stores each view unchanged; the caller passes the views in this order after the local field
 * count.
 */
public MagenativeNewReviewlistingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton MageNativeAddreview, RelativeLayout mainreviewlisting, RecyclerView reviewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeAddreview = MageNativeAddreview;
    this.mainreviewlisting = mainreviewlisting;
    this.reviewList = reviewList;
}
}
