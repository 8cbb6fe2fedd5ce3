/*
 * Links the fragment's annotated view fields to views found by id in the inflated layout, and
 * routes taps on the "see all" view to onSeeAllClicked. The constructor fills the fields; unbind
 * clears them and removes the click listener.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class TopHashTrendingFragment_ViewBinding implements Unbinder {
  private TopHashTrendingFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View tvSeeAllView;

  public TopHashTrendingFragment_ViewBinding(final TopHashTrendingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if its id is missing or has another
    // type.
    target.trendingTags = Utils.findRequiredViewAsType(source, R.id.top_trending_tags, "field 'trendingTags'", RecyclerView.class);
    target.recyclerViewAutoSuggestHashes = Utils.findRequiredViewAsType(source, R.id.recycler_view_trendingtags, "field 'recyclerViewAutoSuggestHashes'", RecyclerView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.hashtag_search_input, "field 'textEdit'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.divider = Utils.findRequiredView(source, R.id.view, "field 'divider'");
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onSeeAllClicked'");
    tvSeeAllView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopHashTrendingFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendingTags = null;
    target.recyclerViewAutoSuggestHashes = null;
    target.textEdit = null;
    target.cardView = null;
    target.divider = null;
    target.spinKitView = null;

    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
  }
}
