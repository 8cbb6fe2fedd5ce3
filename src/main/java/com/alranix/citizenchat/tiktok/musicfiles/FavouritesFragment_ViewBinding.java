/*
 * Connects FavouritesFragment's @BindView fields to views in the inflated layout and clears them
 * again; ButterKnife.bind in onCreateView creates it. The constructor looks up each id in source
 * and casts it to the field's type, and Utils fails, naming the field, if a view is missing or of
 * another type. unbind nulls the same nine fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class FavouritesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FavouritesFragment target;

  @UiThread
  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.nearme_recyclerview = Utils.findRequiredViewAsType(source, R.id.music_recyclerview, "field 'nearme_recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.searchFilterView = Utils.findRequiredViewAsType(source, R.id.filter_search_card, "field 'searchFilterView'", CardView.class);
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.nearme_recyclerview = null;
    target.progressBar = null;
    target.searchFilterView = null;
    target.constraintlayout1 = null;
    target.searchFriends = null;
  }
}
