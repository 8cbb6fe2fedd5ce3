/*
 * Connects ReviewsActivity's annotated fields to views in its layout and installs their click
 * handlers, then undoes this in unbind. The constructor looks up each view by id, checks its type
 * and assigns it to the activity. It keeps the add-rating and back-arrow views in its own fields,
 * so unbind can still detach their listeners after the activity's fields are nulled. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ReviewsActivity_ViewBinding implements Unbinder {
  private ReviewsActivity target;

  private View view7f0a00e0;

  private View view7f0a07b2;

  public ReviewsActivity_ViewBinding(ReviewsActivity target) {
    // Searches the window's decor view, so it has to run after setContentView, as ButterKnife.bind
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewsActivity_ViewBinding(final ReviewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the text
    // names the field in that error.
    target.reviewemptyTxt = Utils.findRequiredViewAsType(source, R.id.reviewemptyTxt, "field 'reviewemptyTxt'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.reviewcount = Utils.findRequiredViewAsType(source, R.id.tv_reviewcount, "field 'reviewcount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.add_rating, "field 'addrating' and method 'onAddClicked'");
    target.addrating = Utils.castView(view, R.id.add_rating, "field 'addrating'", ImageView.class);
    view7f0a00e0 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "field 'imgv_backarrow', method 'onBackpressed', and method 'backpressed'");
    target.imgv_backarrow = Utils.castView(view, R.id.imgv_backarrow, "field 'imgv_backarrow'", ImageView.class);
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click on the back arrow calls onBackpressed and then backpressed, in that order.
        target.onBackpressed();
        target.backpressed();
      }
    });
    target.reviews_recycler = Utils.findRequiredViewAsType(source, R.id.reviews_recyclerview, "field 'reviews_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewsActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewemptyTxt = null;
    target.swipeRefreshLayout = null;
    target.reviewcount = null;
    target.ratingBar = null;
    target.addrating = null;
    target.spinKitView = null;
    target.imgv_backarrow = null;
    target.reviews_recycler = null;

    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
