/*
 * Connects CourseDescriptionActivity's annotated fields to views found by id and wires its click
 * handlers. The one-argument constructor searches the window's decor view; each required lookup
 * throws if the id is not found or the view has the wrong type. The five clickable views are kept
 * in fields so unbind can detach their listeners, and unbind also nulls the activity's view fields
 * and can run only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CourseDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseDescriptionActivity target;

  /**
   * Each View field of this kind holds one view that received a click listener, so unbind can
   * remove it later.
   */
  private View view7f0a0312;

  private View view7f0a0637;

  private View view7f0a0632;

  private View view7f0a02c2;

  private View view7f0a02ad;

  public CourseDescriptionActivity_ViewBinding(CourseDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root in which every id below is searched.
   */
  public CourseDescriptionActivity_ViewBinding(final CourseDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_courseVideos = Utils.findRequiredViewAsType(source, R.id.recycler_courseVideos, "field 'recycler_courseVideos'", RecyclerView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.titleImg, "field 'titleImg'", ImageView.class);
    target.videocount = Utils.findRequiredViewAsType(source, R.id.tv_videocount, "field 'videocount'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'occupation'", TextView.class);
    target.coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'coursename'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    // The view is found once and then cast, because it serves both as the reviewCount field and as
    // a click target; the quoted label appears in the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_reviewCount, "field 'reviewCount' and method 'gotoReviewPage'");
    target.reviewCount = Utils.castView(view, R.id.tv_reviewCount, "field 'reviewCount'", TextView.class);
    view7f0a0312 = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so a double
    // tap opens the reviews screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReviewPage();
      }
    });
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.imgv_bookmark, "field 'bookmark'", ImageView.class);
    target.timetype = Utils.findRequiredViewAsType(source, R.id.tv_mns, "field 'timetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2' and method 'gotoReviewPage'");
    target.ratingBar2 = Utils.castView(view, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    view7f0a0637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReviewPage();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.videoemptyTxt = Utils.findRequiredViewAsType(source, R.id.videoemptyTxt, "field 'videoemptyTxt'", TextView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'viewMore'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.suggested_spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Subscribe clicks go through onSubscribeClicked, which acts only when the course is not yet
    // subscribed.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'subscribeTv' and method 'onSubscribeClicked'");
    target.subscribeTv = Utils.castView(view, R.id.tv_subscribe, "field 'subscribeTv'", TextView.class);
    view7f0a0632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClicked();
      }
    });
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", ConstraintLayout.class);
    target.topCard = Utils.findRequiredViewAsType(source, R.id.const_imagebackground, "field 'topCard'", ConstraintLayout.class);
    target.descCard = Utils.findRequiredViewAsType(source, R.id.const_desc, "field 'descCard'", ConstraintLayout.class);
    // tv_review has no field in the activity; only its click is bound, so this holder field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.tv_review, "method 'gotoReviewPage'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReviewPage();
      }
    });
    // The back arrow calls backpressed, which defers to the activity's normal back handling.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backpressed'");
    view7f0a02ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
  }

  /**
   * Clears every view field the constructor set on the activity and removes all five click
   * listeners.
   */
  @Override
  public void unbind() {
    CourseDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so a repeated call fails at the check above.
    this.target = null;

    target.recycler_courseVideos = null;
    target.titleImg = null;
    target.videocount = null;
    target.desc = null;
    target.occupation = null;
    target.coursename = null;
    target.duration = null;
    target.reviewCount = null;
    target.bookmark = null;
    target.timetype = null;
    target.ratingBar2 = null;
    target.progressBar = null;
    target.videoemptyTxt = null;
    target.viewMore = null;
    target.spinKitView = null;
    target.swipeRefreshLayout = null;
    target.subscribeTv = null;
    target.loaderLayout = null;
    target.topCard = null;
    target.descCard = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a0637.setOnClickListener(null);
    view7f0a0637 = null;
    view7f0a0632.setOnClickListener(null);
    view7f0a0632 = null;
    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a02ad.setOnClickListener(null);
    view7f0a02ad = null;
  }
}
